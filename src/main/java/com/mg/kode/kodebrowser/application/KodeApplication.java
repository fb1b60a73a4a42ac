package com.mg.kode.kodebrowser.application;

import android.content.SharedPreferences;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.hilt.android.HiltAndroidApp;

import javax.inject.Inject;

/**
 * The manifest's Application: Hilt_KodeApplication builds the Dagger component and injects these
 * fields before onCreate goes on.
 */
@HiltAndroidApp
public class KodeApplication extends Hilt_KodeApplication {

    @Inject
    SharedPreferences mSharedPreferences;

    @Inject
    GoogleAnalytics analytics;

    @Inject
    FirebaseAnalytics firebaseAnalytics;
}
