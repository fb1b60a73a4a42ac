package com.mg.kode.kodebrowser.ui.mediaviewer;

import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.data.local.KodeDatabase;
import com.mg.kode.kodebrowser.interstitialads.KodeInterstitialAdHolder;
import com.mg.kode.kodebrowser.managers.AnalyticsManager;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.KodeUserManager;
import com.mg.kode.kodebrowser.ui.file_system.ILoadMediaInteractor;

import dagger.internal.InjectedFieldSignature;

public final class MediaViewerActivity_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.mediaviewer.MediaViewerActivity.analyticsManager")
  public static void injectAnalyticsManager(MediaViewerActivity instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.mediaviewer.MediaViewerActivity.firebaseAnalytics")
  public static void injectFirebaseAnalytics(MediaViewerActivity instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.mediaviewer.MediaViewerActivity.mPresenter")
  public static void injectMPresenter(MediaViewerActivity instance, MediaViewerContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.mediaviewer.MediaViewerActivity.preferenceManager")
  public static void injectPreferenceManager(MediaViewerActivity instance, IPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.mediaviewer.MediaViewerActivity.mInterstitialAdHolder")
  public static void injectMInterstitialAdHolder(MediaViewerActivity instance, KodeInterstitialAdHolder mInterstitialAdHolder) {
    instance.mInterstitialAdHolder = mInterstitialAdHolder;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.mediaviewer.MediaViewerActivity.appDb")
  public static void injectAppDb(MediaViewerActivity instance, KodeDatabase appDb) {
    instance.appDb = appDb;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.mediaviewer.MediaViewerActivity.interactor")
  public static void injectInteractor(MediaViewerActivity instance, ILoadMediaInteractor interactor) {
    instance.interactor = interactor;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.mediaviewer.MediaViewerActivity.sharedPreferences")
  public static void injectSharedPreferences(MediaViewerActivity instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.mediaviewer.MediaViewerActivity.remoteConfigManager")
  public static void injectRemoteConfigManager(MediaViewerActivity instance, IRemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.mediaviewer.MediaViewerActivity.kodeUserManager")
  public static void injectKodeUserManager(MediaViewerActivity instance, KodeUserManager kodeUserManager) {
    instance.kodeUserManager = kodeUserManager;
  }
}
