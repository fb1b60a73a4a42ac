/*
 * Exposes a concrete DownloadInteractor as IDownloadInteractor. get fetches the interactor from
 * its provider and passes it to the module's provideDownloadInteractor. The concrete type it takes
 * is the one AppModule_ProveideDownlodInteractorImplFactory produces.
 */
package com.mg.kode.kodebrowser.di.modules;

import com.mg.kode.kodebrowser.ui.files.DownloadInteractor;
import com.mg.kode.kodebrowser.ui.files.IDownloadInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDownloadInteractorFactory implements Factory<IDownloadInteractor> {
  private final AppModule module;

  private final Provider<DownloadInteractor> interactorProvider;

  public AppModule_ProvideDownloadInteractorFactory(AppModule module,
      Provider<DownloadInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IDownloadInteractor get() {
    return provideDownloadInteractor(module, interactorProvider.get());
  }

  public static AppModule_ProvideDownloadInteractorFactory create(AppModule module,
      Provider<DownloadInteractor> interactorProvider) {
    return new AppModule_ProvideDownloadInteractorFactory(module, interactorProvider);
  }

  public static IDownloadInteractor provideDownloadInteractor(AppModule instance,
      DownloadInteractor interactor) {
    // A null result from provideDownloadInteractor is turned into a NullPointerException, so get
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadInteractor(interactor));
  }
}
