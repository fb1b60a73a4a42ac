/*
 * Builds PassCodeViewModel instances for Dagger from four providers. get() asks each provider for
 * a value on every call, in the constructor's argument order, and hands them to newInstance. The
 * static create and newInstance let callers build the factory, or the view model itself, without
 * going through an instance.
 */
package com.mg.kode.kodebrowser.ui.settings.passcode;

import com.mg.kode.kodebrowser.managers.AbstractAppLock;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.ResourceProvider;
import com.mg.kode.kodebrowser.managers.biometric.IBiometricHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassCodeViewModel_Factory implements Factory<PassCodeViewModel> {
  /**
   * Providers are stored, not resolved, so no dependency is obtained until get() runs.
   */
  private final Provider<AbstractAppLock> appLockProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<IRemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<IBiometricHelper> biometricHelperProvider;

  public PassCodeViewModel_Factory(Provider<AbstractAppLock> appLockProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<IBiometricHelper> biometricHelperProvider) {
    this.appLockProvider = appLockProvider;
    this.resourceProvider = resourceProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.biometricHelperProvider = biometricHelperProvider;
  }

  @Override
  public PassCodeViewModel get() {
    // Every call builds a new PassCodeViewModel; whether its dependencies are shared between calls
    // depends on each provider's scope.
    return newInstance(appLockProvider.get(), resourceProvider.get(), remoteConfigManagerProvider.get(), biometricHelperProvider.get());
  }

  public static PassCodeViewModel_Factory create(Provider<AbstractAppLock> appLockProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<IBiometricHelper> biometricHelperProvider) {
    return new PassCodeViewModel_Factory(appLockProvider, resourceProvider, remoteConfigManagerProvider, biometricHelperProvider);
  }

  public static PassCodeViewModel newInstance(AbstractAppLock appLock,
      ResourceProvider resourceProvider, IRemoteConfigManager remoteConfigManager,
      IBiometricHelper biometricHelper) {
    // The plain constructor call that get() also goes through.
    return new PassCodeViewModel(appLock, resourceProvider, remoteConfigManager, biometricHelper);
  }
}
