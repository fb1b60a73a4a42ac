package com.mg.kode.kodebrowser.ui.home.quick_launch;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.ui.base.BaseActivity;

import javax.inject.Inject;

/**
 * The in-house promo of the VPN app com.appatomic.vpnhub that KodeInterstitialAdHolder opens in its turn.
 */
public class VpnhubActivity extends BaseActivity {

    @Inject
    FirebaseAnalytics firebaseAnalytics;
}
