package com.mg.kode.kodebrowser.ui.home.quick_launch;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.ui.base.BaseActivity;

import javax.inject.Inject;

/**
 * The in-house promo of the premium subscription that KodeInterstitialAdHolder opens in its turn.
 */
public class KodePremiumActivity extends BaseActivity {

    @Inject
    FirebaseAnalytics firebaseAnalytics;
}
