package com.lanmelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import com.lanmelix.core.security.SecureUtility;
import com.lanmelix.core.storage.SecuredPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The SDK's records whose rules run without its hidden strings (those that create no Logger as they load). */
@RunWith(RobolectricTestRunner.class)
public class SdkRecordsTest {

    private static MapConvertible<String, Object> record(String name) {
        return () -> Collections.singletonMap(name, (Object) 1);
    }

    @Test
    public void anEventLogIsAListOfRecords() {
        MapConvertible<String, Object> a = record("a"), b = record("b"), c = record("c");
        EventLog log = new EventLog();
        log.add(a);
        log.add(b);
        log.add(0, c);
        assertEquals(Arrays.asList(c, a, b), log);
        assertEquals(c, log.set(0, b));
        assertEquals(b, log.remove(0));
        assertEquals(Arrays.asList(a, b), log.subList(0, 2));
        assertFalse(log.contains(c));
    }

    @Test
    public void cookiesSortByLatestExpiryFirstAndAreEqualOnUrlExpiryAndSecurity() {
        Cookie soon = new Cookie("a", "https://one.test/", 100L, false, "1");
        Cookie late = new Cookie("b", "https://two.test/", 300L, true, "2");
        Cookie middle = new Cookie("c", "https://three.test/", 200L, false, "3");
        List<Cookie> cookies = new ArrayList<>(Arrays.asList(soon, late, middle));
        Collections.sort(cookies);
        assertEquals(Arrays.asList(late, middle, soon), cookies);

        assertEquals(soon, new Cookie("other", "https://one.test/", 100L, false, "other"));
        assertNotEquals(soon, new Cookie("a", "https://one.test/", 100L, true, "1"));
        assertNotEquals(soon, new Cookie("a", "https://one.test/x", 100L, false, "1"));
    }

    @Test
    public void latencyStatsAreEqualOnCountsAndMeanLatency() {
        LatencyStats first = new LatencyStats(7);
        first.record(true, 100);
        first.record(false, 300);
        LatencyStats sameMean = new LatencyStats(7);
        sameMean.record(false, 250);
        sameMean.record(true, 150);
        LatencyStats bothSucceeded = new LatencyStats(7);
        bothSucceeded.record(true, 100);
        bothSucceeded.record(true, 300);
        LatencyStats otherCode = new LatencyStats(8);
        otherCode.record(true, 100);
        otherCode.record(false, 300);

        assertEquals(first, sameMean);
        assertNotEquals(first, bothSucceeded);
        assertNotEquals(first, otherCode);
    }

    @Test
    public void aModuleDescriptorNeedsAWellFormedPackageName() {
        ModuleDescriptor app = new ModuleDescriptor("com.example.app", "1.0", "App", 5L, 10L, false, false, false);
        assertEquals(app, new ModuleDescriptor("com.example.app", "1.0", "App", 5L, 10L, false, false, false));
        assertNotEquals(app, new ModuleDescriptor("com.example.app", "1.0", "App", 5L, 11L, false, false, false));
        ModuleDescriptor disabled = new ModuleDescriptor("com.example.app", "1.0", "App", 5L, 10L, false, false, false);
        disabled.setEnabled(false);
        assertNotEquals(app, disabled);
        // refused (the refusal's message is a hidden string, so the exception's kind is not checked)
        assertThrows(RuntimeException.class,
                () -> new ModuleDescriptor("com..app", "1.0", "App", 5L, 10L, false, false, false));
        assertThrows(RuntimeException.class,
                () -> new ModuleDescriptor("1com.app", "1.0", "App", 5L, 10L, false, false, false));
    }

    @Test
    public void securedPreferencesKeepValuesEncryptedAndCommitStagedValuesTogether() {
        SharedPreferences stored = ApplicationProvider.getApplicationContext()
                .getSharedPreferences("secured", Context.MODE_PRIVATE);
        SecuredPreferences preferences = new SecuredPreferences(stored, new SecureUtility("secret"), true);
        preferences.commitString("id", "device-1");
        assertEquals("device-1", preferences.getString("id", null));
        assertNotEquals("device-1", stored.getString("id", null));
        assertEquals("device-1", new SecuredPreferences(stored, new SecureUtility("secret"), true).getString("id", null));

        preferences.putIntValue("count", 3);
        assertEquals(0, preferences.getInt("count", 0));
        preferences.commitAllValues();
        assertEquals(3, preferences.getInt("count", 0));
        preferences.removeValue("id");
        assertFalse(preferences.containsKey("id"));
        assertTrue(preferences.getBoolean("flag", Boolean.TRUE));
    }
}
