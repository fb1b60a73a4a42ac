/*
 * Binds MediaViewerInteractor to the IMediaViewerInteractor interface. get() takes an interactor
 * from interactorProvider, hands it to ActivityModule.provideMediaViewerInteractor and returns the
 * result after a null check.
 */
package com.mg.kode.kodebrowser.di.modules;

import com.mg.kode.kodebrowser.ui.mediaviewer.IMediaViewerInteractor;
import com.mg.kode.kodebrowser.ui.mediaviewer.MediaViewerInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMediaViewerInteractorFactory implements Factory<IMediaViewerInteractor> {
  private final ActivityModule module;

  private final Provider<MediaViewerInteractor> interactorProvider;

  public ActivityModule_ProvideMediaViewerInteractorFactory(ActivityModule module,
      Provider<MediaViewerInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Static alias for the constructor. Creating the factory does not touch the provider.
   */
  public static ActivityModule_ProvideMediaViewerInteractorFactory create(ActivityModule module,
      Provider<MediaViewerInteractor> interactorProvider) {
    return new ActivityModule_ProvideMediaViewerInteractorFactory(module, interactorProvider);
  }

  /**
   * Raises NullPointerException rather than returning null when the module method produces no
   * interactor.
   */
  public static IMediaViewerInteractor provideMediaViewerInteractor(ActivityModule instance,
      MediaViewerInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaViewerInteractor(interactor));
  }

  @Override
  public IMediaViewerInteractor get() {
    return provideMediaViewerInteractor(module, interactorProvider.get());
  }
}
