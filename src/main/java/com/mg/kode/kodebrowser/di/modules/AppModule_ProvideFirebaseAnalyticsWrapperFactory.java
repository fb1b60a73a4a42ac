/*
 * Builds a FirebaseAnalyticsWrapper around FirebaseAnalytics: get() pulls the FirebaseAnalytics
 * from its Provider and hands it to AppModule.provideFirebaseAnalyticsWrapper. That Provider's
 * work runs first, so the analytics object exists before the wrapper is built.
 */
package com.mg.kode.kodebrowser.di.modules;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.managers.FirebaseAnalyticsWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFirebaseAnalyticsWrapperFactory implements Factory<FirebaseAnalyticsWrapper> {
  private final AppModule module;

  /**
   * Resolved on every get(); this class keeps no copy of the FirebaseAnalytics it received.
   */
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public AppModule_ProvideFirebaseAnalyticsWrapperFactory(AppModule module,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.module = module;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public FirebaseAnalyticsWrapper get() {
    return provideFirebaseAnalyticsWrapper(module, firebaseAnalyticsProvider.get());
  }

  public static AppModule_ProvideFirebaseAnalyticsWrapperFactory create(AppModule module,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AppModule_ProvideFirebaseAnalyticsWrapperFactory(module, firebaseAnalyticsProvider);
  }

  /**
   * Rejects a null result from the module with a NullPointerException.
   */
  public static FirebaseAnalyticsWrapper provideFirebaseAnalyticsWrapper(AppModule instance,
      FirebaseAnalytics firebaseAnalytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalyticsWrapper(firebaseAnalytics));
  }
}
