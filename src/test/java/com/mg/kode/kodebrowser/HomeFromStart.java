package com.mg.kode.kodebrowser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.room.Room;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import com.mg.kode.kodebrowser.data.local.KodeDatabase;
import com.mg.kode.kodebrowser.data.model.UniqueWebPage;
import com.mg.kode.kodebrowser.ui.home.HomeActivity;
import com.mg.kode.kodebrowser.ui.launch.LaunchActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: the app started from LaunchActivity up to HomeActivity (consent and onboarding
 * answered before), the screens its menu opens, and the app's database opened beside it to look at.
 * The screens work on io threads, so checks wait for their results.
 */
public class HomeFromStart extends ExternalResource {

    public final Application app = RuntimeEnvironment.getApplication();
    public KodeDatabase database;
    public HomeActivity home;

    @Override
    protected void before() {
        app.getSharedPreferences("kode-preferences", 0).edit()
                .putBoolean(app.getString(R.string.preference_key_is_gdpr_shown), true)
                .putBoolean(app.getString(R.string.preference_key_is_onboarding_shown), true).apply();
        database = Room.databaseBuilder(app, KodeDatabase.class, "KodeDatabase").allowMainThreadQueries().build();
        // The manifest's provider, which Android creates as the app's process starts (Robolectric does not)
        Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
    }

    @Override
    protected void after() {
        database.close();
        FirebaseApp.clearInstancesForTest();
    }

    public HomeActivity start() throws InterruptedException {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        home = Robolectric.buildActivity(HomeActivity.class, StartApp.nextStartedActivity(app)).setup().get();
        return home;
    }

    /**
     * Taps the home menu's item and shows the screen it starts.
     */
    public <T extends Activity> T open(int menuItem, Class<T> screen) throws InterruptedException {
        shadowOf(home).clickMenuItem(menuItem);
        return Robolectric.buildActivity(screen, StartApp.nextStartedActivity(app)).setup().get();
    }

    /**
     * Hands the screen's result to HomeActivity, as the system does when the screen finishes.
     */
    public void returnResult(Activity screen) {
        shadowOf(home).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    public List<String> urls(int type) {
        List<String> urls = new ArrayList<>();
        for (UniqueWebPage page : database.webPageDao().getNewestFirst(type)) {
            urls.add(page.getUrl());
        }
        return urls;
    }

    public static void await(BooleanSupplier condition) {
        await(() -> condition.getAsBoolean() ? true : null);
    }

    /**
     * Runs the main looper until value gives one (or condition holds): 30 s of its clock, then up to
     * 30 s of real time for background work (database, server, downloads) on a slow machine.
     */
    public static <T> T await(Supplier<T> value) {
        long end = System.currentTimeMillis() + 30_000;
        for (int i = 0; i < 300 || System.currentTimeMillis() < end; i++) {
            T got = value.get();
            if (got != null) return got;
            if (i < 300) idle();
            else shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("Still not so after 30 s");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * The title and address of each row of a list of pages.
     */
    public static List<String> rows(ViewGroup list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.page_title)).getText() + " "
                    + ((TextView) row.findViewById(R.id.page_url)).getText());
        }
        return rows;
    }

    public static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
