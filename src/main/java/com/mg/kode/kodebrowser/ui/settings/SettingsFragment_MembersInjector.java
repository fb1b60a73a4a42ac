package com.mg.kode.kodebrowser.ui.settings;

import android.content.SharedPreferences;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.data.HistoriesRepository;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.managers.AnalyticsManager;
import com.mg.kode.kodebrowser.managers.KodeUserManager;
import com.mg.kode.kodebrowser.managers.NetworkManager;

import dagger.internal.InjectedFieldSignature;

import org.mozilla.geckoview.GeckoRuntime;

public final class SettingsFragment_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.settings.SettingsFragment.sharedPreferences")
  public static void injectMSharedPrefs(SettingsFragment instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.settings.SettingsFragment.historiesRepository")
  public static void injectHistoriesRepository(SettingsFragment instance, HistoriesRepository historiesRepository) {
    instance.historiesRepository = historiesRepository;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.settings.SettingsFragment.appPreferenceManager")
  public static void injectAppPrefManager(SettingsFragment instance, IPreferenceManager appPreferenceManager) {
    instance.appPreferenceManager = appPreferenceManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.settings.SettingsFragment.analyticsManager")
  public static void injectAnalyticsManager(SettingsFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.settings.SettingsFragment.googleAnalytics")
  public static void injectGetGoogleAnalytics(SettingsFragment instance, GoogleAnalytics googleAnalytics) {
    instance.googleAnalytics = googleAnalytics;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.settings.SettingsFragment.firebaseAnalytics")
  public static void injectFirebaseAnalytics(SettingsFragment instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.settings.SettingsFragment.userManager")
  public static void injectKodeUserManager(SettingsFragment instance, KodeUserManager userManager) {
    instance.userManager = userManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.settings.SettingsFragment.geckoRuntime")
  public static void injectGeckoRuntime(SettingsFragment instance, GeckoRuntime geckoRuntime) {
    instance.geckoRuntime = geckoRuntime;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.settings.SettingsFragment.networkManager")
  public static void injectNetworkManager(SettingsFragment instance, NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }
}
