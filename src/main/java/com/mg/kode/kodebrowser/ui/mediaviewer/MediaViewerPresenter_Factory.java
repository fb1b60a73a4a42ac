package com.mg.kode.kodebrowser.ui.mediaviewer;

import com.mg.kode.kodebrowser.ui.file_system.ILoadMediaInteractor;
import com.mg.kode.kodebrowser.ui.home.browser.IBrowserInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaViewerPresenter_Factory implements Factory<MediaViewerPresenter> {
  private final Provider<MediaViewerInteractor> interactorProvider;

  private final Provider<IBrowserInteractor> browserInteractorProvider;

  private final Provider<ILoadMediaInteractor> loadMediaInteractorProvider;

  public MediaViewerPresenter_Factory(Provider<MediaViewerInteractor> interactorProvider,
      Provider<IBrowserInteractor> browserInteractorProvider,
      Provider<ILoadMediaInteractor> loadMediaInteractorProvider) {
    this.interactorProvider = interactorProvider;
    this.browserInteractorProvider = browserInteractorProvider;
    this.loadMediaInteractorProvider = loadMediaInteractorProvider;
  }

  @Override
  public MediaViewerPresenter get() {
    return newInstance(interactorProvider.get(), browserInteractorProvider.get(), loadMediaInteractorProvider.get());
  }

  public static MediaViewerPresenter_Factory create(
      Provider<MediaViewerInteractor> interactorProvider,
      Provider<IBrowserInteractor> browserInteractorProvider,
      Provider<ILoadMediaInteractor> loadMediaInteractorProvider) {
    return new MediaViewerPresenter_Factory(interactorProvider, browserInteractorProvider, loadMediaInteractorProvider);
  }

  public static MediaViewerPresenter newInstance(MediaViewerInteractor interactor,
      IBrowserInteractor browserInteractor, ILoadMediaInteractor loadMediaInteractor) {
    return new MediaViewerPresenter(interactor, browserInteractor, loadMediaInteractor);
  }
}
