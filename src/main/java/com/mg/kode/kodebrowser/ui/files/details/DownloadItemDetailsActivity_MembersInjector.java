package com.mg.kode.kodebrowser.ui.files.details;

import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.managers.AnalyticsManager;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.KodeUserManager;
import com.mg.kode.kodebrowser.managers.PackageHelper;

import dagger.internal.InjectedFieldSignature;

import okhttp3.OkHttpClient;

public final class DownloadItemDetailsActivity_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.files.details.DownloadItemDetailsActivity.packageHelper")
  public static void injectPackageHelper(DownloadItemDetailsActivity instance, PackageHelper packageHelper) {
    instance.packageHelper = packageHelper;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.files.details.DownloadItemDetailsActivity.presenter")
  public static void injectPresenter(DownloadItemDetailsActivity instance, DetailsContract.DetailsPresenter<DetailsContract.DetailsView> presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.files.details.DownloadItemDetailsActivity.preferenceManager")
  public static void injectPreferenceManager(DownloadItemDetailsActivity instance, IPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.files.details.DownloadItemDetailsActivity.analyticsManager")
  public static void injectAnalyticsManager(DownloadItemDetailsActivity instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.files.details.DownloadItemDetailsActivity.okHttpClient")
  public static void injectOkHttpClient(DownloadItemDetailsActivity instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.files.details.DownloadItemDetailsActivity.remoteConfigManager")
  public static void injectRemoteConfigManager(DownloadItemDetailsActivity instance, IRemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.files.details.DownloadItemDetailsActivity.kodeUserManager")
  public static void injectKodeUserManager(DownloadItemDetailsActivity instance, KodeUserManager kodeUserManager) {
    instance.kodeUserManager = kodeUserManager;
  }
}
