package com.mg.kode.kodebrowser.ui.onboarding;

import android.content.SharedPreferences;

import com.mg.kode.kodebrowser.managers.AnalyticsManager;

import dagger.internal.InjectedFieldSignature;

public final class GdprKodeActivity_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.onboarding.GdprKodeActivity.analyticsManager")
  public static void injectAnalyticsManager(GdprKodeActivity instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.onboarding.GdprKodeActivity.sharedPreferences")
  public static void injectSharedPreferences(GdprKodeActivity instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
