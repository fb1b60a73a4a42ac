package com.mg.kode.kodebrowser.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KodeUserManagerTest {

    @Test
    public void premiumAndSubscriptionSurviveANewInstanceUntilPremiumIsDropped() {
        Context context = ApplicationProvider.getApplicationContext();
        KodeUserManager first = new KodeUserManager(context);
        first.setPremium(true);
        first.setCurrentSubscription("yearly");

        KodeUserManager second = new KodeUserManager(context);
        assertTrue(second.isPremium());
        assertEquals("yearly", second.getCurrentSubscription());

        second.setPremium(false);
        KodeUserManager third = new KodeUserManager(context);
        assertFalse(third.isPremium());
        assertEquals("", third.getCurrentSubscription());
    }
}
