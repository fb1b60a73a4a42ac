package com.mg.kode.kodebrowser.ui.home.browser.dialogs;

import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.KodeUserManager;

import dagger.internal.InjectedFieldSignature;

public final class ImageFoundDialog_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.browser.dialogs.ImageFoundDialog.kodeUserManager")
  public static void injectKodeUserManager(ImageFoundDialog instance, KodeUserManager kodeUserManager) {
    instance.kodeUserManager = kodeUserManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.browser.dialogs.ImageFoundDialog.remoteConfigManager")
  public static void injectRemoteConfigManager(ImageFoundDialog instance, IRemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }
}
