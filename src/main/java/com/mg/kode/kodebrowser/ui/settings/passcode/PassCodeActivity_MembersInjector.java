package com.mg.kode.kodebrowser.ui.settings.passcode;

import com.mg.kode.kodebrowser.interstitialads.KodeInterstitialAdHolder;

import dagger.internal.InjectedFieldSignature;

public final class PassCodeActivity_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.settings.passcode.PassCodeActivity.interstitialAdHolder")
  public static void injectInterstitialAdHolder(PassCodeActivity instance, KodeInterstitialAdHolder interstitialAdHolder) {
    instance.interstitialAdHolder = interstitialAdHolder;
  }
}
