/*
 * Turns a GoogleAnalytics instance into a Tracker by fetching it from its Provider and passing it
 * to AppModule.provideGoogleAnalyticsTracker.
 */
package com.mg.kode.kodebrowser.di.modules;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGoogleAnalyticsTrackerFactory implements Factory<Tracker> {
  private final AppModule module;

  private final Provider<GoogleAnalytics> googleAnalyticsProvider;

  public AppModule_ProvideGoogleAnalyticsTrackerFactory(AppModule module,
      Provider<GoogleAnalytics> googleAnalyticsProvider) {
    this.module = module;
    this.googleAnalyticsProvider = googleAnalyticsProvider;
  }

  /**
   * The GoogleAnalytics provider is consulted on every call and the Tracker is not kept, so each
   * get() goes back to the module.
   */
  @Override
  public Tracker get() {
    return provideGoogleAnalyticsTracker(module, googleAnalyticsProvider.get());
  }

  public static AppModule_ProvideGoogleAnalyticsTrackerFactory create(AppModule module,
      Provider<GoogleAnalytics> googleAnalyticsProvider) {
    return new AppModule_ProvideGoogleAnalyticsTrackerFactory(module, googleAnalyticsProvider);
  }

  /**
   * Throws a NullPointerException when the module returns null, so callers never receive a null
   * Tracker.
   */
  public static Tracker provideGoogleAnalyticsTracker(AppModule instance,
      GoogleAnalytics googleAnalytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleAnalyticsTracker(googleAnalytics));
  }
}
