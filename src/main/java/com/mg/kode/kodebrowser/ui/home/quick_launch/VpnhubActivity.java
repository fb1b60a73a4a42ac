package com.mg.kode.kodebrowser.ui.home.quick_launch;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * The in-house promo of the VPN app com.appatomic.vpnhub that KodeInterstitialAdHolder opens in its turn.
 */
@AndroidEntryPoint
public class VpnhubActivity extends Hilt_VpnhubActivity {

    @Inject
    FirebaseAnalytics firebaseAnalytics;
}
