package com.mg.kode.kodebrowser.ui.base;

import com.mg.kode.kodebrowser.interstitialads.KodeInterstitialAdHolder;
import com.mg.kode.kodebrowser.managers.AbstractAppLock;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.PackageHelper;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills BaseActivity's four injected fields. Subclass injectors call the static methods for the
 * inherited fields before setting their own.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<AbstractAppLock> appLockProvider;

  private final Provider<KodeInterstitialAdHolder> mInterstitialAdHolderProvider;

  private final Provider<PackageHelper> packageHelperProvider;

  private final Provider<IRemoteConfigManager> remoteConfigManagerProvider;

  public BaseActivity_MembersInjector(Provider<AbstractAppLock> appLockProvider,
      Provider<KodeInterstitialAdHolder> mInterstitialAdHolderProvider,
      Provider<PackageHelper> packageHelperProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider) {
    this.appLockProvider = appLockProvider;
    this.mInterstitialAdHolderProvider = mInterstitialAdHolderProvider;
    this.packageHelperProvider = packageHelperProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<AbstractAppLock> appLockProvider,
      Provider<KodeInterstitialAdHolder> mInterstitialAdHolderProvider,
      Provider<PackageHelper> packageHelperProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider) {
    return new BaseActivity_MembersInjector(appLockProvider, mInterstitialAdHolderProvider, packageHelperProvider, remoteConfigManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectAppLock(instance, appLockProvider.get());
    injectMInterstitialAdHolder(instance, mInterstitialAdHolderProvider.get());
    injectPackageHelper(instance, packageHelperProvider.get());
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.base.BaseActivity.appLock")
  public static void injectAppLock(BaseActivity instance, AbstractAppLock appLock) {
    instance.appLock = appLock;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.base.BaseActivity.mInterstitialAdHolder")
  public static void injectMInterstitialAdHolder(BaseActivity instance,
      KodeInterstitialAdHolder mInterstitialAdHolder) {
    instance.mInterstitialAdHolder = mInterstitialAdHolder;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.base.BaseActivity.packageHelper")
  public static void injectPackageHelper(BaseActivity instance, PackageHelper packageHelper) {
    instance.packageHelper = packageHelper;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.base.BaseActivity.remoteConfigManager")
  public static void injectRemoteConfigManager(BaseActivity instance,
      IRemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }
}
