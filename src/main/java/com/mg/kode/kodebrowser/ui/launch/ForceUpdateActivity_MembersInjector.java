package com.mg.kode.kodebrowser.ui.launch;

import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;

import dagger.internal.InjectedFieldSignature;

public final class ForceUpdateActivity_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.launch.ForceUpdateActivity.remoteConfigManager")
  public static void injectRemoteConfigManager(ForceUpdateActivity instance, IRemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }
}
