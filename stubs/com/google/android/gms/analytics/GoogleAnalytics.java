package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for Google Analytics (play-services-analytics). The served 8.4.0 needs the Play services
 * base library of its own time, which clashes with the one the other Play services libraries use;
 * the later releases are shells over an implementation that is not served. No analytics service is
 * reached: trackers take hits and send them nowhere.
 */
public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * A tracker configured by the given XML resource.
     */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }

    private boolean appOptOut;

    public void setAppOptOut(boolean optOut) {
        appOptOut = optOut;
    }

    public boolean getAppOptOut() {
        return appOptOut;
    }
}
