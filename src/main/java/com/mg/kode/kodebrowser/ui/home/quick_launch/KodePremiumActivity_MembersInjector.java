package com.mg.kode.kodebrowser.ui.home.quick_launch;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.InjectedFieldSignature;

public final class KodePremiumActivity_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.quick_launch.KodePremiumActivity.firebaseAnalytics")
  public static void injectFirebaseAnalytics(KodePremiumActivity instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
