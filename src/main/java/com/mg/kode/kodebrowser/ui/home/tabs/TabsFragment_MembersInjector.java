package com.mg.kode.kodebrowser.ui.home.tabs;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.managers.AnalyticsManager;
import com.mg.kode.kodebrowser.managers.KodeUserManager;

import dagger.internal.InjectedFieldSignature;

public final class TabsFragment_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.tabs.TabsFragment.presenter")
  public static void injectPresenter(TabsFragment instance, TabsPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.tabs.TabsFragment.preferenceManager")
  public static void injectPreferenceManager(TabsFragment instance, IPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.tabs.TabsFragment.analyticsManager")
  public static void injectAnalyticsManager(TabsFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.tabs.TabsFragment.firebaseAnalytics")
  public static void injectFirebaseAnalytics(TabsFragment instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.tabs.TabsFragment.kodeUserManager")
  public static void injectKodeUserManager(TabsFragment instance, KodeUserManager kodeUserManager) {
    instance.kodeUserManager = kodeUserManager;
  }
}
