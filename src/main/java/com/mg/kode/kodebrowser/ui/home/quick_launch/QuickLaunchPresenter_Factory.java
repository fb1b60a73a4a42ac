package com.mg.kode.kodebrowser.ui.home.quick_launch;

import com.mg.kode.kodebrowser.data.local.IPreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickLaunchPresenter_Factory<V extends QuickLaunchSectionContract.QuickLaunchView> implements Factory<QuickLaunchPresenter<V>> {
  private final Provider<IQuickLaunchInteractor> interactorProvider;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  public QuickLaunchPresenter_Factory(Provider<IQuickLaunchInteractor> interactorProvider,
      Provider<IPreferenceManager> preferenceManagerProvider) {
    this.interactorProvider = interactorProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public QuickLaunchPresenter<V> get() {
    QuickLaunchPresenter<V> instance = newInstance(interactorProvider.get());
    QuickLaunchPresenter_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    return instance;
  }

  public static <V extends QuickLaunchSectionContract.QuickLaunchView> QuickLaunchPresenter_Factory<V> create(
      Provider<IQuickLaunchInteractor> interactorProvider,
      Provider<IPreferenceManager> preferenceManagerProvider) {
    return new QuickLaunchPresenter_Factory<V>(interactorProvider, preferenceManagerProvider);
  }

  public static <V extends QuickLaunchSectionContract.QuickLaunchView> QuickLaunchPresenter<V> newInstance(
      IQuickLaunchInteractor interactor) {
    return new QuickLaunchPresenter<V>(interactor);
  }
}
