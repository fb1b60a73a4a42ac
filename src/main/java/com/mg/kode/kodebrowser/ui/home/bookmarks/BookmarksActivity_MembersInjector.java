package com.mg.kode.kodebrowser.ui.home.bookmarks;

import com.mg.kode.kodebrowser.managers.AnalyticsManager;

import dagger.internal.InjectedFieldSignature;

public final class BookmarksActivity_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.bookmarks.BookmarksActivity.presenter")
  public static void injectPresenter(BookmarksActivity instance, BookmarksContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.bookmarks.BookmarksActivity.analyticsManager")
  public static void injectAnalyticsManager(BookmarksActivity instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
