package com.mg.kode.kodebrowser.application;

import android.content.SharedPreferences;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.InjectedFieldSignature;

public final class KodeApplication_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.application.KodeApplication.mSharedPreferences")
  public static void injectMSharedPreferences(KodeApplication instance, SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.application.KodeApplication.analytics")
  public static void injectAnalytics(KodeApplication instance, GoogleAnalytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.application.KodeApplication.firebaseAnalytics")
  public static void injectFirebaseAnalytics(KodeApplication instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
