package com.mg.kode.kodebrowser.ui.home;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.interstitialads.KodeInterstitialAdHolder;
import com.mg.kode.kodebrowser.managers.DeepLinkHelper;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.NetworkManager;
import com.mg.kode.kodebrowser.utils.StorageHelper;

import dagger.internal.InjectedFieldSignature;

public final class HomeActivity_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.HomeActivity.mInterstitialAdHolder")
  public static void injectMInterstitialAdHolder(HomeActivity instance, KodeInterstitialAdHolder mInterstitialAdHolder) {
    instance.mInterstitialAdHolder = mInterstitialAdHolder;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.HomeActivity.preferenceManager")
  public static void injectPreferenceManager(HomeActivity instance, IPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.HomeActivity.googleAnalytics")
  public static void injectGoogleAnalytics(HomeActivity instance, GoogleAnalytics googleAnalytics) {
    instance.googleAnalytics = googleAnalytics;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.HomeActivity.deepLinkHelper")
  public static void injectDeepLinkHelper(HomeActivity instance, DeepLinkHelper deepLinkHelper) {
    instance.deepLinkHelper = deepLinkHelper;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.HomeActivity.firebaseAnalytics")
  public static void injectFirebaseAnalytics(HomeActivity instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.HomeActivity.remoteConfigManager")
  public static void injectRemoteConfigManager(HomeActivity instance, IRemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.HomeActivity.storageHelper")
  public static void injectStorageHelper(HomeActivity instance, StorageHelper storageHelper) {
    instance.storageHelper = storageHelper;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.HomeActivity.networkManager")
  public static void injectNetworkManager(HomeActivity instance, NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }
}
