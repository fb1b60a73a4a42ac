package com.mg.kode.kodebrowser.ui.files.details;

import com.mg.kode.kodebrowser.interstitialads.KodeInterstitialAdHolder;

import dagger.internal.InjectedFieldSignature;

public final class DetailsPresenter_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.files.details.DetailsPresenter.mInterstitialAdHolder")
  public static void injectMInterstitialAdHolder(DetailsPresenter instance, KodeInterstitialAdHolder mInterstitialAdHolder) {
    instance.mInterstitialAdHolder = mInterstitialAdHolder;
  }
}
