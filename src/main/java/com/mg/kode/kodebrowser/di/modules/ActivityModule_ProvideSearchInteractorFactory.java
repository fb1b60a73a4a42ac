/*
 * Exposes the concrete SearchInteractor as ISearchInteractor. get() takes an interactor from
 * interactorProvider, passes it through ActivityModule.provideSearchInteractor and returns the
 * result after a null check.
 */
package com.mg.kode.kodebrowser.di.modules;

import com.mg.kode.kodebrowser.ui.home.search.ISearchInteractor;
import com.mg.kode.kodebrowser.ui.home.search.SearchInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideSearchInteractorFactory implements Factory<ISearchInteractor> {
  private final ActivityModule module;

  /**
   * Source of the concrete interactor, read only inside get().
   */
  private final Provider<SearchInteractor> interactorProvider;

  public ActivityModule_ProvideSearchInteractorFactory(ActivityModule module,
      Provider<SearchInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  public static ActivityModule_ProvideSearchInteractorFactory create(ActivityModule module,
      Provider<SearchInteractor> interactorProvider) {
    return new ActivityModule_ProvideSearchInteractorFactory(module, interactorProvider);
  }

  /**
   * Throws NullPointerException when the module method returns null, so consumers never receive a
   * null interactor through this path.
   */
  public static ISearchInteractor provideSearchInteractor(ActivityModule instance,
      SearchInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchInteractor(interactor));
  }

  @Override
  public ISearchInteractor get() {
    return provideSearchInteractor(module, interactorProvider.get());
  }
}
