package com.mg.kode.kodebrowser.ui.store;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Test-only double of the Play Store behind billing 4.0.0: the BillingClient that
 * BillingClient.Builder builds once a test names Builder below in its @Config (with
 * instrumentedPackages = BUILDER). It connects, offers the subscriptions a test lists, reports the
 * subscriptions a test or a billing flow makes owned, and answers each billing flow with its
 * purchase. Only tests set purchases.
 */
public class PlayStoreDouble extends BillingClient {

    public static final String BUILDER = "com.android.billingclient.api.BillingClient$Builder";

    private static final Map<String, SkuDetails> offered = new TreeMap<>();
    private static final List<Purchase> owned = new ArrayList<>();

    private final PurchasesUpdatedListener purchasesListener;

    private PlayStoreDouble(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    @Implements(className = BUILDER, isInAndroidSdk = false)
    public static class Builder {
        @RealObject
        private BillingClient.Builder builder;
        private PurchasesUpdatedListener listener;

        @Implementation
        protected BillingClient.Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return builder;
        }

        @Implementation
        protected BillingClient build() {
            return new PlayStoreDouble(listener);
        }
    }

    /** A store with nothing offered or owned: tests begin from it. */
    public static void reset() {
        offered.clear();
        owned.clear();
    }

    /** The three subscriptions SubscriptionsActivity offers, at 1, 5 and 30 (EUR). */
    public static void offerSubscriptions() {
        offer(InAppBillingActivity.subscriptionID01, 1_000_000);
        offer(InAppBillingActivity.subscriptionID02, 5_000_000);
        offer(InAppBillingActivity.subscriptionID03, 30_000_000);
    }

    public static void own(String sku) {
        owned.add(parse(() -> new Purchase(new JSONObject().put("productId", sku)
                .put("purchaseToken", "token-" + sku).put("acknowledged", false).toString(), "signature")));
    }

    private static void offer(String sku, long priceMicros) {
        offered.put(sku, parse(() -> new SkuDetails(new JSONObject().put("productId", sku).put("type", "subs")
                .put("price", "EUR " + priceMicros / 1_000_000).put("price_amount_micros", priceMicros)
                .put("price_currency_code", "EUR").toString())));
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public int getConnectionState() {
        return ConnectionState.CONNECTED;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(ok());
    }

    @Override
    public void endConnection() {
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        return ok();
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(ok(), SkuType.SUBS.equals(skuType) ? new ArrayList<>(owned) : Collections.emptyList());
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(ok(), queryPurchases(skuType).getPurchasesList());
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            if (offered.containsKey(sku)) details.add(offered.get(sku));
        }
        listener.onSkuDetailsResponse(ok(), details);
    }

    @Override
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        listener.onPurchaseHistoryResponse(ok(), new ArrayList<>());
    }

    /** The store's purchase screen, accepted at once: the purchase arrives on the main looper. */
    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        own(params.zzj().get(0).getSku());
        List<Purchase> purchase = Collections.singletonList(owned.get(owned.size() - 1));
        new Handler(Looper.getMainLooper()).post(() -> purchasesListener.onPurchasesUpdated(ok(), purchase));
        return ok();
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        listener.onAcknowledgePurchaseResponse(ok());
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
    }

    @Override
    public void launchPriceChangeConfirmationFlow(Activity activity, PriceChangeFlowParams params,
                                                  PriceChangeConfirmationListener listener) {
    }

    private static BillingResult ok() {
        return BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();
    }

    private interface JsonValue<T> {
        T make() throws JSONException;
    }

    private static <T> T parse(JsonValue<T> value) {
        try {
            return value.make();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
