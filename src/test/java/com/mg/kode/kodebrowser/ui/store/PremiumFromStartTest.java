package com.mg.kode.kodebrowser.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.interstitialads.InterstitialAdHolder;
import com.mg.kode.kodebrowser.managers.KodeUserManager;
import com.mg.kode.kodebrowser.service.InAppPurchaseService;
import com.mg.kode.kodebrowser.ui.home.HomeActivity;
import com.mg.kode.kodebrowser.ui.home.quick_launch.KodePremiumActivity;
import com.mg.kode.kodebrowser.ui.home.quick_launch.VpnhubActivity;
import com.mg.kode.kodebrowser.ui.launch.LaunchActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Premium from the app's start: the billing library answers unpaid unless the test's Play Store
 * double (PlayStoreDouble) reports purchases.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumFromStartTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final KodeUserManager userManager = new KodeUserManager(app);

    @Before
    public void answeredFirstRun() {
        // The one-at-a-time flag is static: a promo an earlier test left open must not hold it.
        InterstitialAdHolder.setAdOnScreen(false);
        app.getSharedPreferences("kode-preferences", 0).edit()
                .putBoolean(app.getString(R.string.preference_key_is_gdpr_shown), true)
                .putBoolean(app.getString(R.string.preference_key_is_onboarding_shown), true).apply();
    }

    @Test
    public void unpaidFreshUserGetsThePromosAndTheStoreHasNoProducts() throws Exception {
        startApp();
        assertFalse(userManager.isPremium());
        // No interstitial loads here, so the app start's turn falls through to the next promo.
        ActivityController<VpnhubActivity> vpnPromo = show(VpnhubActivity.class);
        vpnPromo.get().findViewById(R.id.close).performClick();
        assertTrue(vpnPromo.get().isFinishing());
        vpnPromo.destroy();

        startApp();
        show(KodePremiumActivity.class).get().findViewById(R.id.promo_action).performClick();
        Activity store = show(SubscriptionsActivity.class).get();
        idle();
        assertEquals(app.getString(R.string.products_unavailbale), ShadowToast.getTextOfLatestToast());
        assertTrue(store.isFinishing());
        assertFalse(userManager.isPremium());
        assertFalse(app.getSharedPreferences("kode-preferences", 0).getBoolean("gotta_show_expired_screen", false));
    }

    @Test
    public void premiumUserWithoutPurchasesGetsTheExpiredPromptAtTheNextHomeStart() throws Exception {
        userManager.setPremium(true);
        userManager.setCurrentSubscription(InAppBillingActivity.subscriptionID02);

        startApp();
        assertFalse(userManager.isPremium());
        assertEquals("", userManager.getCurrentSubscription());
        Activity prompt = show(SubscriptionExpiredActivity.class).get();
        prompt.findViewById(R.id.continue_with_ads).performClick();
        assertTrue(prompt.isFinishing());
        show(VpnhubActivity.class).destroy();
        // Shown once: the next start has the next promo and no prompt.
        startApp();
        show(KodePremiumActivity.class);
    }

    @Test
    @Config(shadows = PlayStoreDouble.Builder.class, instrumentedPackages = PlayStoreDouble.BUILDER)
    public void aPurchaseTheStoreReportsMakesThePremiumUserAdFree() throws Exception {
        PlayStoreDouble.own(InAppBillingActivity.subscriptionID02);

        startApp();
        assertTrue(userManager.isPremium());
        for (int i = 0; i < 10; i++) idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(InterstitialAdHolder.isAdOnScreen());

        // The daily check, scheduled at start, takes premium away once the store owns nothing.
        JobInfo check = shadowOf((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(InAppPurchaseService.JOB_ID);
        assertTrue(check.isPeriodic());
        PlayStoreDouble.disown();
        Robolectric.buildService(InAppPurchaseService.class).create().get().onStartJob(null);
        assertFalse(userManager.isPremium());
    }

    private void startApp() throws InterruptedException {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        Intent home = next();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        Robolectric.buildActivity(HomeActivity.class, home).setup();
    }

    private <T extends Activity> ActivityController<T> show(Class<T> screen) throws InterruptedException {
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private Intent next() throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(10);
        }
        throw new AssertionError("Nothing was started");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
