/*
 * Exposes a concrete NewsInteractor as the INewsInteractor interface. On each get call the stored
 * provider yields an instance, and the module's providesNewsInteractorInteractor maps it to the
 * interface type. No instance is retained between calls.
 */
package com.mg.kode.kodebrowser.di.modules;

import com.mg.kode.kodebrowser.ui.home.news_feed_section.INewsInteractor;
import com.mg.kode.kodebrowser.ui.home.news_feed_section.NewsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvidesNewsInteractorInteractorFactory implements Factory<INewsInteractor> {
  private final ActivityModule module;

  private final Provider<NewsInteractor> interactorProvider;

  public ActivityModule_ProvidesNewsInteractorInteractorFactory(ActivityModule module,
      Provider<NewsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public INewsInteractor get() {
    return providesNewsInteractorInteractor(module, interactorProvider.get());
  }

  public static ActivityModule_ProvidesNewsInteractorInteractorFactory create(ActivityModule module,
      Provider<NewsInteractor> interactorProvider) {
    return new ActivityModule_ProvidesNewsInteractorInteractorFactory(module, interactorProvider);
  }

  public static INewsInteractor providesNewsInteractorInteractor(ActivityModule instance,
      NewsInteractor interactor) {
    // Rejects a null return from the module with a NullPointerException instead of passing null on
    // to injection sites.
    return Preconditions.checkNotNullFromProvides(instance.providesNewsInteractorInteractor(interactor));
  }
}
