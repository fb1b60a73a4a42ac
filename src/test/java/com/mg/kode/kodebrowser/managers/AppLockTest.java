package com.mg.kode.kodebrowser.managers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.mg.kode.kodebrowser.data.local.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

    private Context context;
    private AppLock appLock;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        appLock = newAppLock();
    }

    private AppLock newAppLock() {
        PreferenceManager preferences = new PreferenceManager(context,
                context.getSharedPreferences("kode-preferences", Context.MODE_PRIVATE), new ResourceProvider(context));
        return new AppLock(preferences, null, new RemoteConfigManager());
    }

    @Test
    public void passCodeAndSecretQuestionAreKeptAndCheckedUntilTheCodeIsRemoved() {
        assertFalse(appLock.isPassCodeSet());
        assertFalse(appLock.checkPassCode("1234"));

        appLock.setPassCode("1234");
        appLock.setSecretQuestion("First pet?", "Rex");

        AppLock afterRestart = newAppLock();
        assertTrue(afterRestart.isPassCodeSet());
        assertTrue(afterRestart.checkPassCode("1234"));
        assertFalse(afterRestart.checkPassCode("4321"));
        assertTrue(afterRestart.isPassCodeSecretQuestionSet());
        assertTrue(afterRestart.checkSecretAnswer(" rex "));
        assertFalse(afterRestart.checkSecretAnswer("Max"));

        afterRestart.setPassCode(null);
        assertFalse(appLock.isPassCodeSet());
        assertFalse(appLock.checkPassCode("1234"));
    }
}
