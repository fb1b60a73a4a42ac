package com.mg.kode.kodebrowser.ui.home.bookmarks;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.InjectedFieldSignature;

public final class EditBookmarkDialogFragment_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.bookmarks.EditBookmarkDialogFragment.analytics")
  public static void injectFirebaseAnalytics(EditBookmarkDialogFragment instance, FirebaseAnalytics analytics) {
    instance.analytics = analytics;
  }
}
