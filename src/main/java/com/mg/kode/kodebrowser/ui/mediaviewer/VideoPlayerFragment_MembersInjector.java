package com.mg.kode.kodebrowser.ui.mediaviewer;

import com.mg.kode.kodebrowser.managers.AnalyticsManager;

import dagger.internal.InjectedFieldSignature;

public final class VideoPlayerFragment_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.mediaviewer.VideoPlayerFragment.analyticsManager")
  public static void injectAnalyticsManager(VideoPlayerFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
