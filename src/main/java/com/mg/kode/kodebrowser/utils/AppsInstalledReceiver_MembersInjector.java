package com.mg.kode.kodebrowser.utils;

import com.mg.kode.kodebrowser.interstitialads.KodeInterstitialAdHolder;

import dagger.internal.InjectedFieldSignature;

public final class AppsInstalledReceiver_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.utils.AppsInstalledReceiver.kodeInterstitialAdHolder")
  public static void injectKodeInterstitialAdHolder(AppsInstalledReceiver instance, KodeInterstitialAdHolder kodeInterstitialAdHolder) {
    instance.kodeInterstitialAdHolder = kodeInterstitialAdHolder;
  }
}
