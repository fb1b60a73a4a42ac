/*
 * Supplies the details-screen presenter, typed as DetailsContract.DetailsPresenter over
 * DetailsContract.DetailsView. It takes the concrete DetailsPresenter from presenterProvider and
 * routes it through ActivityModule.provideDetailsPresenter. The provider and the result carry the
 * same generic view type, so the binding stays tied to DetailsView.
 */
package com.mg.kode.kodebrowser.di.modules;

import com.mg.kode.kodebrowser.ui.files.details.DetailsContract;
import com.mg.kode.kodebrowser.ui.files.details.DetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideDetailsPresenterFactory implements Factory<DetailsContract.DetailsPresenter<DetailsContract.DetailsView>> {
  private final ActivityModule module;

  private final Provider<DetailsPresenter<DetailsContract.DetailsView>> presenterProvider;

  public ActivityModule_ProvideDetailsPresenterFactory(ActivityModule module,
      Provider<DetailsPresenter<DetailsContract.DetailsView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static ActivityModule_ProvideDetailsPresenterFactory create(ActivityModule module,
      Provider<DetailsPresenter<DetailsContract.DetailsView>> presenterProvider) {
    return new ActivityModule_ProvideDetailsPresenterFactory(module, presenterProvider);
  }

  /**
   * Static entry that runs the module method and throws NullPointerException if it returns null.
   */
  public static DetailsContract.DetailsPresenter<DetailsContract.DetailsView> provideDetailsPresenter(ActivityModule instance,
      DetailsPresenter<DetailsContract.DetailsView> presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideDetailsPresenter(presenter));
  }

  @Override
  public DetailsContract.DetailsPresenter<DetailsContract.DetailsView> get() {
    return provideDetailsPresenter(module, presenterProvider.get());
  }
}
