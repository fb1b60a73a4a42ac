package com.mg.kode.kodebrowser.service;

import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.data.KodefileRepository;
import com.mg.kode.kodebrowser.managers.AnalyticsManager;
import com.mg.kode.kodebrowser.managers.NetworkManager;
import com.mg.kode.kodebrowser.managers.ResourceProvider;

import dagger.internal.InjectedFieldSignature;

public final class DownloadService_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.service.DownloadService.preferences")
  public static void injectSharedPreferences(DownloadService instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.service.DownloadService.fileRepository")
  public static void injectFilesRepo(DownloadService instance, KodefileRepository fileRepository) {
    instance.fileRepository = fileRepository;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.service.DownloadService.resourceProvider")
  public static void injectResourceProvider(DownloadService instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.service.DownloadService.analyticsManager")
  public static void injectAnalyticsManager(DownloadService instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.service.DownloadService.firebaseAnalytics")
  public static void injectFirebaseAnalytics(DownloadService instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.service.DownloadService.networkManager")
  public static void injectNetworkManager(DownloadService instance, NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }
}
