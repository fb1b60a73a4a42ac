/*
 * Assembles IThirdPartySDKManager for dependency injection from four inputs: a Context, an
 * IPreferenceManager, a FirebaseAnalytics and a GoogleAnalytics, each held as its own provider.
 * get() resolves all four and passes them to AppModule.provideThirdPartySDKManager through the
 * static provideThirdPartySDKManager, which rejects a null result. No dependency is resolved when
 * the factory is constructed, only when get() runs.
 */
package com.mg.kode.kodebrowser.di.modules;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.managers.IThirdPartySDKManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideThirdPartySDKManagerFactory implements Factory<IThirdPartySDKManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<GoogleAnalytics> googleAnalyticsProvider;

  /**
   * Only stores the module and the providers, so building this factory triggers no analytics or
   * preference setup.
   */
  public AppModule_ProvideThirdPartySDKManagerFactory(AppModule module,
      Provider<Context> contextProvider, Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<GoogleAnalytics> googleAnalyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.googleAnalyticsProvider = googleAnalyticsProvider;
  }

  @Override
  public IThirdPartySDKManager get() {
    // Java evaluates arguments left to right, so the providers are resolved in this order:
    // context, preferences, Firebase, then Google Analytics. Any side effect or failure in an
    // earlier provider happens before the later ones run, and all four are resolved again on every
    // call.
    return provideThirdPartySDKManager(module, contextProvider.get(), preferenceManagerProvider.get(), firebaseAnalyticsProvider.get(), googleAnalyticsProvider.get());
  }

  public static AppModule_ProvideThirdPartySDKManagerFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<GoogleAnalytics> googleAnalyticsProvider) {
    return new AppModule_ProvideThirdPartySDKManagerFactory(module, contextProvider, preferenceManagerProvider, firebaseAnalyticsProvider, googleAnalyticsProvider);
  }

  public static IThirdPartySDKManager provideThirdPartySDKManager(AppModule instance,
      Context context, IPreferenceManager preferenceManager, FirebaseAnalytics firebaseAnalytics,
      GoogleAnalytics googleAnalytics) {
    // The manager is created by the module from these exact four instances. A null return throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideThirdPartySDKManager(context, preferenceManager, firebaseAnalytics, googleAnalytics));
  }
}
