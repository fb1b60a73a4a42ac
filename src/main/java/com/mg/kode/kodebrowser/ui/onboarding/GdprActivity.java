package com.mg.kode.kodebrowser.ui.onboarding;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.managers.AnalyticsManager;
import com.mg.kode.kodebrowser.ui.home.HomeActivity;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * Asks a user in or near the EEA (or a CCPA user) for consent to data collection, records the
 * answer and that the screen was shown, then goes on to onboarding or home as LaunchPresenter
 * would.
 */
@AndroidEntryPoint
public class GdprActivity extends Hilt_GdprActivity {

    @Inject
    IPreferenceManager preferenceManager;
    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    FirebaseAnalytics firebaseAnalytics;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_gdpr;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.btn_gdpr_agree).setOnClickListener(v -> onConsentGiven(true));
        findViewById(R.id.btn_gdpr_disagree).setOnClickListener(v -> onConsentGiven(false));
    }

    private void onConsentGiven(boolean allowDataCollection) {
        sharedPreferences.edit()
                .putBoolean(getString(R.string.preference_key_is_gdpr_shown), true)
                .putBoolean(getString(R.string.preference_key_allow_data_collection), allowDataCollection)
                .apply();
        firebaseAnalytics.setAnalyticsCollectionEnabled(allowDataCollection);

        Intent next;
        if (!sharedPreferences.getBoolean(getString(R.string.preference_key_is_onboarding_shown), false)) {
            next = OnboardingActivity.getIntent(this);
        } else {
            next = HomeActivity.getIntent(this);
            if (appLock.isPassCodeSet()) {
                next.putExtra(HomeActivity.EXTRA_START_LAUNCH_FLAG, true);
            }
        }
        startActivity(next);
        finish();
    }
}
