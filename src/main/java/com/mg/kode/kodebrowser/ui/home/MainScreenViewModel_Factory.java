/*
 * Builds MainScreenViewModel instances for Dagger. It holds one Provider per constructor
 * dependency and asks each one for a value whenever an instance is needed. get() resolves the six
 * providers and hands the results to newInstance, which only calls the constructor. create is the
 * static entry point for wiring the factory with those providers. Nothing is cached here, so each
 * get() call yields a new view model; whether the dependencies themselves are shared depends on
 * the providers passed in.
 */
package com.mg.kode.kodebrowser.ui.home;

import android.content.Context;

import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.managers.AbstractAppLock;
import com.mg.kode.kodebrowser.managers.IThirdPartySDKManager;
import com.mg.kode.kodebrowser.managers.KodeUserManager;
import com.mg.kode.kodebrowser.utils.StorageHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainScreenViewModel_Factory implements Factory<MainScreenViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AbstractAppLock> appLockProvider;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  private final Provider<IThirdPartySDKManager> thirdPartySDKManagerProvider;

  private final Provider<KodeUserManager> kodeUserManagerProvider;

  private final Provider<StorageHelper> storageHelperProvider;

  public MainScreenViewModel_Factory(Provider<Context> contextProvider,
      Provider<AbstractAppLock> appLockProvider,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<IThirdPartySDKManager> thirdPartySDKManagerProvider,
      Provider<KodeUserManager> kodeUserManagerProvider,
      Provider<StorageHelper> storageHelperProvider) {
    this.contextProvider = contextProvider;
    this.appLockProvider = appLockProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.thirdPartySDKManagerProvider = thirdPartySDKManagerProvider;
    this.kodeUserManagerProvider = kodeUserManagerProvider;
    this.storageHelperProvider = storageHelperProvider;
  }

  @Override
  public MainScreenViewModel get() {
    // Every provider is read again on each call, in the constructor's parameter order. All six
    // types differ, so an argument that drifts out of place fails to compile rather than passing
    // the wrong value.
    return newInstance(contextProvider.get(), appLockProvider.get(), preferenceManagerProvider.get(), thirdPartySDKManagerProvider.get(), kodeUserManagerProvider.get(), storageHelperProvider.get());
  }

  public static MainScreenViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AbstractAppLock> appLockProvider,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<IThirdPartySDKManager> thirdPartySDKManagerProvider,
      Provider<KodeUserManager> kodeUserManagerProvider,
      Provider<StorageHelper> storageHelperProvider) {
    return new MainScreenViewModel_Factory(contextProvider, appLockProvider, preferenceManagerProvider, thirdPartySDKManagerProvider, kodeUserManagerProvider, storageHelperProvider);
  }

  /**
   * Skips the providers entirely, so code that already holds the six dependencies can build the
   * view model directly.
   */
  public static MainScreenViewModel newInstance(Context context, AbstractAppLock appLock,
      IPreferenceManager preferenceManager, IThirdPartySDKManager thirdPartySDKManager,
      KodeUserManager kodeUserManager, StorageHelper storageHelper) {
    return new MainScreenViewModel(context, appLock, preferenceManager, thirdPartySDKManager, kodeUserManager, storageHelper);
  }
}
