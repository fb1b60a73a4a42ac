package com.mg.kode.kodebrowser.ui.home.quick_launch;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.managers.KodeUserManager;

import dagger.internal.InjectedFieldSignature;

public final class QuickLaunchFragment_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.quick_launch.QuickLaunchFragment.presenter")
  public static void injectPresenter(QuickLaunchFragment instance, QuickLaunchSectionContract.QuickLaunchPresenter<QuickLaunchSectionContract.QuickLaunchView> presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.quick_launch.QuickLaunchFragment.taboolaClickHandler")
  public static void injectTaboolaClickHandler(QuickLaunchFragment instance, TaboolaClickHandler taboolaClickHandler) {
    instance.taboolaClickHandler = taboolaClickHandler;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.quick_launch.QuickLaunchFragment.preferenceManager")
  public static void injectPreferenceManager(QuickLaunchFragment instance, IPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.quick_launch.QuickLaunchFragment.kodeUserManager")
  public static void injectKodeUserManager(QuickLaunchFragment instance, KodeUserManager kodeUserManager) {
    instance.kodeUserManager = kodeUserManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.quick_launch.QuickLaunchFragment.firebaseAnalytics")
  public static void injectFirebaseAnalytics(QuickLaunchFragment instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
