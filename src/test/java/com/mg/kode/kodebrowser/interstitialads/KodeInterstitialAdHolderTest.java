package com.mg.kode.kodebrowser.interstitialads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.test.core.app.ApplicationProvider;

import com.google.ads.consent.ConsentStatus;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.data.local.PreferenceManager;
import com.mg.kode.kodebrowser.managers.KodeUserManager;
import com.mg.kode.kodebrowser.managers.PackageHelper;
import com.mg.kode.kodebrowser.managers.RemoteConfigManager;
import com.mg.kode.kodebrowser.managers.ResourceProvider;
import com.mg.kode.kodebrowser.ui.home.quick_launch.KodePremiumActivity;
import com.mg.kode.kodebrowser.ui.home.quick_launch.VpnhubActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The holder walks the remote-config display order (defaults: ad, VPN promo, premium promo). No
 * AdMob ad loads under Robolectric, so each ad turn falls through to the next promo.
 */
@RunWith(RobolectricTestRunner.class)
public class KodeInterstitialAdHolderTest {

    private Context context;
    private PreferenceManager preferences;
    private KodeUserManager userManager;
    private Activity activity;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        preferences = new PreferenceManager(context,
                context.getSharedPreferences("kode-preferences", Context.MODE_PRIVATE), new ResourceProvider(context));
        userManager = new KodeUserManager(context);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        InterstitialAdHolder.setAdOnScreen(false);
    }

    private KodeInterstitialAdHolder newHolder() {
        RemoteConfigManager remoteConfig = new RemoteConfigManager();
        boolean[] fetched = {false};
        remoteConfig.fetch(() -> fetched[0] = true);
        assertTrue(fetched[0]);
        return new KodeInterstitialAdHolder(context, preferences, userManager, ConsentStatus.UNKNOWN,
                FirebaseAnalytics.getInstance(context), remoteConfig, new InterstitialAdFactory(), new PackageHelper(context));
    }

    /** Shows once, lets the delayed ad attempt run, and returns the promo started, if any. */
    private String showNext(KodeInterstitialAdHolder holder) {
        InterstitialAdHolder.setAdOnScreen(false);
        holder.show(activity, InterstitialPlace.NEW_TAB);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void promosFollowTheDisplayOrderAndTheUnloadedAdFallsThrough() {
        KodeInterstitialAdHolder holder = newHolder();

        assertEquals(VpnhubActivity.class.getName(), showNext(holder));
        assertEquals(1, preferences.getLastShownInterstitialIndex());
        assertTrue(InterstitialAdHolder.isAdOnScreen());
        assertEquals(KodePremiumActivity.class.getName(), showNext(holder));
        assertEquals(2, preferences.getLastShownInterstitialIndex());
        assertEquals(VpnhubActivity.class.getName(), showNext(holder));

        // With the promoted app installed, its promo is left out of the turn.
        PackageInfo vpnhub = new PackageInfo();
        vpnhub.packageName = "com.appatomic.vpnhub";
        shadowOf(context.getPackageManager()).installPackage(vpnhub);
        holder.buildActivateInfo();
        assertEquals(KodePremiumActivity.class.getName(), showNext(holder));
        assertEquals(KodePremiumActivity.class.getName(), showNext(holder));
    }

    @Test
    public void aPremiumUserGetsNoAdAndNoPromo() {
        userManager.setPremium(true);
        KodeInterstitialAdHolder holder = newHolder();

        assertNull(showNext(holder));
        assertNull(showNext(holder));
        assertFalse(InterstitialAdHolder.isAdOnScreen());
    }
}
