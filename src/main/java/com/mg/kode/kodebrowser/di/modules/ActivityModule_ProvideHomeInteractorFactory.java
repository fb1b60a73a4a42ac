/*
 * Adapts the concrete HomeInteractor to the IHomeInteractor interface by passing the value from
 * interactorProvider through ActivityModule.provideHomeInteractor. The constructor only stores its
 * arguments, and all the work happens in get().
 */
package com.mg.kode.kodebrowser.di.modules;

import com.mg.kode.kodebrowser.ui.home.HomeInteractor;
import com.mg.kode.kodebrowser.ui.home.IHomeInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideHomeInteractorFactory implements Factory<IHomeInteractor> {
  private final ActivityModule module;

  private final Provider<HomeInteractor> interactorProvider;

  public ActivityModule_ProvideHomeInteractorFactory(ActivityModule module,
      Provider<HomeInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  public static ActivityModule_ProvideHomeInteractorFactory create(ActivityModule module,
      Provider<HomeInteractor> interactorProvider) {
    return new ActivityModule_ProvideHomeInteractorFactory(module, interactorProvider);
  }

  /**
   * Usable without a factory instance. A null result from the module raises NullPointerException.
   */
  public static IHomeInteractor provideHomeInteractor(ActivityModule instance,
      HomeInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideHomeInteractor(interactor));
  }

  @Override
  public IHomeInteractor get() {
    return provideHomeInteractor(module, interactorProvider.get());
  }
}
