package com.mg.kode.kodebrowser.ui.settings.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.SwitchPreferenceCompat;

import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.StartApp;
import com.mg.kode.kodebrowser.data.local.PreferenceManager;
import com.mg.kode.kodebrowser.managers.AbstractAppLock;
import com.mg.kode.kodebrowser.managers.AppLock;
import com.mg.kode.kodebrowser.managers.ResourceProvider;
import com.mg.kode.kodebrowser.ui.home.HomeActivity;
import com.mg.kode.kodebrowser.ui.launch.LaunchActivity;
import com.mg.kode.kodebrowser.ui.settings.SettingsActivity;
import com.mg.kode.kodebrowser.ui.settings.SettingsFragment;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PassCodeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /** The app's own lock over the app's preferences, to set up and read what the screens did. */
    private final AppLock appLock = new AppLock(new PreferenceManager(app,
            app.getSharedPreferences("kode-preferences", 0), new ResourceProvider(app)), null, null);

    @Test
    public void codeEnabledInSettingsIsAskedForAtTheNextStart_thenHomeAsksForASecurityQuestion() throws Exception {
        app.getSharedPreferences("kode-preferences", 0).edit()
                .putBoolean(app.getString(R.string.preference_key_is_gdpr_shown), true)
                .putBoolean(app.getString(R.string.preference_key_is_onboarding_shown), true).apply();
        Robolectric.buildActivity(LaunchActivity.class).setup();
        HomeActivity firstHome = Robolectric.buildActivity(HomeActivity.class, StartApp.nextStartedActivity(app)).setup().get();
        shadowOf(firstHome).clickMenuItem(R.id.menu_settings);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        SwitchPreferenceCompat passCodeSwitch = ((SettingsFragment) settings.getSupportFragmentManager()
                .findFragmentById(R.id.settings_container)).findPreference(app.getString(R.string.preference_key_passcode_enabled));
        passCodeSwitch.performClick();
        Intent enableIntent = shadowOf(app).getNextStartedActivity();
        PassCodeActivity enable = open(enableIntent);
        type(enable, "1357");
        type(enable, "2468");
        assertEquals(app.getString(R.string.passcode_mismatch), enable.passCodeTitle.getText().toString());
        assertFalse(appLock.isPassCodeSet());
        type(enable, "1357");
        type(enable, "1357");
        shadowOf(settings).receiveResult(enableIntent, shadowOf(enable).getResultCode(), null);
        assertTrue(passCodeSwitch.isChecked());
        close(enable);

        Robolectric.buildActivity(LaunchActivity.class).setup();
        Intent home = StartApp.nextStartedActivity(app);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(PassCodeActivity.class.getName(), lock.getComponent().getClassName());
        PassCodeActivity check = open(lock);
        type(check, "1358");
        assertFalse(check.isFinishing());
        assertEquals(app.getString(R.string.passcode_wrong), check.passCodeTitle.getText().toString());
        type(check, "1357");
        close(check);

        AlertDialog question = dialog(homeActivity, "SecurityQuestionDialog");
        ((EditText) question.findViewById(R.id.security_question)).setText("First pet?");
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(appLock.isPassCodeSecretQuestionSet());
        ((EditText) question.findViewById(R.id.security_answer)).setText("Rex");
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("First pet?", appLock.getSecretQuestion());
    }

    @Test
    public void disableAndChangeNeedTheCode() {
        appLock.setPassCode("1357");
        PassCodeActivity disable = open(PassCodeActivity.getSettingsDisableIntent(app, AbstractAppLock.Companion.getDISABLE_PINLOCK()));
        type(disable, "7531");
        assertFalse(disable.isFinishing());
        assertTrue(appLock.checkPassCode("1357"));
        type(disable, "1357");
        assertTrue(disable.isFinishing());
        assertFalse(appLock.isPassCodeSet());

        appLock.setPassCode("1357");
        PassCodeActivity change = open(PassCodeActivity.getIntent(app, AbstractAppLock.Companion.getCHANGE_PIN()));
        type(change, "2468");
        assertEquals(app.getString(R.string.passcode_wrong), change.passCodeTitle.getText().toString());
        type(change, "1357");
        type(change, "2468");
        type(change, "2468");
        assertTrue(change.isFinishing());
        assertTrue(appLock.checkPassCode("2468"));
    }

    @Test
    public void rightSecurityAnswerLetsTheUserSetANewCode_aWrongOneDoesNot() {
        appLock.setPassCode("1357");
        PassCodeActivity lock = open(PassCodeActivity.getIntent(app, AbstractAppLock.Companion.getDISABLE_PINLOCK()));
        assertEquals(View.INVISIBLE, lock.forgotPassword.getVisibility());
        assertEquals(View.INVISIBLE, lock.biometricKey.getVisibility());

        appLock.setSecretQuestion("First pet?", "Rex");
        lock = open(PassCodeActivity.getIntent(app, AbstractAppLock.Companion.getDISABLE_PINLOCK()));
        lock.forgotPassword.performClick();
        AlertDialog answer = dialog(lock, "AnswerSecurityQuestionDialog");
        ((EditText) answer.findViewById(R.id.security_answer)).setText("Max");
        answer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(answer.isShowing());
        ((EditText) answer.findViewById(R.id.security_answer)).setText(" rex ");
        answer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(answer.isShowing());
        assertTrue(appLock.checkPassCode("1357"));
        type(lock, "2468");
        type(lock, "2468");
        assertTrue(lock.isFinishing());
        assertTrue(appLock.checkPassCode("2468"));
    }

    private final Map<Activity, ActivityController<?>> shown = new HashMap<>();

    private PassCodeActivity open(Intent intent) {
        ActivityController<PassCodeActivity> controller = Robolectric.buildActivity(PassCodeActivity.class, intent).setup();
        shown.put(controller.get(), controller);
        return controller.get();
    }

    /** The screen closed itself; it is destroyed, as the system would. */
    private void close(Activity activity) {
        assertTrue(activity.isFinishing());
        shown.get(activity).pause().stop().destroy();
    }

    /** Taps the keys one by one; ButterKnife's debounce lets the next tap through once the looper ran. */
    private static void type(Activity activity, String code) {
        int[] keys = {R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4, R.id.key_5, R.id.key_6,
                R.id.key_7, R.id.key_8, R.id.key_9};
        for (char digit : code.toCharArray()) {
            activity.findViewById(keys[digit - '0']).performClick();
            idle();
        }
    }

    private static AlertDialog dialog(FragmentActivity activity, String tag) {
        idle();
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag + " is not shown", fragment);
        return (AlertDialog) fragment.getDialog();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
