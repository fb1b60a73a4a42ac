package com.mg.kode.kodebrowser.interstitialads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Keeps one AdMob interstitial loaded and shows it when asked. Ads are personalised only with the
 * user's consent. One interstitial or promo is on screen at a time in the whole app: the flag is
 * shared by every holder and by the promo screens that set it.
 */
public abstract class InterstitialAdHolder {

    private static boolean adOnScreen;

    private final InterstitialAd interstitialAd;
    private final ConsentStatus consentStatus;

    public InterstitialAdHolder(Context context, ConsentStatus consentStatus, InterstitialAdFactory interstitialAdFactory) {
        this.consentStatus = consentStatus;
        interstitialAd = interstitialAdFactory.create(context);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                InterstitialAdHolder.this.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                InterstitialAdHolder.this.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdClosed() {
                setAdOnScreen(false);
                InterstitialAdHolder.this.onAdClosed();
                loadAd();
            }
        });
        loadAd();
    }

    public static boolean isAdOnScreen() {
        return adOnScreen;
    }

    public static void setAdOnScreen(boolean onScreen) {
        adOnScreen = onScreen;
    }

    /**
     * Shows the loaded interstitial; with none loaded nothing shows, isAdOnScreen() stays false and
     * a new load starts.
     */
    public void show(Activity activity, InterstitialPlace place) {
        if (interstitialAd.isLoaded()) {
            setAdOnScreen(true);
            interstitialAd.show();
        } else if (!interstitialAd.isLoading()) {
            loadAd();
        }
    }

    protected abstract void onAdClosed();

    protected abstract void onAdFailedToLoad(int errorCode);

    protected abstract void onAdLoaded();

    private void loadAd() {
        AdRequest.Builder request = new AdRequest.Builder();
        if (consentStatus != ConsentStatus.PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            request.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        interstitialAd.loadAd(request.build());
    }
}
