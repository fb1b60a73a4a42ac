package com.mg.kode.kodebrowser.ui.launch;

import android.content.SharedPreferences;

import com.mg.kode.kodebrowser.data.QuickLaunchRepository;
import com.mg.kode.kodebrowser.data.network.CcpaApi;
import com.mg.kode.kodebrowser.managers.AbstractAppLock;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.ui.base.BasePresenter;
import com.mg.kode.kodebrowser.ui.home.tabs.ITabsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaunchPresenter_Factory<V extends LaunchScreenContract.LaunchView> implements Factory<LaunchPresenter<V>> {
  private final Provider<QuickLaunchRepository> quickLaunchRepositoryProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  private final Provider<ITabsInteractor> tabsInteractorProvider;

  private final Provider<BasePresenter.SchedulersProvider> schedulersProvider;

  private final Provider<CcpaApi> ccpaApiProvider;

  private final Provider<AbstractAppLock> appLockProvider;

  private final Provider<IRemoteConfigManager> remoteConfigManagerProvider;

  public LaunchPresenter_Factory(Provider<QuickLaunchRepository> quickLaunchRepositoryProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<ITabsInteractor> tabsInteractorProvider,
      Provider<BasePresenter.SchedulersProvider> schedulersProvider,
      Provider<CcpaApi> ccpaApiProvider, Provider<AbstractAppLock> appLockProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider) {
    this.quickLaunchRepositoryProvider = quickLaunchRepositoryProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.tabsInteractorProvider = tabsInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.ccpaApiProvider = ccpaApiProvider;
    this.appLockProvider = appLockProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  @Override
  public LaunchPresenter<V> get() {
    return newInstance(quickLaunchRepositoryProvider.get(), sharedPrefsProvider.get(), tabsInteractorProvider.get(), schedulersProvider.get(), ccpaApiProvider.get(), appLockProvider.get(), remoteConfigManagerProvider.get());
  }

  public static <V extends LaunchScreenContract.LaunchView> LaunchPresenter_Factory<V> create(
      Provider<QuickLaunchRepository> quickLaunchRepositoryProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<ITabsInteractor> tabsInteractorProvider,
      Provider<BasePresenter.SchedulersProvider> schedulersProvider,
      Provider<CcpaApi> ccpaApiProvider, Provider<AbstractAppLock> appLockProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider) {
    return new LaunchPresenter_Factory<V>(quickLaunchRepositoryProvider, sharedPrefsProvider, tabsInteractorProvider, schedulersProvider, ccpaApiProvider, appLockProvider, remoteConfigManagerProvider);
  }

  public static <V extends LaunchScreenContract.LaunchView> LaunchPresenter<V> newInstance(
      QuickLaunchRepository quickLaunchRepository, SharedPreferences sharedPrefs,
      ITabsInteractor tabsInteractor, BasePresenter.SchedulersProvider schedulersProvider,
      CcpaApi ccpaApi, AbstractAppLock appLock, IRemoteConfigManager remoteConfigManager) {
    return new LaunchPresenter<V>(quickLaunchRepository, sharedPrefs, tabsInteractor, schedulersProvider, ccpaApi, appLock, remoteConfigManager);
  }
}
