package com.mg.kode.kodebrowser.data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import androidx.test.core.app.ApplicationProvider;

import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.managers.ResourceProvider;
import com.mg.kode.kodebrowser.ui.files.FilesViewModel.ListMode;
import com.mg.kode.kodebrowser.ui.files.FilesViewModel.Sort;
import com.mg.kode.kodebrowser.ui.files.FilesViewModel.SortOrder;

import java.util.EnumMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferenceManagerTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private final SharedPreferences preferences = context.getSharedPreferences("kode-preferences", Context.MODE_PRIVATE);
    private final IPreferenceManager manager = new PreferenceManager(context, preferences, new ResourceProvider(context));

    @Test
    public void settingsScreenValuesAreReadUnderTheirKeysAndDefaultsReturnAfterAClear() {
        assertTrue(manager.isCookiesAllowed());
        assertFalse(manager.isDesktopUserAgent());
        assertEquals(-1, manager.getLaunchNumberAfterSubscription());
        assertEquals(-1, manager.getLastShownInterstitialIndex());

        preferences.edit()
                .putBoolean(context.getString(R.string.preference_key_accept_cookies), false)
                .putString(context.getString(R.string.preference_key_user_agent), "desktop")
                .apply();
        manager.setLaunchNumberAfterSubscription(1);
        manager.setGottaShowExpiredScreen(true);
        assertFalse(manager.isCookiesAllowed());
        assertTrue(manager.isDesktopUserAgent());
        assertEquals(1, manager.getLaunchNumberAfterSubscription());
        assertTrue(manager.isGottaShowExpiredScreen());

        // Restoring the defaults in settings clears the file; nothing is kept in memory here.
        preferences.edit().clear().apply();
        assertTrue(manager.isCookiesAllowed());
        assertEquals(-1, manager.getLaunchNumberAfterSubscription());
        assertFalse(manager.isGottaShowExpiredScreen());
    }

    @Test
    public void filesScreenSettingsAreReadBackAsSaved() {
        assertNull(manager.getFilesSort());
        assertNull(manager.getSortOrders());
        Map<Sort, SortOrder> orders = new EnumMap<>(Sort.class);
        orders.put(Sort.NAME, SortOrder.DESC);
        orders.put(Sort.SIZE, SortOrder.ASC);
        orders.put(Sort.DATE, SortOrder.ASC);

        manager.setFilesScreenSettings("VIDEO", new Pair<>(Sort.NAME, SortOrder.DESC), orders, ListMode.TILES);

        IPreferenceManager later = new PreferenceManager(context, preferences, new ResourceProvider(context));
        assertEquals("VIDEO", later.getSavedFilter());
        assertEquals(new Pair<>(Sort.NAME, SortOrder.DESC), later.getFilesSort());
        assertEquals(orders, later.getSortOrders());
        assertEquals("TILES", later.getListMode());
    }
}
