/*
 * Creates the AnalyticsManager by resolving a Tracker from its provider and passing it to the
 * module's provideAnalyticsManager. Each get call fetches a Tracker and calls the module again,
 * and no result is stored.
 */
package com.mg.kode.kodebrowser.di.modules;

import com.google.android.gms.analytics.Tracker;
import com.mg.kode.kodebrowser.managers.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final AppModule module;

  private final Provider<Tracker> trackerProvider;

  public AppModule_ProvideAnalyticsManagerFactory(AppModule module,
      Provider<Tracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AnalyticsManager get() {
    return provideAnalyticsManager(module, trackerProvider.get());
  }

  public static AppModule_ProvideAnalyticsManagerFactory create(AppModule module,
      Provider<Tracker> trackerProvider) {
    return new AppModule_ProvideAnalyticsManagerFactory(module, trackerProvider);
  }

  public static AnalyticsManager provideAnalyticsManager(AppModule instance, Tracker tracker) {
    // A null AnalyticsManager from the module triggers a NullPointerException here instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsManager(tracker));
  }
}
