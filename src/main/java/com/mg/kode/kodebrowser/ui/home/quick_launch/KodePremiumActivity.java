package com.mg.kode.kodebrowser.ui.home.quick_launch;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.interstitialads.InterstitialAdHolder;
import com.mg.kode.kodebrowser.ui.store.SubscriptionsActivity;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * The in-house promo of the premium subscription that KodeInterstitialAdHolder opens in its turn:
 * its action opens the store. While it shows it counts as the interstitial on screen.
 */
@AndroidEntryPoint
public class KodePremiumActivity extends Hilt_KodePremiumActivity {

    @Inject
    FirebaseAnalytics firebaseAnalytics;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_kode_premium;
    }

    @Override
    protected void initLayout() {
        findViewById(R.id.close).setOnClickListener(v -> onPromoClick("cancel"));
        findViewById(R.id.promo_action).setOnClickListener(v -> {
            startActivity(new Intent(this, SubscriptionsActivity.class));
            onPromoClick("upgrade");
        });
    }

    private void onPromoClick(String click) {
        Bundle params = new Bundle();
        params.putString("click", click);
        firebaseAnalytics.logEvent("premium_promo", params);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        InterstitialAdHolder.setAdOnScreen(false);
    }
}
