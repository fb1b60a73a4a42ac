/*
 * Supplies GoogleAnalytics to dependency injection by taking a Context from its provider and
 * handing it to AppModule.providesGoogleAnalytics, which decides how the instance is obtained.
 */
package com.mg.kode.kodebrowser.di.modules;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesGoogleAnalyticsFactory implements Factory<GoogleAnalytics> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesGoogleAnalyticsFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleAnalytics get() {
    // A Context is resolved on every call, and this factory keeps no GoogleAnalytics of its own.
    return providesGoogleAnalytics(module, contextProvider.get());
  }

  public static AppModule_ProvidesGoogleAnalyticsFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesGoogleAnalyticsFactory(module, contextProvider);
  }

  public static GoogleAnalytics providesGoogleAnalytics(AppModule instance, Context context) {
    // checkNotNullFromProvides turns a null return from the module into NullPointerException, so
    // consumers never see a null GoogleAnalytics.
    return Preconditions.checkNotNullFromProvides(instance.providesGoogleAnalytics(context));
  }
}
