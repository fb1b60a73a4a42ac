package com.mg.kode.kodebrowser.interstitialads;

/**
 * Where in the app an interstitial is asked for; its name is logged with a failed impression.
 */
public enum InterstitialPlace {
    APP_START,
    NEW_TAB,
    DOWNLOAD_START
}
