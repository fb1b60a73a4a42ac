package com.mg.kode.kodebrowser.utils;

import android.content.Context;
import android.content.Intent;

import com.mg.kode.kodebrowser.interstitialads.KodeInterstitialAdHolder;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * Told when an app is installed: the interstitial holder works out again which promos may show,
 * so the promo of an app now installed leaves its turn.
 */
@AndroidEntryPoint
public class AppsInstalledReceiver extends Hilt_AppsInstalledReceiver {

    @Inject
    KodeInterstitialAdHolder kodeInterstitialAdHolder;

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        kodeInterstitialAdHolder.buildActivateInfo();
    }
}
