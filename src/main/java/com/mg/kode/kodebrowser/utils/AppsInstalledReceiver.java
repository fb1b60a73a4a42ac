package com.mg.kode.kodebrowser.utils;

import com.mg.kode.kodebrowser.interstitialads.KodeInterstitialAdHolder;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * Told when an app is installed; passes it on to the interstitial holder (the premium issue fills
 * it).
 */
@AndroidEntryPoint
public class AppsInstalledReceiver extends Hilt_AppsInstalledReceiver {

    @Inject
    KodeInterstitialAdHolder kodeInterstitialAdHolder;
}
