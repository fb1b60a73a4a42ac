package com.mg.kode.kodebrowser.ui.launch;

import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.managers.AnalyticsManager;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.NetworkManager;

import dagger.internal.InjectedFieldSignature;

public final class RateUsActivity_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.launch.RateUsActivity.preferenceManager")
  public static void injectPreferenceManager(RateUsActivity instance, IPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.launch.RateUsActivity.analyticsManager")
  public static void injectAnalyticsManager(RateUsActivity instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.launch.RateUsActivity.remoteConfigManager")
  public static void injectRemoteConfigManager(RateUsActivity instance, IRemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.launch.RateUsActivity.networkManager")
  public static void injectNetworkManager(RateUsActivity instance, NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }
}
