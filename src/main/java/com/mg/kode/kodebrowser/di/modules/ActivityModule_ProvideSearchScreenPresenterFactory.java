/*
 * Supplies the search screen presenter. A concrete SearchScreenPresenter is taken from the
 * injected provider and handed to the module's provideSearchScreenPresenter, which returns it
 * typed as the contract's SearchPresenter interface. The constructor and create only store the
 * module and the provider, and nothing is resolved until get runs. Each get call asks the provider
 * again and calls the module method again, because this class keeps no cached instance.
 */
package com.mg.kode.kodebrowser.di.modules;

import com.mg.kode.kodebrowser.ui.home.search.SearchScreenContract;
import com.mg.kode.kodebrowser.ui.home.search.SearchScreenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideSearchScreenPresenterFactory implements Factory<SearchScreenContract.SearchPresenter<SearchScreenContract.SearchView>> {
  private final ActivityModule module;

  private final Provider<SearchScreenPresenter<SearchScreenContract.SearchView>> presenterProvider;

  public ActivityModule_ProvideSearchScreenPresenterFactory(ActivityModule module,
      Provider<SearchScreenPresenter<SearchScreenContract.SearchView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SearchScreenContract.SearchPresenter<SearchScreenContract.SearchView> get() {
    // The presenter is resolved before the module method runs, so any failure while building it is
    // thrown here rather than inside the module.
    return provideSearchScreenPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideSearchScreenPresenterFactory create(ActivityModule module,
      Provider<SearchScreenPresenter<SearchScreenContract.SearchView>> presenterProvider) {
    return new ActivityModule_ProvideSearchScreenPresenterFactory(module, presenterProvider);
  }

  public static SearchScreenContract.SearchPresenter<SearchScreenContract.SearchView> provideSearchScreenPresenter(
      ActivityModule instance,
      SearchScreenPresenter<SearchScreenContract.SearchView> presenter) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get never hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchScreenPresenter(presenter));
  }
}
