/*
 * Fills every injectable field of a SubscriptionsActivity from thirteen providers, covering fields
 * declared in BaseActivity, InAppBillingActivity and SubscriptionsActivity itself. The constructor
 * stores the providers once, and each injectMembers call pulls one value from each of them. Fields
 * declared higher in the hierarchy are set through the other injectors' static helpers, and the
 * activity's own fields through the static setters at the bottom. Those setters can also be called
 * alone to set a single field.
 */
package com.mg.kode.kodebrowser.ui.store;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.interstitialads.KodeInterstitialAdHolder;
import com.mg.kode.kodebrowser.managers.AbstractAppLock;
import com.mg.kode.kodebrowser.managers.AnalyticsManager;
import com.mg.kode.kodebrowser.managers.BillingManager;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.KodeUserManager;
import com.mg.kode.kodebrowser.managers.NetworkManager;
import com.mg.kode.kodebrowser.managers.PackageHelper;
import com.mg.kode.kodebrowser.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SubscriptionsActivity_MembersInjector implements MembersInjector<SubscriptionsActivity> {
  private final Provider<AbstractAppLock> appLockProvider;

  private final Provider<KodeInterstitialAdHolder> mInterstitialAdHolderProvider;

  private final Provider<PackageHelper> packageHelperProvider;

  private final Provider<IRemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<KodeUserManager> kodeUserManagerProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  /**
   * A separate provider for the activity's own preferenceManager field. preferenceManagerProvider
   * feeds the same-named field set through InAppBillingActivity_MembersInjector, so each field
   * gets whatever its provider returns, and nothing here makes the two the same object.
   */
  private final Provider<IPreferenceManager> preferenceManagerProvider2;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Feeds SubscriptionsActivity.firebaseAnalytics, while firebaseAnalyticsProvider feeds the field
   * injected through InAppBillingActivity_MembersInjector.
   */
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider2;

  /**
   * Feeds SubscriptionsActivity.kodeUserManager, while kodeUserManagerProvider feeds the field
   * injected through InAppBillingActivity_MembersInjector.
   */
  private final Provider<KodeUserManager> kodeUserManagerProvider2;

  private final Provider<NetworkManager> networkManagerProvider;

  /**
   * Arguments are matched by position and in the same order as create. Swapping two providers of
   * the same type, such as the two IPreferenceManager ones, still compiles but routes each value
   * into the other field.
   */
  public SubscriptionsActivity_MembersInjector(
      Provider<AbstractAppLock> appLockProvider,
      Provider<KodeInterstitialAdHolder> mInterstitialAdHolderProvider,
      Provider<PackageHelper> packageHelperProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<KodeUserManager> kodeUserManagerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<IPreferenceManager> preferenceManagerProvider2,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider2,
      Provider<KodeUserManager> kodeUserManagerProvider2,
      Provider<NetworkManager> networkManagerProvider) {
    this.appLockProvider = appLockProvider;
    this.mInterstitialAdHolderProvider = mInterstitialAdHolderProvider;
    this.packageHelperProvider = packageHelperProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.kodeUserManagerProvider = kodeUserManagerProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.preferenceManagerProvider2 = preferenceManagerProvider2;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.firebaseAnalyticsProvider2 = firebaseAnalyticsProvider2;
    this.kodeUserManagerProvider2 = kodeUserManagerProvider2;
    this.networkManagerProvider = networkManagerProvider;
  }

  /**
   * A static factory with exactly the constructor's parameter order; callers must pass the
   * providers in this order.
   */
  public static MembersInjector<SubscriptionsActivity> create(
      Provider<AbstractAppLock> appLockProvider,
      Provider<KodeInterstitialAdHolder> mInterstitialAdHolderProvider,
      Provider<PackageHelper> packageHelperProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<KodeUserManager> kodeUserManagerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<IPreferenceManager> preferenceManagerProvider2,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider2,
      Provider<KodeUserManager> kodeUserManagerProvider2,
      Provider<NetworkManager> networkManagerProvider) {
    return new SubscriptionsActivity_MembersInjector(appLockProvider, mInterstitialAdHolderProvider, packageHelperProvider, remoteConfigManagerProvider, firebaseAnalyticsProvider, kodeUserManagerProvider, billingManagerProvider, preferenceManagerProvider, preferenceManagerProvider2, analyticsManagerProvider, firebaseAnalyticsProvider2, kodeUserManagerProvider2, networkManagerProvider);
  }

  @Override
  public void injectMembers(SubscriptionsActivity instance) {
    // Inherited BaseActivity fields are set first, then the InAppBillingActivity fields, then the
    // activity's own. get() is called once per field on every injectMembers call, so whether
    // repeated injections share instances depends entirely on each provider.
    BaseActivity_MembersInjector.injectAppLock(instance, appLockProvider.get());
    BaseActivity_MembersInjector.injectMInterstitialAdHolder(instance, mInterstitialAdHolderProvider.get());
    BaseActivity_MembersInjector.injectPackageHelper(instance, packageHelperProvider.get());
    BaseActivity_MembersInjector.injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    InAppBillingActivity_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    InAppBillingActivity_MembersInjector.injectKodeUserManager(instance, kodeUserManagerProvider.get());
    InAppBillingActivity_MembersInjector.injectBillingManager(instance, billingManagerProvider.get());
    InAppBillingActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    // From here on only SubscriptionsActivity's own fields are written, each from the second
    // provider of its type where one exists.
    injectPreferenceManager(instance, preferenceManagerProvider2.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider2.get());
    injectKodeUserManager(instance, kodeUserManagerProvider2.get());
    injectNetworkManager(instance, networkManagerProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null value is stored as is. The annotation
   * string names the exact field this setter targets.
   */
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.store.SubscriptionsActivity.preferenceManager")
  public static void injectPreferenceManager(SubscriptionsActivity instance,
      IPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.store.SubscriptionsActivity.analyticsManager")
  public static void injectAnalyticsManager(SubscriptionsActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.store.SubscriptionsActivity.firebaseAnalytics")
  public static void injectFirebaseAnalytics(SubscriptionsActivity instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.store.SubscriptionsActivity.kodeUserManager")
  public static void injectKodeUserManager(SubscriptionsActivity instance,
      KodeUserManager kodeUserManager) {
    instance.kodeUserManager = kodeUserManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.store.SubscriptionsActivity.networkManager")
  public static void injectNetworkManager(SubscriptionsActivity instance,
      NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }
}
