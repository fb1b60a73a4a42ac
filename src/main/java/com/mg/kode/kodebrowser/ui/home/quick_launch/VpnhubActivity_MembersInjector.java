package com.mg.kode.kodebrowser.ui.home.quick_launch;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.InjectedFieldSignature;

public final class VpnhubActivity_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.quick_launch.VpnhubActivity.firebaseAnalytics")
  public static void injectFirebaseAnalytics(VpnhubActivity instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
