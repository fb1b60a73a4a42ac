package com.mg.kode.kodebrowser.ui.launch;

import android.content.Intent;
import android.net.Uri;

import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.managers.AnalyticsManager;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.NetworkManager;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * Asks the user to rate the app: rating opens the app's store listing, either choice closes the
 * screen.
 */
@AndroidEntryPoint
public class RateUsActivity extends Hilt_RateUsActivity {

    @Inject
    IPreferenceManager preferenceManager;
    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    IRemoteConfigManager remoteConfigManager;
    @Inject
    NetworkManager networkManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rate_us;
    }

    @Override
    protected void initLayout() {
        findViewById(R.id.rate_us_rate).setOnClickListener(v -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.store_listing_url))));
            finish();
        });
        findViewById(R.id.rate_us_later).setOnClickListener(v -> finish());
    }
}
