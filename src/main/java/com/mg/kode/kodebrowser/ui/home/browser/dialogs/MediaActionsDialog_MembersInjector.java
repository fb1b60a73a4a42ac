package com.mg.kode.kodebrowser.ui.home.browser.dialogs;

import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.KodeUserManager;

import dagger.internal.InjectedFieldSignature;

public final class MediaActionsDialog_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.browser.dialogs.MediaActionsDialog.kodeUserManager")
  public static void injectKodeUserManager(MediaActionsDialog instance, KodeUserManager kodeUserManager) {
    instance.kodeUserManager = kodeUserManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.browser.dialogs.MediaActionsDialog.remoteConfigManager")
  public static void injectRemoteConfigManager(MediaActionsDialog instance, IRemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }
}
