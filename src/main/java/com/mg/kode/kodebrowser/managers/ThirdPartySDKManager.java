package com.mg.kode.kodebrowser.managers;

import android.content.Context;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanmelix.Metro;
import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;

/**
 * Starts the outside SDKs as the user's "allow data collection" setting says: analytics is opted
 * in or out, Metro and AppsFlyer start only with it on, and AppLovin is told whether the user
 * consented.
 */
public class ThirdPartySDKManager implements IThirdPartySDKManager {

    private final Context context;
    private final IPreferenceManager preferenceManager;
    private final FirebaseAnalytics firebaseAnalytics;
    private final GoogleAnalytics googleAnalytics;

    public ThirdPartySDKManager(Context context, IPreferenceManager preferenceManager,
                                FirebaseAnalytics firebaseAnalytics, GoogleAnalytics googleAnalytics) {
        this.context = context;
        this.preferenceManager = preferenceManager;
        this.firebaseAnalytics = firebaseAnalytics;
        this.googleAnalytics = googleAnalytics;
    }

    @Override
    public void initGoogleAnalytics() {
        boolean allowed = preferenceManager.isDataCollectionAllowed();
        googleAnalytics.setAppOptOut(!allowed);
        firebaseAnalytics.setAnalyticsCollectionEnabled(allowed);
    }

    @Override
    public void initMetro() {
        if (preferenceManager.isDataCollectionAllowed() && !Metro.isRunning(context)) {
            Metro.start(context);
        }
    }

    @Override
    public void initAppsFlyer() {
        if (preferenceManager.isDataCollectionAllowed()) {
            AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
            appsFlyer.init(context.getString(R.string.appsflyer_dev_key), null, context);
            appsFlyer.startTracking(context);
        }
    }

    @Override
    public void initApplovin() {
        AppLovinPrivacySettings.setHasUserConsent(preferenceManager.isDataCollectionAllowed(), context);
        AppLovinSdk.initializeSdk(context);
    }
}
