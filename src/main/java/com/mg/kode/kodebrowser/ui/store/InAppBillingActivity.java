/*
 * Base activity that connects to billing on create and then works out whether the user is premium.
 * Once connected, a chain runs in order: subscription SKU details load, then product purchase
 * history, then subscription purchase history, and finally setupUserStatus. setupUserStatus
 * decides premium status from the purchases billingManager reports as owned, records the current
 * subscription, and flags an expired subscription. Successful purchase updates are passed to
 * AppsFlyer for validation and tracking. onDestroy stops billing and drops the pending SKU
 * request; subclasses must be injected before onCreate.
 */
package com.mg.kode.kodebrowser.ui.store;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.managers.BillingManager;
import com.mg.kode.kodebrowser.managers.KodeUserManager;
import com.mg.kode.kodebrowser.ui.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public abstract class InAppBillingActivity extends BaseActivity {
    /**
     * Lifetime product SKUs; owning any of them in PURCHASED state makes the user premium in
     * setupUserStatus.
     */
    public static final String productID01 = "com.app.downloaderandprivatebrowser.discountpremium";
    public static final String productID02 = "com.app.downloaderandprivatebrowser_kode.premium";
    public static final String productID03 = "com.app.downloaderandprivatebrowser.premium";

    /**
     * Subscription SKUs; setupUserStatus ranks them trial, then monthly, then yearly when choosing
     * the current subscription.
     */
    public static final String subscriptionID01 = "com.app.kode.monthly.trial";
    public static final String subscriptionID02 = "com.app.kode.monthly";
    public static final String subscriptionID03 = "com.app.kode.yearly";

    @Inject
    protected BillingManager billingManager;
    @Inject
    FirebaseAnalytics firebaseAnalytics;
    @Inject
    IPreferenceManager preferenceManager;
    @Inject
    KodeUserManager userManager;

    /**
     * Written only by setupUserStatus, so it stays false until the first status check finishes.
     */
    private boolean subscriptionExpired = false;
    /**
     * Both lists are appended on every history load and never cleared, so a repeated load adds the
     * records again.
     */
    private final List<PurchaseHistoryRecord> ownedProducts = new ArrayList<>();
    private final List<PurchaseHistoryRecord> ownedSubscriptions = new ArrayList<>();
    /**
     * Holds the SKU details request so onDestroy can drop it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private final BillingManager.EventsListener billingEventsListener = new BillingManager.EventsListener() {
        @Override
        public void onConnected() {
            // Each successful connection restarts the whole load chain.
            loadStoreProducts();
        }

        @Override
        public void onPurchaseUpdated(@NotNull BillingResult billingResult, @NotNull List<Purchase> purchases) {
            // Non-OK results are ignored, and only the first purchase and its first SKU are
            // reported.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                if (!purchases.isEmpty()) {
                    Purchase purchase = purchases.get(0);
                    onProductPurchased(purchase.getSkus().get(0), purchase.getSignature(), purchase.getOriginalJson());
                }
            }
        }
    };

    private void onSubscriptionHistoryLoaded(List<PurchaseHistoryRecord> records) {
        // Status is recomputed from billingManager's owned purchase lists, not from these records.
        ownedSubscriptions.addAll(records);
        setupUserStatus();
    }

    private void loadSubscriptionHistory() {
        billingManager.loadSubscriptionsPurchaseHistory(this::onSubscriptionHistoryLoaded);
    }

    private void onProductHistoryLoaded(List<PurchaseHistoryRecord> records) {
        ownedProducts.addAll(records);
        // Subscription history loads only after product history, so status is computed once both
        // are in.
        loadSubscriptionHistory();
    }

    private void setupUserStatus() {
        // Read before any update, so it holds the previous stored status; that is what lets expiry
        // be detected below.
        boolean isPremium = userManager.isPremium();
        List<Purchase> purchaseList = billingManager.getOwnedProductPurchases();
        List<Purchase> subscriptionPurchaseList = billingManager.getOwnedSubscriptionPurchases();

        // A purchased lifetime product makes the user premium; otherwise active subscriptions are checked.
        List<String> ourLifeTimeProducts = new ArrayList<String>() {
            {
                add(productID01);
                add(productID02);
                add(productID03);
            }
        };
        boolean isOwnedLifeTime = false;
        // The first purchased lifetime SKU ends the search; a pending one is logged but not
        // counted, and only the first SKU of each purchase is checked.
        for (Purchase owned : purchaseList) {
            if (ourLifeTimeProducts.contains(owned.getSkus().get(0))) {
                boolean purchased = owned.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
                Timber.d("Product ID: %s; purchased: %b", owned.getSkus().get(0), purchased);
                if (purchased) {
                    isOwnedLifeTime = true;
                    break;
                }
            }
        }

        // Lifetime owners skip the subscription scan entirely.
        boolean isSubscribed = isOwnedLifeTime;
        if (!isSubscribed) {
            for (Purchase owned : subscriptionPurchaseList) {
                boolean purchased = owned.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
                Timber.d("Product ID: %s; subscribed: %b", owned.getSkus().get(0), purchased);
                if (purchased) {
                    // Trial is recorded unless monthly is current, monthly unless yearly is
                    // current, and yearly always, which also ends the scan. For example, with
                    // purchases [trial, yearly] and nothing current, trial is recorded first and
                    // then yearly replaces it; with [yearly, trial] the loop stops at yearly.
                    if (owned.getSkus().contains(subscriptionID01)) {
                        if (!userManager.getCurrentSubscription().equals(subscriptionID02)) {
                            userManager.setCurrentSubscription(owned.getSkus().get(0));
                        }
                    }
                    if (owned.getSkus().contains(subscriptionID02)) {
                        if (!userManager.getCurrentSubscription().equals(subscriptionID03)) {
                            userManager.setCurrentSubscription(owned.getSkus().get(0));
                        }
                    } else if (owned.getSkus().contains(subscriptionID03)) {
                        userManager.setCurrentSubscription(owned.getSkus().get(0));
                        isSubscribed = true;
                        break;
                    }
                    // Any purchased subscription counts, whatever its SKU.
                    isSubscribed = true;
                }
            }
        }

        // Expired means premium before this check but no owned purchase now. For example, true and
        // false gives expired: the expired screen is flagged and the current subscription cleared.
        // false and false gives not expired.
        subscriptionExpired = isPremium && !isSubscribed;
        if (isSubscriptionExpired()) {
            preferenceManager.setGottaShowExpiredScreen(true);
            userManager.setCurrentSubscription(null);
        }
        // Premium status is always overwritten with the result of this check.
        userManager.setPremium(isSubscribed);
    }

    protected boolean isSubscriptionExpired() {
        return subscriptionExpired;
    }

    protected void initBilling() {
        // The listener is set before connecting, so the connection and purchase callbacks reach
        // this activity.
        billingManager.setEventsListener(billingEventsListener);
        billingManager.startBillingConnection();
    }

    public void loadStoreProducts() {
        // Details load on the io scheduler and are handled on the main thread; a failure is only
        // logged, so the history chain does not start.
        Disposable disposable = billingManager.getSubscriptionSkuDetails(
                Arrays.asList(subscriptionID01, subscriptionID02, subscriptionID03))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSkuDetailsLoaded, t -> Timber.e("Failed to load products details: %s", t.getMessage()));
        disposables.add(disposable);
    }

    @Override
    protected void onBaseReady() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBilling();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the disposables stops a pending SKU result from reaching the destroyed
        // activity.
        billingManager.stop();
        disposables.clear();
    }

    public void onProductPurchased(@NonNull String skuId, String signature, String jsonData) {
        SkuDetails skuDetails = billingManager.getSkuDetails(skuId);
        // A SKU without loaded details is not tracked, so a purchase reported before the details
        // load is skipped.
        if (skuDetails == null) { return; }

        Map<String, String> eventValue = new HashMap<String, String>() {
            {
                put("af_param_1", "purchasing_from");
                put("af_param_2", skuId);
            }
        };
        // Price is whole units from integer division of micros, for example 4,990,000 micros gives
        // "4".
        AppsFlyerLib.getInstance().validateAndTrackInAppPurchase(
                getApplicationContext(),
                getString(R.string.google_license_key),
                signature,
                jsonData,
                Long.toString(skuDetails.getPriceAmountMicros() / 1_000_000L),
                skuDetails.getPriceCurrencyCode(),
                eventValue);
    }

    protected void onSkuDetailsLoaded(List<SkuDetails> list) {
        // The loaded list itself is not used; its arrival only starts the purchase history step.
        billingManager.loadProductsPurchaseHistory(this::onProductHistoryLoaded);
    }

    public void startSubscription(String skuId) {
        Bundle params = new Bundle();
        // The analytics event is logged before the purchase flow opens, whatever the outcome; the
        // result comes back through onPurchaseUpdated.
        params.putString("click", "startDownload subscription");
        firebaseAnalytics.logEvent("kode_premiumInterstitial", params);

        billingManager.purchase(this, skuId);
    }
}
