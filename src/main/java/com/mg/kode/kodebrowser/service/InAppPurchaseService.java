/*
 * Runs as a scheduled job that connects to the billing service and, once connected, works out from
 * owned purchases whether the user is premium, then stores that through KodeUserManager.
 * onStartJob only starts the connection, and the result arrives later through the BillingManager
 * listener callback onConnected.
 */
package com.mg.kode.kodebrowser.service;

import android.app.job.JobParameters;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.mg.kode.kodebrowser.managers.BillingManager;
import com.mg.kode.kodebrowser.managers.KodeUserManager;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

@AndroidEntryPoint
public class InAppPurchaseService extends Hilt_InAppPurchaseService implements BillingManager.EventsListener {

    public static final int JOB_ID = 134;

    @Inject
    KodeUserManager userManager;

    @Inject
    BillingManager billingManager;

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        // Returning true tells JobScheduler the work continues asynchronously after this method
        // returns.
        connectBilling();
        return true;
    }

    protected void connectBilling() {
        billingManager.setEventsListener(this);
        billingManager.startBillingConnection();
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        billingManager.stop();
        // Returning true asks JobScheduler to reschedule the job after stopping the billing
        // connection.
        return true;
    }

    @Override
    public void onConnected() {
        Timber.d("Billing client connected.");
        List<Purchase> purchaseInappList = billingManager.getOwnedProductPurchases();
        List<Purchase> purchasesList = billingManager.getOwnedSubscriptionPurchases();

        // Only one-time products whose first SKU is in this list count toward premium.
        List<String> in_app_ids = new ArrayList<String>() {
            {
                add("com.app.downloaderandprivatebrowser.discountpremium");
                add("com.app.downloaderandprivatebrowser_kode.premium");
                add("com.app.downloaderandprivatebrowser.premium");
            }
        };

        boolean isProductPremium = false;

        for (Purchase purchase : purchaseInappList) {
            // Only the first SKU of each purchase is checked. A purchase in PENDING state is
            // skipped the same way as one for an unlisted product.
            if (!in_app_ids.contains(purchase.getSkus().get(0))) continue;
            boolean purchased = (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED);

            Timber.d("Product ID: %s; purchased: %b", purchase.getSkus().get(0), purchased);

            if (purchased) {
                isProductPremium = true;
                break;
            }
        }

        if (!isProductPremium) {
            // Any subscription in PURCHASED state counts, whatever its SKU. setPremium(true) is
            // stored and the method returns at once.
            for (Purchase purchase : purchasesList) {
                boolean subscribed = purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
                Timber.d("Product ID: %s; subscribed: %b", purchase.getSkus().get(0), subscribed);

                if (subscribed) {
                    userManager.setPremium(true);
                    return;
                }
            }
        }

        // Reached when a listed product is purchased (true) or when nothing qualifies (false). In
        // the false case setPremium also clears the stored subscription type.
        userManager.setPremium(isProductPremium);
    }

    @Override
    public void onPurchaseUpdated(@NotNull BillingResult billingResult, @NotNull List<Purchase> purchases) {

    }
}
