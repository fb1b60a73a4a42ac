package com.mg.kode.kodebrowser.managers;

/**
 * The remotely tunable values the app reads: ad and promo switches, the interstitial order and the
 * legal-notice blacklist.
 */
public interface IRemoteConfigManager {

    /**
     * Brings the values up to date and then runs onComplete.
     */
    void fetch(Runnable onComplete);

    String getBlackList();

    boolean getInterstitialDfpEnabled();

    boolean getInterstitialKodePremiumEnabled();

    /**
     * JSON object from interstitial type key to its position in the display order, e.g.
     * {"interstitial_ad":0,"premium_promo":1}.
     */
    String getInterstitialOrder();

    boolean getInterstitialVpnhubEnabled();

    boolean isDownloadsNativeAdsEnabled();
}
