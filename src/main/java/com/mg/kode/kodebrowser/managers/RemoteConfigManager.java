package com.mg.kode.kodebrowser.managers;

import java.util.HashMap;
import java.util.Map;

/**
 * Remote config over the in-app defaults shipped with the app. No remote config service is
 * reachable from this build, so a fetch completes at once with the defaults as the active values.
 */
public class RemoteConfigManager implements IRemoteConfigManager {

    private static final String KEY_BLACK_LIST = "black_list";
    private static final String KEY_INTERSTITIAL_DFP_ENABLED = "interstitial_dfp_enabled";
    private static final String KEY_INTERSTITIAL_KODE_PREMIUM_ENABLED = "interstitial_kode_premium_enabled";
    private static final String KEY_INTERSTITIAL_ORDER = "interstitial_order";
    private static final String KEY_INTERSTITIAL_VPNHUB_ENABLED = "interstitial_vpnhub_enabled";
    private static final String KEY_DOWNLOADS_NATIVE_ADS_ENABLED = "downloads_native_ads_enabled";

    private static final Map<String, String> DEFAULTS = new HashMap<String, String>() {{
        put(KEY_BLACK_LIST, "youtube.com");
        put(KEY_INTERSTITIAL_DFP_ENABLED, "true");
        put(KEY_INTERSTITIAL_KODE_PREMIUM_ENABLED, "true");
        put(KEY_INTERSTITIAL_ORDER, "{\"interstitial_ad\":0,\"vpnhub_promo\":1,\"premium_promo\":2}");
        put(KEY_INTERSTITIAL_VPNHUB_ENABLED, "true");
        put(KEY_DOWNLOADS_NATIVE_ADS_ENABLED, "true");
    }};

    private final Map<String, String> values = new HashMap<>(DEFAULTS);

    @Override
    public void fetch(Runnable onComplete) {
        values.putAll(DEFAULTS);
        onComplete.run();
    }

    @Override
    public String getBlackList() {
        return values.get(KEY_BLACK_LIST);
    }

    @Override
    public boolean getInterstitialDfpEnabled() {
        return getBoolean(KEY_INTERSTITIAL_DFP_ENABLED);
    }

    @Override
    public boolean getInterstitialKodePremiumEnabled() {
        return getBoolean(KEY_INTERSTITIAL_KODE_PREMIUM_ENABLED);
    }

    @Override
    public String getInterstitialOrder() {
        return values.get(KEY_INTERSTITIAL_ORDER);
    }

    @Override
    public boolean getInterstitialVpnhubEnabled() {
        return getBoolean(KEY_INTERSTITIAL_VPNHUB_ENABLED);
    }

    @Override
    public boolean isDownloadsNativeAdsEnabled() {
        return getBoolean(KEY_DOWNLOADS_NATIVE_ADS_ENABLED);
    }

    private boolean getBoolean(String key) {
        return Boolean.parseBoolean(values.get(key));
    }
}
