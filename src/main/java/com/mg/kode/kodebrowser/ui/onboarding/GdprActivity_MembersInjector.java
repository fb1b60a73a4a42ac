package com.mg.kode.kodebrowser.ui.onboarding;

import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.managers.AnalyticsManager;

import dagger.internal.InjectedFieldSignature;

public final class GdprActivity_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.onboarding.GdprActivity.preferenceManager")
  public static void injectPreferenceManager(GdprActivity instance, IPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.onboarding.GdprActivity.analyticsManager")
  public static void injectAnalyticsManager(GdprActivity instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.onboarding.GdprActivity.sharedPreferences")
  public static void injectSharedPreferences(GdprActivity instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.onboarding.GdprActivity.firebaseAnalytics")
  public static void injectFirebaseAnalytics(GdprActivity instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
