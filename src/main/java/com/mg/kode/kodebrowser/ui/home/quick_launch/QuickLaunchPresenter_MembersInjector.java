package com.mg.kode.kodebrowser.ui.home.quick_launch;

import com.mg.kode.kodebrowser.data.local.IPreferenceManager;

import dagger.internal.InjectedFieldSignature;

public final class QuickLaunchPresenter_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.quick_launch.QuickLaunchPresenter.preferenceManager")
  public static void injectPreferenceManager(QuickLaunchPresenter instance, IPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
