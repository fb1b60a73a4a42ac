/*
 * Exposes MediaViewerPresenter as MediaViewerContract.Presenter by routing the value from
 * presenterProvider through ActivityModule.provideMediaViewerPresenter. The bound contract type
 * takes no view type argument.
 */
package com.mg.kode.kodebrowser.di.modules;

import com.mg.kode.kodebrowser.ui.mediaviewer.MediaViewerContract;
import com.mg.kode.kodebrowser.ui.mediaviewer.MediaViewerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideMediaViewerPresenterFactory implements Factory<MediaViewerContract.Presenter> {
  private final ActivityModule module;

  /**
   * Queried only inside get(), never at construction.
   */
  private final Provider<MediaViewerPresenter> presenterProvider;

  public ActivityModule_ProvideMediaViewerPresenterFactory(ActivityModule module,
      Provider<MediaViewerPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static ActivityModule_ProvideMediaViewerPresenterFactory create(ActivityModule module,
      Provider<MediaViewerPresenter> presenterProvider) {
    return new ActivityModule_ProvideMediaViewerPresenterFactory(module, presenterProvider);
  }

  /**
   * Any null from the module method ends in NullPointerException, so callers receive either a
   * non-null presenter or an exception.
   */
  public static MediaViewerContract.Presenter provideMediaViewerPresenter(ActivityModule instance,
      MediaViewerPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaViewerPresenter(presenter));
  }

  @Override
  public MediaViewerContract.Presenter get() {
    return provideMediaViewerPresenter(module, presenterProvider.get());
  }
}
