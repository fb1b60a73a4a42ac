/*
 * Assembles the KodeInterstitialAdHolder from six dependencies: a Context, an IPreferenceManager,
 * a KodeUserManager, FirebaseAnalytics, an IRemoteConfigManager and a PackageHelper. get()
 * resolves each one from its Provider and passes them in that fixed order to
 * AppModule.provideInterstitialAdHolder. The static create and provideInterstitialAdHolder entry
 * points mirror the same wiring.
 */
package com.mg.kode.kodebrowser.di.modules;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.interstitialads.KodeInterstitialAdHolder;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.KodeUserManager;
import com.mg.kode.kodebrowser.managers.PackageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideInterstitialAdHolderFactory implements Factory<KodeInterstitialAdHolder> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  private final Provider<KodeUserManager> kodeUserManagerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<IRemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<PackageHelper> packageHelperProvider;

  /**
   * Only stores the providers and resolves nothing yet, so building this factory never creates an
   * ad holder or any of its dependencies.
   */
  public AppModule_ProvideInterstitialAdHolderFactory(AppModule module,
      Provider<Context> contextProvider, Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<KodeUserManager> kodeUserManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<PackageHelper> packageHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.kodeUserManagerProvider = kodeUserManagerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.packageHelperProvider = packageHelperProvider;
  }

  /**
   * Resolves the providers left to right, Context first and PackageHelper last. If one throws, the
   * later ones are not consulted and the module is not called. No result is cached, so each call
   * asks the module for a new holder.
   */
  @Override
  public KodeInterstitialAdHolder get() {
    return provideInterstitialAdHolder(module, contextProvider.get(), preferenceManagerProvider.get(), kodeUserManagerProvider.get(), firebaseAnalyticsProvider.get(), remoteConfigManagerProvider.get(), packageHelperProvider.get());
  }

  /**
   * Takes the same parameter order as the constructor, which it simply calls.
   */
  public static AppModule_ProvideInterstitialAdHolderFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<KodeUserManager> kodeUserManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<PackageHelper> packageHelperProvider) {
    return new AppModule_ProvideInterstitialAdHolderFactory(module, contextProvider, preferenceManagerProvider, kodeUserManagerProvider, firebaseAnalyticsProvider, remoteConfigManagerProvider, packageHelperProvider);
  }

  /**
   * Lets callers that already hold all six values get the holder directly. A null from the module
   * becomes a NullPointerException.
   */
  public static KodeInterstitialAdHolder provideInterstitialAdHolder(AppModule instance,
      Context context, IPreferenceManager preferenceManager, KodeUserManager kodeUserManager,
      FirebaseAnalytics firebaseAnalytics, IRemoteConfigManager remoteConfigManager,
      PackageHelper packageHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideInterstitialAdHolder(context, preferenceManager, kodeUserManager, firebaseAnalytics, remoteConfigManager, packageHelper));
  }
}
