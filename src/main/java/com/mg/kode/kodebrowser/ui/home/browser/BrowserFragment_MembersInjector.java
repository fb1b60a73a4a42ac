package com.mg.kode.kodebrowser.ui.home.browser;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;

import dagger.internal.InjectedFieldSignature;

import org.mozilla.geckoview.GeckoRuntime;

public final class BrowserFragment_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.browser.BrowserFragment.preferenceManager")
  public static void injectPreferenceManager(BrowserFragment instance, IPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.browser.BrowserFragment.remoteConfigManager")
  public static void injectRemoteConfigManager(BrowserFragment instance, IRemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.browser.BrowserFragment.context")
  public static void injectAppContext(BrowserFragment instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.browser.BrowserFragment.geckoRuntime")
  public static void injectGeckoRuntime(BrowserFragment instance, GeckoRuntime geckoRuntime) {
    instance.geckoRuntime = geckoRuntime;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.browser.BrowserFragment.firebaseAnalytics")
  public static void injectFirebaseAnalytics(BrowserFragment instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
