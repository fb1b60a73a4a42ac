/*
 * Fills the injected fields of an InAppBillingActivity from eight providers. The constructor or
 * create() stores the providers. Each injectMembers call then calls get() once on every provider
 * and assigns the results. The first four fields go through the base-activity injector's static
 * helpers; the last four go through this class's own static setters. Because the setters are
 * public and static, each field can also be set on its own, one value at a time.
 */
package com.mg.kode.kodebrowser.ui.store;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.interstitialads.KodeInterstitialAdHolder;
import com.mg.kode.kodebrowser.managers.AbstractAppLock;
import com.mg.kode.kodebrowser.managers.BillingManager;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.KodeUserManager;
import com.mg.kode.kodebrowser.managers.PackageHelper;
import com.mg.kode.kodebrowser.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class InAppBillingActivity_MembersInjector implements MembersInjector<InAppBillingActivity> {
  /**
   * Providers are kept rather than instances, so nothing is created until injectMembers runs. Each
   * provider's own scope decides whether repeated injections share one object.
   */
  private final Provider<AbstractAppLock> appLockProvider;

  private final Provider<KodeInterstitialAdHolder> mInterstitialAdHolderProvider;

  private final Provider<PackageHelper> packageHelperProvider;

  private final Provider<IRemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<KodeUserManager> kodeUserManagerProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  /**
   * Assigns the eight providers in the same order create() passes them. Every parameter has a
   * different type, so a mix-up fails at compile time.
   */
  public InAppBillingActivity_MembersInjector(
      Provider<AbstractAppLock> appLockProvider,
      Provider<KodeInterstitialAdHolder> mInterstitialAdHolderProvider,
      Provider<PackageHelper> packageHelperProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<KodeUserManager> kodeUserManagerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<IPreferenceManager> preferenceManagerProvider) {
    this.appLockProvider = appLockProvider;
    this.mInterstitialAdHolderProvider = mInterstitialAdHolderProvider;
    this.packageHelperProvider = packageHelperProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.kodeUserManagerProvider = kodeUserManagerProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  /**
   * Static factory that only forwards to the constructor. It does no caching, so each call yields
   * a new injector holding the given providers.
   */
  public static MembersInjector<InAppBillingActivity> create(
      Provider<AbstractAppLock> appLockProvider,
      Provider<KodeInterstitialAdHolder> mInterstitialAdHolderProvider,
      Provider<PackageHelper> packageHelperProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<KodeUserManager> kodeUserManagerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<IPreferenceManager> preferenceManagerProvider) {
    return new InAppBillingActivity_MembersInjector(appLockProvider, mInterstitialAdHolderProvider, packageHelperProvider, remoteConfigManagerProvider, firebaseAnalyticsProvider, kodeUserManagerProvider, billingManagerProvider, preferenceManagerProvider);
  }

  @Override
  public void injectMembers(InAppBillingActivity instance) {
    // Inherited fields are filled first through the base injector, then the fields declared on
    // this activity. Each get() is evaluated at this moment, once per call.
    BaseActivity_MembersInjector.injectAppLock(instance, appLockProvider.get());
    BaseActivity_MembersInjector.injectMInterstitialAdHolder(instance, mInterstitialAdHolderProvider.get());
    BaseActivity_MembersInjector.injectPackageHelper(instance, packageHelperProvider.get());
    BaseActivity_MembersInjector.injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectKodeUserManager(instance, kodeUserManagerProvider.get());
    injectBillingManager(instance, billingManagerProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  /**
   * The annotation records which declared field this setter targets. The setter assigns directly,
   * so the field must be visible from this package.
   */
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.store.InAppBillingActivity.firebaseAnalytics")
  public static void injectFirebaseAnalytics(InAppBillingActivity instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.store.InAppBillingActivity.kodeUserManager")
  public static void injectKodeUserManager(InAppBillingActivity instance,
      KodeUserManager kodeUserManager) {
    // Writes the userManager field even though the method and annotation use the kodeUserManager
    // name.
    instance.userManager = kodeUserManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.store.InAppBillingActivity.billingManager")
  public static void injectBillingManager(InAppBillingActivity instance,
      BillingManager billingManager) {
    instance.billingManager = billingManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.store.InAppBillingActivity.preferenceManager")
  public static void injectPreferenceManager(InAppBillingActivity instance,
      IPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
