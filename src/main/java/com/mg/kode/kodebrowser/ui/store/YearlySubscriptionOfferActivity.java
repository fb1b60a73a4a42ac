package com.mg.kode.kodebrowser.ui.store;

import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;
import com.mg.kode.kodebrowser.R;

import java.util.List;

/**
 * The yearly offer MainScreenViewModel asks for after a monthly subscription: the subscriptions
 * screen with the yearly subscription alone and what it saves against twelve monthly ones.
 */
public class YearlySubscriptionOfferActivity extends SubscriptionsActivity {

    TextView bestOfferHint;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_yearly_subscription_offer;
    }

    @Override
    protected void onSkuDetailsLoaded(List<SkuDetails> skuDetails) {
        super.onSkuDetailsLoaded(skuDetails);
        if (skuDetails.size() >= 3 && !skuDetails.contains(null)) {
            long twelveMonths = 12 * skuDetails.get(1).getPriceAmountMicros();
            long saving = 100 - 100 * skuDetails.get(2).getPriceAmountMicros() / twelveMonths;
            bestOfferHint.setText(getString(R.string.best_offer_hint, saving));
        }
    }
}
