package com.mg.kode.kodebrowser.ui.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.GridView;

import androidx.room.Room;
import androidx.viewpager.widget.ViewPager;

import com.mg.kode.kodebrowser.HomeFromStart;
import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.local.KodeDatabase;
import com.mg.kode.kodebrowser.data.model.UniqueWebPage;
import com.mg.kode.kodebrowser.managers.AppLock;
import com.mg.kode.kodebrowser.ui.home.HomeActivity;
import com.mg.kode.kodebrowser.ui.onboarding.GdprActivity;
import com.mg.kode.kodebrowser.ui.onboarding.OnboardingActivity;
import com.mg.kode.kodebrowser.ui.settings.passcode.PassCodeActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("kode-preferences", 0);

    @Test
    public void firstRunGoesThroughConsentAndOnboardingToHome_secondStartGoesHome() throws Exception {
        assertEquals(GdprActivity.class.getName(), startAndWait().getComponent().getClassName());
        // Leaving the consent screen unanswered brings it back on the next start.
        Intent gdpr = startAndWait();
        assertEquals(GdprActivity.class.getName(), gdpr.getComponent().getClassName());
        assertEquals(6, waitForQuickLaunches());

        Activity consent = Robolectric.buildActivity(GdprActivity.class, gdpr).setup().get();
        consent.findViewById(R.id.btn_gdpr_agree).performClick();
        assertTrue(prefs.getBoolean(app.getString(R.string.preference_key_is_gdpr_shown), false));
        assertTrue(prefs.getBoolean(app.getString(R.string.preference_key_allow_data_collection), false));
        Intent onboarding = nextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), onboarding.getComponent().getClassName());

        Activity intro = Robolectric.buildActivity(OnboardingActivity.class, onboarding).setup().get();
        intro.findViewById(R.id.ib_onboard_next).performClick();
        assertEquals(1, ((ViewPager) intro.findViewById(R.id.vp_onboard_pager)).getCurrentItem());
        shadowOf(Looper.getMainLooper()).idle();
        intro.findViewById(R.id.tv_onboard_skip).performClick();
        assertEquals(HomeActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        Intent home = startAndWait();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertFalse(home.hasExtra(HomeActivity.EXTRA_START_LAUNCH_FLAG));
        HomeActivity shown = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        assertEquals(6, waitForQuickLaunches());
        // The defaults show in the order they were given, however the inserts ran.
        GridView grid = HomeFromStart.await(() -> {
            GridView tiles = shown.findViewById(R.id.quick_launch_grid);
            return tiles != null && tiles.getCount() == 6 ? tiles : null;
        });
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getCount(); i++) {
            titles.add(((UniqueWebPage) grid.getItemAtPosition(i)).getTitle());
        }
        assertEquals(Arrays.asList("Google", "Facebook", "Twitter", "Youtube", "Amazon", "Instagram"), titles);
    }

    @Test
    public void withPassCodeSetTheHomeIntentAsksForIt() throws Exception {
        prefs.edit().putBoolean(app.getString(R.string.preference_key_is_gdpr_shown), true)
                .putBoolean(app.getString(R.string.preference_key_is_onboarding_shown), true).apply();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        new AppLock(launch.preferenceManager, null, launch.remoteConfigManager).setPassCode("1357");

        Intent home = waitForNext();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra(HomeActivity.EXTRA_START_LAUNCH_FLAG, false));
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        assertEquals(PassCodeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private Intent startAndWait() throws InterruptedException {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        return waitForNext();
    }

    private Intent waitForNext() throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        for (int i = 0; i < 300 || System.currentTimeMillis() < end; i++) {
            Intent next = nextStartedActivity();
            if (next != null) return next;
            Thread.sleep(10);
        }
        throw new AssertionError("The launch screen started nothing");
    }

    private Intent nextStartedActivity() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return shadowOf(app).getNextStartedActivity();
    }

    private int waitForQuickLaunches() throws InterruptedException {
        KodeDatabase db = Room.databaseBuilder(app, KodeDatabase.class, "KodeDatabase").allowMainThreadQueries().build();
        int count = 0;
        for (int i = 0; i < 1000 && count < 6; i++) {
            Thread.sleep(20);
            count = db.webPageDao().getOldestFirst(UniqueWebPage.TYPE_QUICK_LAUNCH).size();
        }
        Thread.sleep(100);
        count = db.webPageDao().getOldestFirst(UniqueWebPage.TYPE_QUICK_LAUNCH).size();
        db.close();
        return count;
    }
}
