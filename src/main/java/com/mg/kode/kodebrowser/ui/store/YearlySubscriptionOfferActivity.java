package com.mg.kode.kodebrowser.ui.store;

import android.widget.TextView;

/**
 * The yearly offer MainScreenViewModel asks for: the subscriptions screen with a best-offer hint
 * (the premium issue fills it).
 */
public class YearlySubscriptionOfferActivity extends SubscriptionsActivity {

    TextView bestOfferHint;
}
