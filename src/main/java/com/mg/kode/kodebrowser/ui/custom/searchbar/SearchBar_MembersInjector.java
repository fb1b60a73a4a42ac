package com.mg.kode.kodebrowser.ui.custom.searchbar;

import android.content.SharedPreferences;

import com.mg.kode.kodebrowser.data.BookmarksRepository;
import com.mg.kode.kodebrowser.data.HistoriesRepository;
import com.mg.kode.kodebrowser.data.network.SearchEnginesApi;
import com.mg.kode.kodebrowser.managers.AnalyticsManager;
import com.mg.kode.kodebrowser.managers.FirebaseAnalyticsWrapper;
import com.mg.kode.kodebrowser.managers.NetworkManager;
import com.mg.kode.kodebrowser.managers.PackageHelper;

import dagger.internal.InjectedFieldSignature;

import okhttp3.OkHttpClient;

public final class SearchBar_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.custom.searchbar.SearchBar.httpClient")
  public static void injectHttpClient(SearchBar instance, OkHttpClient httpClient) {
    instance.httpClient = httpClient;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.custom.searchbar.SearchBar.firebaseAnalytics")
  public static void injectFirebaseAnalytics(SearchBar instance, FirebaseAnalyticsWrapper firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.custom.searchbar.SearchBar.networkManager")
  public static void injectNetworkManager(SearchBar instance, NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.custom.searchbar.SearchBar.preferences")
  public static void injectPreferences(SearchBar instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.custom.searchbar.SearchBar.historyRepository")
  public static void injectHistoryRepository(SearchBar instance, HistoriesRepository historyRepository) {
    instance.historyRepository = historyRepository;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.custom.searchbar.SearchBar.bookmarksRepository")
  public static void injectBookmarksRepository(SearchBar instance, BookmarksRepository bookmarksRepository) {
    instance.bookmarksRepository = bookmarksRepository;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.custom.searchbar.SearchBar.packageHelper")
  public static void injectPackageHelper(SearchBar instance, PackageHelper packageHelper) {
    instance.packageHelper = packageHelper;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.custom.searchbar.SearchBar.searchEnginesApi")
  public static void injectSearchEnginesApi(SearchBar instance, SearchEnginesApi searchEnginesApi) {
    instance.searchEnginesApi = searchEnginesApi;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.custom.searchbar.SearchBar.analyticsManager")
  public static void injectAnalyticsManager(SearchBar instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
