/*
 * Exposes the concrete HistoryInteractor as IHistoryInteractor. get() pulls an interactor from
 * interactorProvider, passes it to ActivityModule.provideHistoryInteractor and returns the
 * non-null result.
 */
package com.mg.kode.kodebrowser.di.modules;

import com.mg.kode.kodebrowser.ui.history.HistoryInteractor;
import com.mg.kode.kodebrowser.ui.history.IHistoryInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideHistoryInteractorFactory implements Factory<IHistoryInteractor> {
  private final ActivityModule module;

  /**
   * Supplies the concrete interactor. It is not read until get() runs, so building the factory has
   * no cost.
   */
  private final Provider<HistoryInteractor> interactorProvider;

  public ActivityModule_ProvideHistoryInteractorFactory(ActivityModule module,
      Provider<HistoryInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  public static ActivityModule_ProvideHistoryInteractorFactory create(ActivityModule module,
      Provider<HistoryInteractor> interactorProvider) {
    return new ActivityModule_ProvideHistoryInteractorFactory(module, interactorProvider);
  }

  /**
   * Fails with NullPointerException when the module method yields null, instead of handing a null
   * interactor to the caller.
   */
  public static IHistoryInteractor provideHistoryInteractor(ActivityModule instance,
      HistoryInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryInteractor(interactor));
  }

  @Override
  public IHistoryInteractor get() {
    return provideHistoryInteractor(module, interactorProvider.get());
  }
}
