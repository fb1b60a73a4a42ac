package com.mg.kode.kodebrowser.ui.home.quick_launch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.interstitialads.InterstitialAdHolder;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * The in-house promo of the VPN app com.appatomic.vpnhub that KodeInterstitialAdHolder opens in its
 * turn: its action opens the app's store page. While it shows it counts as the interstitial on
 * screen.
 */
@AndroidEntryPoint
public class VpnhubActivity extends Hilt_VpnhubActivity {

    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.appatomic.vpnhub";

    @Inject
    FirebaseAnalytics firebaseAnalytics;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vpnhub;
    }

    @Override
    protected void initLayout() {
        findViewById(R.id.close).setOnClickListener(v -> onPromoClick("cancel"));
        findViewById(R.id.promo_action).setOnClickListener(v -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)));
            onPromoClick("install");
        });
    }

    private void onPromoClick(String click) {
        Bundle params = new Bundle();
        params.putString("click", click);
        firebaseAnalytics.logEvent("vpnhub_promo", params);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        InterstitialAdHolder.setAdOnScreen(false);
    }
}
