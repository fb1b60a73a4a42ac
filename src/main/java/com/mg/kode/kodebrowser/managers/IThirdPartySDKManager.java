package com.mg.kode.kodebrowser.managers;

/**
 * Starts the analytics, attribution and ad SDKs once the home screen is up.
 */
public interface IThirdPartySDKManager {

    void initGoogleAnalytics();

    void initMetro();

    void initAppsFlyer();

    void initApplovin();
}
