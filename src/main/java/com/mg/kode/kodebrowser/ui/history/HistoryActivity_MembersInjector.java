package com.mg.kode.kodebrowser.ui.history;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.InjectedFieldSignature;

public final class HistoryActivity_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.history.HistoryActivity.mPresenter")
  public static void injectMPresenter(HistoryActivity instance, HistoryPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.history.HistoryActivity.firebaseAnalytics")
  public static void injectFirebaseAnalytics(HistoryActivity instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
