/*
 * Wraps the Play Billing client so the app can connect, query owned purchases and purchase
 * history, fetch subscription SKU details and launch a purchase. One optional eventsListener
 * receives connection and purchase-update callbacks. Successful purchase updates are acknowledged
 * before that listener hears of them. startBillingConnection should run before queries, and a
 * dropped connection reconnects by itself. stop ends the connection and drops pending Rx
 * subscriptions.
 */
package com.mg.kode.kodebrowser.managers

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class BillingManager @Inject constructor(
    @ApplicationContext context: Context
) {

    private val disposable = CompositeDisposable()
    private val cachedSkuDetails = mutableListOf<SkuDetails>()

    @JvmSuppressWildcards
    interface EventsListener {
        fun onConnected()
        fun onPurchaseUpdated(result: BillingResult, purchases: List<Purchase>)
    }

    private val acknowledgePurchaseResponseListener = object : AcknowledgePurchaseResponseListener {
        override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
            Timber.i("Acknowledge result: %s", billingResult.debugMessage)
        }
    }

    @JvmSuppressWildcards
    interface OnProductsHistoryListener {
        fun onLoaded(historyList: List<PurchaseHistoryRecord>)
    }

    private val purchasesUpdatesListener = object : PurchasesUpdatedListener {
        override fun onPurchasesUpdated(
            billingResult: BillingResult,
            purchases: MutableList<Purchase>?
        ) {
            // Only OK results go further, so canceled or failed flows reach no listener.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // The copy gives the listener a non-null list: a null purchase list arrives as
                // empty.
                val purchasesCopy = ArrayList<Purchase>().apply {
                    purchases?.let { addAll(it) }
                }
                purchases?.forEach { purchase ->
                    acknowledgePurchase(purchase)
                }
                eventsListener?.onPurchaseUpdated(billingResult, purchasesCopy)
            }
        }
    }

    private val billingStateListener = object : BillingClientStateListener {

        override fun onBillingServiceDisconnected() {
            // Reconnects at once whenever the service drops, using this same listener.
            startBillingConnection()
        }

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            eventsListener?.onConnected()
        }

    }

    /**
     * Every purchase update from the client goes through purchasesUpdatesListener above.
     */
    private val billingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases()
        .setListener(purchasesUpdatesListener)
        .build()

    var eventsListener: EventsListener? = null

    private fun acknowledgePurchase(purchase: Purchase) {
        // Pending purchases are skipped here and get acknowledged when a later update reports them
        // as PURCHASED. Already acknowledged ones are not sent again.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                    .build(), acknowledgePurchaseResponseListener
            )
        }
    }

    private fun startBillingFlow(activity: Activity, skuDetails: SkuDetails) {
        val result = billingClient.launchBillingFlow(
            activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
        )
        result.responseCode
    }

    fun getOwnedProductPurchases(): List<Purchase> {
        // Reads the client's purchase cache synchronously. A null list becomes empty rather than
        // null.
        return billingClient.queryPurchases(BillingClient.SkuType.INAPP).purchasesList ?: emptyList()
    }

    fun getOwnedSubscriptionPurchases(): List<Purchase> {
        return billingClient.queryPurchases(BillingClient.SkuType.SUBS).purchasesList ?: emptyList()
    }

    /**
     * Returns the first cached entry whose sku equals the argument, or null.
     */
    fun getSkuDetails(sku: String): SkuDetails? {
        return cachedSkuDetails.find {
            sku == it.sku
        }
    }

    fun getSubscriptionSkuDetails(productIds: List<String>): Single<List<SkuDetails>> {

        val params = SkuDetailsParams.newBuilder().setSkusList(productIds).setType(BillingClient.SkuType.SUBS).build()

        // The Single emits once, when the async query calls back. The result code is ignored, and
        // a null list is emitted as an empty list.
        return Single.create<List<SkuDetails>> { emitter ->
            billingClient.querySkuDetailsAsync(params) { result, list ->
                Timber.d("--------- RESULT: %s", list)
                emitter.onSuccess(list ?: emptyList())
            }
        }

    }

    /**
     * The result code is ignored. Records are copied into a new list, so the listener gets an
     * empty list instead of null.
     */
    fun loadProductsPurchaseHistory(listener: OnProductsHistoryListener) {
        billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP
        ) { _, list ->
            listener.onLoaded(ArrayList<PurchaseHistoryRecord>().apply {
                list?.let { addAll(it) } })
        }
    }

    fun loadSubscriptionsPurchaseHistory(listener: OnProductsHistoryListener) {
        billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS
        ) { _, list ->
            listener.onLoaded(ArrayList<PurchaseHistoryRecord>().apply {
                list?.let { addAll(it) } })
        }
    }

    fun purchase(activity: Activity, sku: String) {
        // Looks up the SKU as a subscription and takes the first match. If the query returns
        // nothing, it[0] throws, and that error is logged instead of launching a flow. For
        // example, an in-app product id gives an empty list under SUBS.
        disposable.add(
        getSubscriptionSkuDetails(listOf(sku))
            .map { it[0] }
            .subscribe({ skuDetails ->
                startBillingFlow(activity, skuDetails)
            }, {
                Timber.e("Error getting sku details: %s", it.message)
            })
        )
    }

    fun startBillingConnection() {
        // If the client is already ready, the listener is told at once without reconnecting.
        if (!billingClient.isReady) {
            billingClient.startConnection(billingStateListener)
        } else {
            eventsListener?.onConnected()
        }
    }

    fun stop() {
        billingClient.endConnection()
        // Clearing disposes pending SKU lookups, so a late result cannot launch a flow after stop.
        // The composite stays usable for later purchase calls.
        disposable.clear()
    }

}
