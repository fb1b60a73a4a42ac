/*
 * Screen shown when a subscription has ended, offering to close, continue with ads, or renew.
 * Close and continue-with-ads both just finish. Renew opens the subscriptions screen first and
 * then finishes. The "show expired screen" preference is cleared as soon as the screen is created,
 * whichever choice follows.
 */
package com.mg.kode.kodebrowser.ui.store;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class SubscriptionExpiredActivity extends Hilt_SubscriptionExpiredActivity {

    @Inject
    IPreferenceManager preferenceManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_subscription_expired;
    }

    @OnClick(R.id.close)
    public void onCloseClick() {
        finish();
    }

    @OnClick(R.id.continue_with_ads)
    public void onContinueWithAdsClick() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared right after creation, so the screen is not requested again even if the user
        // leaves by the back key without pressing a button.
        preferenceManager.setGottaShowExpiredScreen(false);
    }

    @OnClick(R.id.renew_now)
    public void onRenewNowClick() {
        startActivity(new Intent(this, SubscriptionsActivity.class));
        finish();
    }

    /**
     * No extra layout setup is needed; the click bindings cover all three controls.
     */
    @Override
    protected void initLayout() {

    }
}
