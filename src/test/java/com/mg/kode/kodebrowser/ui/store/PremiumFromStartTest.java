package com.mg.kode.kodebrowser.ui.store;

import static com.mg.kode.kodebrowser.HomeFromStart.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.mg.kode.kodebrowser.HomeFromStart;
import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.StartApp;
import com.mg.kode.kodebrowser.interstitialads.InterstitialAdHolder;
import com.mg.kode.kodebrowser.managers.KodeUserManager;
import com.mg.kode.kodebrowser.service.InAppPurchaseService;
import com.mg.kode.kodebrowser.ui.home.HomeActivity;
import com.mg.kode.kodebrowser.ui.home.quick_launch.KodePremiumActivity;
import com.mg.kode.kodebrowser.ui.home.quick_launch.VpnhubActivity;
import com.mg.kode.kodebrowser.ui.settings.SettingsActivity;
import com.mg.kode.kodebrowser.ui.settings.SettingsFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Premium from the app's start: the billing library answers unpaid unless the test's Play Store
 * double (PlayStoreDouble) reports purchases.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumFromStartTest {

    @Rule
    public HomeFromStart start = new HomeFromStart();

    private final KodeUserManager userManager = new KodeUserManager(RuntimeEnvironment.getApplication());

    /**
     * Test-only: SubscriptionsActivity restarts the process after a purchase, which would end the
     * test's JVM; here the restart only starts HomeActivity, as the new process does.
     */
    @Implements(value = SubscriptionsActivity.class, isInAndroidSdk = false)
    public static class ProcessRestart extends ShadowActivity {
        public static final String STORE = "com.mg.kode.kodebrowser.ui.store.SubscriptionsActivity";

        @Implementation
        protected void rebirth() {
            Context app = RuntimeEnvironment.getApplication();
            app.startActivity(new Intent(app, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Before
    public void noPromoLeftOpenNorPurchaseMade() {
        // Both are static: a promo an earlier test left open must not hold the one-at-a-time flag.
        InterstitialAdHolder.setAdOnScreen(false);
        PlayStoreDouble.reset();
    }

    @Test
    public void unpaidFreshUserGetsThePromosAndTheStoreHasNoProducts() throws Exception {
        start.start();
        assertFalse(userManager.isPremium());
        // No interstitial loads here, so the app start's turn falls through to the next promo.
        ActivityController<VpnhubActivity> vpnPromo = show(VpnhubActivity.class);
        vpnPromo.get().findViewById(R.id.close).performClick();
        assertTrue(vpnPromo.get().isFinishing());
        vpnPromo.destroy();

        start.start();
        show(KodePremiumActivity.class).get().findViewById(R.id.promo_action).performClick();
        Activity store = show(SubscriptionsActivity.class).get();
        idle();
        assertEquals(start.app.getString(R.string.products_unavailbale), ShadowToast.getTextOfLatestToast());
        assertTrue(store.isFinishing());
        assertFalse(userManager.isPremium());
        InterstitialAdHolder.setAdOnScreen(false);

        // Once the promoted VPN app is installed, its promo leaves the turn.
        PackageInfo vpnhub = new PackageInfo();
        vpnhub.packageName = "com.appatomic.vpnhub";
        shadowOf(start.app.getPackageManager()).installPackage(vpnhub);
        // Robolectric registers the manifest's receiver for its action alone, without the data scheme.
        start.app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED));
        start.start();
        show(KodePremiumActivity.class);
    }

    @Test
    public void premiumUserWithoutPurchasesGetsTheExpiredPromptAtTheNextHomeStart() throws Exception {
        userManager.setPremium(true);
        userManager.setCurrentSubscription(InAppBillingActivity.subscriptionID02);

        start.start();
        assertFalse(userManager.isPremium());
        assertEquals("", userManager.getCurrentSubscription());
        Activity prompt = show(SubscriptionExpiredActivity.class).get();
        prompt.findViewById(R.id.continue_with_ads).performClick();
        assertTrue(prompt.isFinishing());
        show(VpnhubActivity.class).destroy();
        // Shown once: the next start has the next promo and no prompt.
        start.start();
        show(KodePremiumActivity.class);
    }

    @Test
    @Config(shadows = {PlayStoreDouble.Builder.class, ProcessRestart.class},
            instrumentedPackages = {PlayStoreDouble.BUILDER, ProcessRestart.STORE})
    public void aPurchaseTheStoreReportsMakesThePremiumUserAdFree() throws Exception {
        PlayStoreDouble.own(InAppBillingActivity.subscriptionID02);

        start.start();
        assertTrue(userManager.isPremium());
        assertNothingStarted();
        assertFalse(InterstitialAdHolder.isAdOnScreen());

        // The daily check, scheduled at start, takes premium away once the store owns nothing.
        JobScheduler jobs = (JobScheduler) start.app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo check = shadowOf(jobs).getPendingJob(InAppPurchaseService.JOB_ID);
        assertTrue(check.isPeriodic());
        PlayStoreDouble.reset();
        Robolectric.buildService(InAppPurchaseService.class).create().get().onStartJob(null);
        assertFalse(userManager.isPremium());
    }

    @Test
    @Config(shadows = {PlayStoreDouble.Builder.class, ProcessRestart.class},
            instrumentedPackages = {PlayStoreDouble.BUILDER, ProcessRestart.STORE})
    public void theYearlyOfferOpensOnTheSecondLaunchAfterAMonthlySubscription() throws Exception {
        subscribeMonthly();
        start.start();
        YearlySubscriptionOfferActivity yearly = show(YearlySubscriptionOfferActivity.class).get();
        idle();
        assertEquals(start.app.getString(R.string.best_offer_hint, 50), yearly.bestOfferHint.getText().toString());

        yearly.findViewById(R.id.year_subscription).performClick();
        restartAfterPurchase();
        assertEquals(InAppBillingActivity.subscriptionID03, userManager.getCurrentSubscription());
        for (int launch = 0; launch < 3; launch++) {
            start.start();
            assertNothingStarted();
        }
    }

    @Test
    @Config(shadows = {PlayStoreDouble.Builder.class, ProcessRestart.class},
            instrumentedPackages = {PlayStoreDouble.BUILDER, ProcessRestart.STORE})
    public void noYearlyOfferOnceTheStoreReportsAYearlySubscription() throws Exception {
        subscribeMonthly();
        PlayStoreDouble.own(InAppBillingActivity.subscriptionID03);
        for (int launch = 0; launch < 3; launch++) {
            start.start();
            assertNothingStarted();
        }
        assertEquals(InAppBillingActivity.subscriptionID03, userManager.getCurrentSubscription());
    }

    /**
     * Settings' "upgrade to premium" opens the store, whose monthly offer is bought; the restarted
     * app is the first launch after it.
     */
    private void subscribeMonthly() throws Exception {
        PlayStoreDouble.offerSubscriptions();
        start.start();
        show(VpnhubActivity.class).destroy();
        SettingsActivity settings = start.open(R.id.menu_settings, SettingsActivity.class);
        SettingsFragment fragment = (SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.settings_container);
        fragment.findPreference(start.app.getString(R.string.preference_key_upgrade_premium)).performClick();
        SubscriptionsActivity store = show(SubscriptionsActivity.class).get();
        idle();
        assertEquals(start.app.getString(R.string.one_month_for, "EUR 5"), store.monthSubscription.getText().toString());

        store.findViewById(R.id.month_subscription).performClick();
        restartAfterPurchase();
        assertTrue(userManager.isPremium());
        assertEquals(InAppBillingActivity.subscriptionID02, userManager.getCurrentSubscription());
    }

    private void restartAfterPurchase() throws InterruptedException {
        show(HomeActivity.class);
        assertNothingStarted();
    }

    private <T extends Activity> ActivityController<T> show(Class<T> screen) throws InterruptedException {
        Intent intent = StartApp.nextStartedActivity(start.app);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private void assertNothingStarted() {
        for (int i = 0; i < 10; i++) idle();
        assertNull(shadowOf(start.app).getNextStartedActivity());
    }
}
