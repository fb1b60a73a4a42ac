/*
 * Supplies the search engine settings presenter, typed as the contract's
 * SearchEngineSettingsPresenter and parameterised with the settings view type. get asks the stored
 * provider for the concrete SearchEngineSettingsPresenter and then calls the module's
 * providesSearchEngineSettingsPresenter with it. The view type parameter is the same on both the
 * concrete input and the interface output, so the module method only widens the type. Nothing is
 * cached: every get call repeats both steps.
 */
package com.mg.kode.kodebrowser.di.modules;

import com.mg.kode.kodebrowser.ui.searchengine.SearchEngineScreenContract;
import com.mg.kode.kodebrowser.ui.searchengine.SearchEngineSettingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvidesSearchEngineSettingsPresenterFactory implements Factory<SearchEngineScreenContract.SearchEngineSettingsPresenter<SearchEngineScreenContract.SearchEngineSettingsView>> {
  private final ActivityModule module;

  private final Provider<SearchEngineSettingsPresenter<SearchEngineScreenContract.SearchEngineSettingsView>> presenterProvider;

  public ActivityModule_ProvidesSearchEngineSettingsPresenterFactory(ActivityModule module,
      Provider<SearchEngineSettingsPresenter<SearchEngineScreenContract.SearchEngineSettingsView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SearchEngineScreenContract.SearchEngineSettingsPresenter<SearchEngineScreenContract.SearchEngineSettingsView> get() {
    // The concrete presenter must be fully built by its provider before the module sees it, so
    // errors from its own dependencies surface in this call.
    return providesSearchEngineSettingsPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvidesSearchEngineSettingsPresenterFactory create(
      ActivityModule module,
      Provider<SearchEngineSettingsPresenter<SearchEngineScreenContract.SearchEngineSettingsView>> presenterProvider) {
    return new ActivityModule_ProvidesSearchEngineSettingsPresenterFactory(module, presenterProvider);
  }

  public static SearchEngineScreenContract.SearchEngineSettingsPresenter<SearchEngineScreenContract.SearchEngineSettingsView> providesSearchEngineSettingsPresenter(
      ActivityModule instance,
      SearchEngineSettingsPresenter<SearchEngineScreenContract.SearchEngineSettingsView> presenter) {
    // A null from the module method is turned into a NullPointerException, which keeps get from
    // returning null.
    return Preconditions.checkNotNullFromProvides(instance.providesSearchEngineSettingsPresenter(presenter));
  }
}
