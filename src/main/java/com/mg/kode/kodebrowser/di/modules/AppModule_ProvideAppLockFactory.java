/*
 * Supplies the AbstractAppLock from three dependencies: the preference manager, FirebaseAnalytics
 * and the remote config manager. get pulls each from its provider and gives them to the module's
 * provideAppLock, which chooses the AbstractAppLock to return. Construction only stores
 * references, and every get call resolves all three dependencies again.
 */
package com.mg.kode.kodebrowser.di.modules;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.managers.AbstractAppLock;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppLockFactory implements Factory<AbstractAppLock> {
  private final AppModule module;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<IRemoteConfigManager> remoteConfigManagerProvider;

  public AppModule_ProvideAppLockFactory(AppModule module,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider) {
    this.module = module;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  @Override
  public AbstractAppLock get() {
    // The providers are called in argument order, first preferences, then analytics, then remote
    // config, so an exception from an earlier one prevents the later lookups.
    return provideAppLock(module, preferenceManagerProvider.get(), firebaseAnalyticsProvider.get(), remoteConfigManagerProvider.get());
  }

  public static AppModule_ProvideAppLockFactory create(AppModule module,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider) {
    return new AppModule_ProvideAppLockFactory(module, preferenceManagerProvider, firebaseAnalyticsProvider, remoteConfigManagerProvider);
  }

  public static AbstractAppLock provideAppLock(AppModule instance,
      IPreferenceManager preferenceManager, FirebaseAnalytics firebaseAnalytics,
      IRemoteConfigManager remoteConfigManager) {
    // Converts a null return from provideAppLock into a NullPointerException, so the app lock
    // handed out is always non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppLock(preferenceManager, firebaseAnalytics, remoteConfigManager));
  }
}
