/*
 * Fills a LaunchActivity's injected fields from sixteen Dagger providers, with one provider for
 * each field. The constructor, usually reached through create, stores the providers. Each
 * injectMembers call then takes one get() from every provider. It hands the first eight values to
 * the BaseActivity and InAppBillingActivity injectors, which set the fields declared at those
 * levels, and the rest to the static setters here, which set LaunchActivity's own fields. Three
 * types appear twice (interstitial ad holder, preference manager and remote config manager)
 * because LaunchActivity has its own field of each, separate from the one the other injectors set.
 * The static setters can also be called alone to set a single field.
 */
package com.mg.kode.kodebrowser.ui.launch;

import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.interstitialads.KodeInterstitialAdHolder;
import com.mg.kode.kodebrowser.managers.AbstractAppLock;
import com.mg.kode.kodebrowser.managers.BillingManager;
import com.mg.kode.kodebrowser.managers.DeepLinkHelper;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.KodeUserManager;
import com.mg.kode.kodebrowser.managers.NetworkManager;
import com.mg.kode.kodebrowser.managers.PackageHelper;
import com.mg.kode.kodebrowser.ui.base.BaseActivity_MembersInjector;
import com.mg.kode.kodebrowser.ui.files.IDownloadInteractor;
import com.mg.kode.kodebrowser.ui.store.InAppBillingActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds only the providers and caches no values between injectMembers calls, so one injector can
 * serve any number of LaunchActivity instances.
 */
public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  /**
   * The first eight providers feed the other injectors: four go to the BaseActivity injector, then
   * four go to the InAppBillingActivity injector.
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
   * Has the same type as mInterstitialAdHolderProvider but feeds LaunchActivity's own
   * mInterstitialAdHolder field; the two can be bound to different instances, so they must not be
   * swapped.
   */
  private final Provider<KodeInterstitialAdHolder> launchInterstitialAdHolderProvider;

  private final Provider<LaunchPresenter<LaunchScreenContract.LaunchView>> mPresenterProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<IDownloadInteractor> downloadInteractorProvider;

  /**
   * Feeds LaunchActivity.preferenceManager; preferenceManagerProvider is the one passed to the
   * InAppBillingActivity injector.
   */
  private final Provider<IPreferenceManager> launchPreferenceManagerProvider;

  private final Provider<DeepLinkHelper> deepLinkHelperProvider;

  /**
   * Feeds LaunchActivity.remoteConfigManager; remoteConfigManagerProvider is the one passed to the
   * BaseActivity injector.
   */
  private final Provider<IRemoteConfigManager> launchRemoteConfigManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  /**
   * Parameters are positional and several share a type, so the argument order must match the use
   * of each field in injectMembers; swapping two providers of the same type still compiles but
   * fills the wrong field.
   */
  public LaunchActivity_MembersInjector(Provider<AbstractAppLock> appLockProvider,
      Provider<KodeInterstitialAdHolder> mInterstitialAdHolderProvider,
      Provider<PackageHelper> packageHelperProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<KodeUserManager> kodeUserManagerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<KodeInterstitialAdHolder> launchInterstitialAdHolderProvider,
      Provider<LaunchPresenter<LaunchScreenContract.LaunchView>> mPresenterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IDownloadInteractor> downloadInteractorProvider,
      Provider<IPreferenceManager> launchPreferenceManagerProvider,
      Provider<DeepLinkHelper> deepLinkHelperProvider,
      Provider<IRemoteConfigManager> launchRemoteConfigManagerProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.appLockProvider = appLockProvider;
    this.mInterstitialAdHolderProvider = mInterstitialAdHolderProvider;
    this.packageHelperProvider = packageHelperProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.kodeUserManagerProvider = kodeUserManagerProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.launchInterstitialAdHolderProvider = launchInterstitialAdHolderProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.downloadInteractorProvider = downloadInteractorProvider;
    this.launchPreferenceManagerProvider = launchPreferenceManagerProvider;
    this.deepLinkHelperProvider = deepLinkHelperProvider;
    this.launchRemoteConfigManagerProvider = launchRemoteConfigManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  /**
   * Static factory with the same positional contract as the constructor; it adds no checks, so a
   * null provider fails with a NullPointerException only when injectMembers calls get() on it.
   */
  public static MembersInjector<LaunchActivity> create(Provider<AbstractAppLock> appLockProvider,
      Provider<KodeInterstitialAdHolder> mInterstitialAdHolderProvider,
      Provider<PackageHelper> packageHelperProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<KodeUserManager> kodeUserManagerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<KodeInterstitialAdHolder> launchInterstitialAdHolderProvider,
      Provider<LaunchPresenter<LaunchScreenContract.LaunchView>> mPresenterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<IDownloadInteractor> downloadInteractorProvider,
      Provider<IPreferenceManager> launchPreferenceManagerProvider,
      Provider<DeepLinkHelper> deepLinkHelperProvider,
      Provider<IRemoteConfigManager> launchRemoteConfigManagerProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new LaunchActivity_MembersInjector(appLockProvider, mInterstitialAdHolderProvider, packageHelperProvider, remoteConfigManagerProvider, firebaseAnalyticsProvider, kodeUserManagerProvider, billingManagerProvider, preferenceManagerProvider, launchInterstitialAdHolderProvider, mPresenterProvider, sharedPreferencesProvider, downloadInteractorProvider, launchPreferenceManagerProvider, deepLinkHelperProvider, launchRemoteConfigManagerProvider, networkManagerProvider);
  }

  /**
   * The superclass-level setters run before LaunchActivity's own setters. Each provider's get() is
   * called once per call, so an unscoped binding gives every injected activity its own instance,
   * for example a new presenter.
   */
  @Override
  public void injectMembers(LaunchActivity instance) {
    // Passes the activity to the BaseActivity injector, which sets the app lock, ad holder,
    // package helper and remote config fields declared there.
    BaseActivity_MembersInjector.injectAppLock(instance, appLockProvider.get());
    BaseActivity_MembersInjector.injectMInterstitialAdHolder(instance, mInterstitialAdHolderProvider.get());
    BaseActivity_MembersInjector.injectPackageHelper(instance, packageHelperProvider.get());
    BaseActivity_MembersInjector.injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    // Next, the InAppBillingActivity injector sets the analytics, user manager, billing manager
    // and preference manager fields at that level.
    InAppBillingActivity_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    InAppBillingActivity_MembersInjector.injectKodeUserManager(instance, kodeUserManagerProvider.get());
    InAppBillingActivity_MembersInjector.injectBillingManager(instance, billingManagerProvider.get());
    InAppBillingActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    // From here the static setters below fill LaunchActivity's own fields, including its second ad
    // holder, preference manager and remote config manager.
    injectMInterstitialAdHolder(instance, launchInterstitialAdHolderProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectDownloadInteractor(instance, downloadInteractorProvider.get());
    injectPreferenceManager(instance, launchPreferenceManagerProvider.get());
    injectDeepLinkHelper(instance, deepLinkHelperProvider.get());
    injectRemoteConfigManager(instance, launchRemoteConfigManagerProvider.get());
    injectNetworkManager(instance, networkManagerProvider.get());
  }

  /**
   * Each static setter writes one field directly, so that field must not be private and must be
   * reachable from this package; the annotation names the exact field being set.
   */
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.launch.LaunchActivity.mInterstitialAdHolder")
  public static void injectMInterstitialAdHolder(LaunchActivity instance,
      KodeInterstitialAdHolder mInterstitialAdHolder) {
    instance.mInterstitialAdHolder = mInterstitialAdHolder;
  }

  /**
   * Assigns the presenter as given, with no null check; nothing here attaches it to the view.
   */
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.launch.LaunchActivity.mPresenter")
  public static void injectMPresenter(LaunchActivity instance,
      LaunchPresenter<LaunchScreenContract.LaunchView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.launch.LaunchActivity.sharedPreferences")
  public static void injectSharedPreferences(LaunchActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.launch.LaunchActivity.downloadInteractor")
  public static void injectDownloadInteractor(LaunchActivity instance,
      IDownloadInteractor downloadInteractor) {
    instance.downloadInteractor = downloadInteractor;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.launch.LaunchActivity.preferenceManager")
  public static void injectPreferenceManager(LaunchActivity instance,
      IPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.launch.LaunchActivity.deepLinkHelper")
  public static void injectDeepLinkHelper(LaunchActivity instance, DeepLinkHelper deepLinkHelper) {
    instance.deepLinkHelper = deepLinkHelper;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.launch.LaunchActivity.remoteConfigManager")
  public static void injectRemoteConfigManager(LaunchActivity instance,
      IRemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.launch.LaunchActivity.networkManager")
  public static void injectNetworkManager(LaunchActivity instance, NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }
}
