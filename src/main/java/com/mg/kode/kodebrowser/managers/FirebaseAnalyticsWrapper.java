package com.mg.kode.kodebrowser.managers;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * A replaceable handle on FirebaseAnalytics (a final class) for the views that log events.
 */
public class FirebaseAnalyticsWrapper {

    private final FirebaseAnalytics firebaseAnalytics;

    private FirebaseAnalyticsWrapper(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    public static FirebaseAnalyticsWrapper createInstance(FirebaseAnalytics firebaseAnalytics) {
        return new FirebaseAnalyticsWrapper(firebaseAnalytics);
    }

    public void logEvent(String name, Bundle params) {
        firebaseAnalytics.logEvent(name, params);
    }
}
