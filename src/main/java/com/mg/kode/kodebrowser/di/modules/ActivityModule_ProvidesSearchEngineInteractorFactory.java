/*
 * Supplies ISearchEngineInteractor by taking a SearchEngineInteractor from its provider and
 * passing it through the module's providesSearchEngineInteractor. The static helper can also be
 * called directly with an already built interactor, which bypasses the provider. get performs the
 * lookup each time it is called.
 */
package com.mg.kode.kodebrowser.di.modules;

import com.mg.kode.kodebrowser.ui.searchengine.ISearchEngineInteractor;
import com.mg.kode.kodebrowser.ui.searchengine.SearchEngineInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvidesSearchEngineInteractorFactory implements Factory<ISearchEngineInteractor> {
  private final ActivityModule module;

  private final Provider<SearchEngineInteractor> interactorProvider;

  public ActivityModule_ProvidesSearchEngineInteractorFactory(ActivityModule module,
      Provider<SearchEngineInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ISearchEngineInteractor get() {
    return providesSearchEngineInteractor(module, interactorProvider.get());
  }

  public static ActivityModule_ProvidesSearchEngineInteractorFactory create(ActivityModule module,
      Provider<SearchEngineInteractor> interactorProvider) {
    return new ActivityModule_ProvidesSearchEngineInteractorFactory(module, interactorProvider);
  }

  public static ISearchEngineInteractor providesSearchEngineInteractor(ActivityModule instance,
      SearchEngineInteractor interactor) {
    // The null check turns a null module result into a NullPointerException at the point of
    // provision rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.providesSearchEngineInteractor(interactor));
  }
}
