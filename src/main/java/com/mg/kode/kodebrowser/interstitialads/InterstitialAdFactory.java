package com.mg.kode.kodebrowser.interstitialads;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Makes the AdMob interstitials the ad holder loads and shows.
 */
public class InterstitialAdFactory {

    /** Google's sample interstitial ad unit: it serves test ads only. */
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    public InterstitialAd create(Context context) {
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(AD_UNIT_ID);
        return interstitialAd;
    }
}
