/*
 * Supplies ILoadMediaInteractor. A LoadMediaInteractor is taken from the stored provider and
 * passed to the module's provideFinishedFilesInteractor, whose return value is the interface
 * instance. Each get call resolves a new dependency and calls the module, with no state kept
 * between calls.
 */
package com.mg.kode.kodebrowser.di.modules;

import com.mg.kode.kodebrowser.ui.file_system.ILoadMediaInteractor;
import com.mg.kode.kodebrowser.ui.file_system.LoadMediaInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFinishedFilesInteractorFactory implements Factory<ILoadMediaInteractor> {
  private final AppModule module;

  private final Provider<LoadMediaInteractor> interactorProvider;

  public AppModule_ProvideFinishedFilesInteractorFactory(AppModule module,
      Provider<LoadMediaInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ILoadMediaInteractor get() {
    return provideFinishedFilesInteractor(module, interactorProvider.get());
  }

  public static AppModule_ProvideFinishedFilesInteractorFactory create(AppModule module,
      Provider<LoadMediaInteractor> interactorProvider) {
    return new AppModule_ProvideFinishedFilesInteractorFactory(module, interactorProvider);
  }

  public static ILoadMediaInteractor provideFinishedFilesInteractor(AppModule instance,
      LoadMediaInteractor interactor) {
    // The null check throws a NullPointerException when the module returns null, so injection
    // sites always receive an interactor.
    return Preconditions.checkNotNullFromProvides(instance.provideFinishedFilesInteractor(interactor));
  }
}
