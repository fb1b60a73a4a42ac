/*
 * Fills the dependency fields of an OnboardingActivity from ten Dagger providers, covering fields
 * declared on the base activity, the in-app billing activity and the onboarding activity itself.
 * The constructor or create only stores the providers, and injectMembers asks each one for a value
 * once per call. It writes the base-activity fields first, then the billing fields, then the
 * onboarding activity's own two fields. Two separate providers supply FirebaseAnalytics, one for
 * the billing-level field and one for the onboarding activity's own field.
 */
package com.mg.kode.kodebrowser.ui.onboarding;

import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.interstitialads.KodeInterstitialAdHolder;
import com.mg.kode.kodebrowser.managers.AbstractAppLock;
import com.mg.kode.kodebrowser.managers.BillingManager;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.KodeUserManager;
import com.mg.kode.kodebrowser.managers.PackageHelper;
import com.mg.kode.kodebrowser.ui.base.BaseActivity_MembersInjector;
import com.mg.kode.kodebrowser.ui.store.InAppBillingActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<AbstractAppLock> appLockProvider;

  private final Provider<KodeInterstitialAdHolder> interstitialAdHolderProvider;

  private final Provider<PackageHelper> packageHelperProvider;

  private final Provider<IRemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<KodeUserManager> kodeUserManagerProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Feeds the onboarding activity's own firebaseAnalytics field, kept apart from
   * firebaseAnalyticsProvider, which feeds the billing-level field, so the two fields can receive
   * different instances.
   */
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider2;

  /**
   * Only stores the providers; no dependency is created until injectMembers calls get on them.
   */
  public OnboardingActivity_MembersInjector(Provider<AbstractAppLock> appLockProvider,
      Provider<KodeInterstitialAdHolder> interstitialAdHolderProvider,
      Provider<PackageHelper> packageHelperProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<KodeUserManager> kodeUserManagerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider2) {
    this.appLockProvider = appLockProvider;
    this.interstitialAdHolderProvider = interstitialAdHolderProvider;
    this.packageHelperProvider = packageHelperProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.kodeUserManagerProvider = kodeUserManagerProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.firebaseAnalyticsProvider2 = firebaseAnalyticsProvider2;
  }

  /**
   * Arguments are passed straight to the constructor in the same order, so reordering parameters
   * here without changing the constructor would wire the wrong providers to the wrong fields where
   * types coincide, as with the two FirebaseAnalytics providers.
   */
  public static MembersInjector<OnboardingActivity> create(
      Provider<AbstractAppLock> appLockProvider,
      Provider<KodeInterstitialAdHolder> interstitialAdHolderProvider,
      Provider<PackageHelper> packageHelperProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<KodeUserManager> kodeUserManagerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider2) {
    return new OnboardingActivity_MembersInjector(appLockProvider, interstitialAdHolderProvider, packageHelperProvider, remoteConfigManagerProvider, firebaseAnalyticsProvider, kodeUserManagerProvider, billingManagerProvider, preferenceManagerProvider, sharedPreferencesProvider, firebaseAnalyticsProvider2);
  }

  /**
   * The signature records this field as declared on OnboardingActivity itself, separate from the
   * one InAppBillingActivity_MembersInjector sets; direct assignment needs the field to be
   * non-private and reachable from this package.
   */
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.onboarding.OnboardingActivity.firebaseAnalytics")
  public static void injectFirebaseAnalytics(OnboardingActivity instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.onboarding.OnboardingActivity.sharedPreferences")
  public static void injectSharedPreferences(OnboardingActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * Each provider is queried at the moment its field is set, so a provider that throws leaves
   * every later field unset.
   */
  @Override
  public void injectMembers(OnboardingActivity instance) {
    BaseActivity_MembersInjector.injectAppLock(instance, appLockProvider.get());
    BaseActivity_MembersInjector.injectMInterstitialAdHolder(instance, interstitialAdHolderProvider.get());
    BaseActivity_MembersInjector.injectPackageHelper(instance, packageHelperProvider.get());
    BaseActivity_MembersInjector.injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    InAppBillingActivity_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    InAppBillingActivity_MembersInjector.injectKodeUserManager(instance, kodeUserManagerProvider.get());
    InAppBillingActivity_MembersInjector.injectBillingManager(instance, billingManagerProvider.get());
    InAppBillingActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    // The activity's own fields are written last, after all inherited ones have been filled.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider2.get());
  }
}
