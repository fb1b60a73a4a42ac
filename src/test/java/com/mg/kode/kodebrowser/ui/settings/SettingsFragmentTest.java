package com.mg.kode.kodebrowser.ui.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.mg.kode.kodebrowser.HomeFromStart.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.lanmelix.Metro;
import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.StartApp;
import com.mg.kode.kodebrowser.service.DownloadService;
import com.mg.kode.kodebrowser.ui.dialog.SimpleConfirmationDialog;
import com.mg.kode.kodebrowser.ui.home.HomeActivity;
import com.mg.kode.kodebrowser.ui.launch.LaunchActivity;
import com.mg.kode.kodebrowser.ui.launch.RateUsActivity;
import com.mg.kode.kodebrowser.ui.settings.passcode.PassCodeActivity;
import com.mg.kode.kodebrowser.utils.FileUtils;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.geckoview.StorageController;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("kode-preferences", 0);
    private SettingsActivity activity;

    @Before
    public void firstRunIsOver() {
        prefs.edit().putBoolean(app.getString(R.string.preference_key_is_gdpr_shown), true)
                .putBoolean(app.getString(R.string.preference_key_is_onboarding_shown), true).apply();
    }

    @Test
    public void homeMenuOpensSettingsWhoseSupportRowsOpenTheirScreens() throws Exception {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        Intent home = StartApp.nextStartedActivity(app);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        shadowOf(Robolectric.buildActivity(HomeActivity.class, home).setup().get()).clickMenuItem(R.id.menu_settings);
        activity = Robolectric.buildActivity(SettingsActivity.class, next()).setup().get();
        assertEquals(app.getString(R.string.menu_settings), activity.mToolbar.getTitle());

        Intent support = click(R.string.preference_key_privacy_policy);
        SupportUrlActivity page = Robolectric.buildActivity(SupportUrlActivity.class, support).setup().get();
        assertEquals("https://www.app-site.example/privacy-policy", shadowOf(page.webView).getLastLoadedUrl());

        Intent email = click(R.string.preference_key_report_bug).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:", email.getDataString());
        assertEquals("support@app-site.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("Network: connected"));

        Activity rate = Robolectric.buildActivity(RateUsActivity.class, click(R.string.preference_key_rate)).setup().get();
        rate.findViewById(R.id.rate_us_rate).performClick();
        assertEquals(app.getString(R.string.store_listing_url), next().getDataString());
        assertTrue(rate.isFinishing());
    }

    @Test
    public void eachClearAsksFirstAndClearsWhatItNamesOnlyWhenConfirmed() throws Exception {
        SettingsFragment fragment = openSettings();
        StorageController storage = fragment.geckoRuntime.getStorageController();
        fragment.historiesRepository.addHistory("https://example.com/", "Example");
        while (histories(fragment) == 0) Thread.sleep(10);

        answer(R.string.preference_key_clear_all, DialogInterface.BUTTON_NEGATIVE);
        answer(R.string.preference_key_clear_history, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, storage.getClearedFlags());
        assertEquals(1, histories(fragment));

        answer(R.string.preference_key_clear_passwords, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1 << 5, storage.getClearedFlags());
        answer(R.string.preference_key_clear_cookies, DialogInterface.BUTTON_POSITIVE);
        assertEquals(471 | 1 << 5, storage.getClearedFlags());
        answer(R.string.preference_key_clear_history, DialogInterface.BUTTON_POSITIVE);
        for (int i = 0; i < 3000 && histories(fragment) > 0; i++) Thread.sleep(10);
        assertEquals(0, histories(fragment));
        answer(R.string.preference_key_clear_all, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1015, storage.getClearedFlags());
    }

    @Test
    public void restoreDefaultsKeepsTheFirstRunFlagsAndAsksForThePassCodeWhenOneIsSet() {
        String wifi = app.getString(R.string.preference_key_use_wifi);
        String engine = app.getString(R.string.preference_key_search_engine);
        String passcode = app.getString(R.string.preference_key_passcode_enabled);
        prefs.edit().putBoolean(wifi, true).putString(engine, "Bing").putBoolean(passcode, true).apply();
        openSettings();

        answer(R.string.preference_key_restore_defaults, DialogInterface.BUTTON_POSITIVE);
        Intent askPassCode = shadowOf(activity).getNextStartedActivity();
        assertEquals(PassCodeActivity.class.getName(), askPassCode.getComponent().getClassName());
        assertTrue(prefs.getBoolean(wifi, false));

        shadowOf(activity).receiveResult(askPassCode, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.getBoolean(wifi, true));
        assertFalse(prefs.getBoolean(passcode, true));
        assertEquals("Google", prefs.getString(engine, null));
        assertTrue(prefs.getBoolean(app.getString(R.string.preference_key_is_gdpr_shown), false));
        assertTrue(prefs.getBoolean(app.getString(R.string.preference_key_is_onboarding_shown), false));
    }

    @Test
    public void restoreDefaultsDuringADownloadFromTheAppsStartRestoresAndTheDownloadGoesOn() throws Exception {
        String engine = app.getString(R.string.preference_key_search_engine);
        prefs.edit().putString(engine, "Bing").apply();
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[300_000])).throttleBody(4096, 100, TimeUnit.MILLISECONDS));
            DownloadService service = StartApp.hostDownloadService(app);
            Robolectric.buildActivity(LaunchActivity.class).setup();
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, StartApp.nextStartedActivity(app)).setup().get();
            // As a page link's Download starts it, handed to the running service as Android would.
            DownloadService.startDownload(app, server.url("/movie.mp4").toString(), "", null);
            service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
            await(() -> service.getCurrentProgress().containsKey(1L));

            shadowOf(home).clickMenuItem(R.id.menu_settings);
            activity = Robolectric.buildActivity(SettingsActivity.class, StartApp.nextStartedActivity(app, SettingsActivity.class)).setup().get();
            assertTrue(service.getCurrentProgress().containsKey(1L));
            answer(R.string.preference_key_restore_defaults, DialogInterface.BUTTON_POSITIVE);
            assertEquals("Google", prefs.getString(engine, null));

            File movie = new File(FileUtils.getDownloadDirectory(app), "movie.mp4");
            await(() -> movie.length() == 300_000 && !service.getCurrentProgress().containsKey(1L));
        }
    }

    @Test
    public void dataCollectionTurnsAnalyticsOnAndOff_storageOffersNoMissingSdCard() {
        SettingsFragment fragment = openSettings();
        Preference collect = fragment.findPreference(app.getString(R.string.preference_key_allow_data_collection));
        assertTrue(collect.isVisible());

        collect.performClick();
        assertFalse(GoogleAnalytics.getInstance(app).getAppOptOut());
        collect.performClick();
        assertTrue(GoogleAnalytics.getInstance(app).getAppOptOut());

        ListPreference storage = fragment.findPreference(app.getString(R.string.preference_storage_location));
        assertArrayEquals(new CharSequence[]{app.getString(R.string.location_internal_storage)}, storage.getEntryValues());
    }

    @Test
    public void dataCollectionSwitchFromTheAppsStartStopsAndStartsMetroAndTheAppKeepsRunning() throws Exception {
        prefs.edit().putBoolean(app.getString(R.string.preference_key_allow_data_collection), true).apply();
        Robolectric.buildActivity(LaunchActivity.class).setup();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, StartApp.nextStartedActivity(app)).setup().get();
        assertTrue(Metro.isRunning(app));
        shadowOf(home).clickMenuItem(R.id.menu_settings);
        activity = Robolectric.buildActivity(SettingsActivity.class, next()).setup().get();
        Preference collect = fragment().findPreference(app.getString(R.string.preference_key_allow_data_collection));

        collect.performClick();
        assertFalse(Metro.isRunning(app));
        collect.performClick();
        assertTrue(Metro.isRunning(app));
        assertFalse(activity.isFinishing() || home.isFinishing());
        // the SDK fails to load on its empty string tables; Metro keeps that from the app
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Metro")) {
            assertTrue(item.throwable instanceof LinkageError);
        }
        assertFalse(ShadowLog.getLogsForTag("Metro").isEmpty());
    }

    private int histories(SettingsFragment fragment) {
        return fragment.historiesRepository.getAllHistories().subscribeOn(Schedulers.io()).blockingGet().size();
    }

    private SettingsFragment openSettings() {
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        return fragment();
    }

    private SettingsFragment fragment() {
        return (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings_container);
    }

    private Intent click(int key) {
        fragment().findPreference(app.getString(key)).performClick();
        return next();
    }

    private void answer(int key, int button) {
        fragment().findPreference(app.getString(key)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SimpleConfirmationDialog dialog = (SimpleConfirmationDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(SimpleConfirmationDialog.TAG);
        ((AlertDialog) dialog.getDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }
}
