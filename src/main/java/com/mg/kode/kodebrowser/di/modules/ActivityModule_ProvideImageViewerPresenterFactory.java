/*
 * Supplies the image viewer presenter, typed as ImageViewerContract.Presenter over
 * ImageViewerContract.View. It takes an ImageViewerPresenter from presenterProvider and passes it
 * through ActivityModule.provideImageViewerPresenter. The result is null-checked before it leaves
 * the factory.
 */
package com.mg.kode.kodebrowser.di.modules;

import com.mg.kode.kodebrowser.ui.imageviewer.ImageViewerContract;
import com.mg.kode.kodebrowser.ui.imageviewer.ImageViewerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideImageViewerPresenterFactory implements Factory<ImageViewerContract.Presenter<ImageViewerContract.View>> {
  private final ActivityModule module;

  /**
   * Holds the provider of the concrete presenter with the same View type argument as the result,
   * so no cast is needed when the presenter is passed to the module.
   */
  private final Provider<ImageViewerPresenter<ImageViewerContract.View>> presenterProvider;

  public ActivityModule_ProvideImageViewerPresenterFactory(ActivityModule module,
      Provider<ImageViewerPresenter<ImageViewerContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static ActivityModule_ProvideImageViewerPresenterFactory create(ActivityModule module,
      Provider<ImageViewerPresenter<ImageViewerContract.View>> presenterProvider) {
    return new ActivityModule_ProvideImageViewerPresenterFactory(module, presenterProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so callers get either a presenter or
   * an exception.
   */
  public static ImageViewerContract.Presenter<ImageViewerContract.View> provideImageViewerPresenter(
      ActivityModule instance, ImageViewerPresenter<ImageViewerContract.View> presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageViewerPresenter(presenter));
  }

  @Override
  public ImageViewerContract.Presenter<ImageViewerContract.View> get() {
    return provideImageViewerPresenter(module, presenterProvider.get());
  }
}
