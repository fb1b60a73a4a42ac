/*
 * Builds and drives the app's settings screen from an XML preference resource bound to the
 * "kode-preferences" file, attaching a change or click listener to each preference it finds. Most
 * change listeners log an analytics event and return whether the new value should be stored; some
 * also push the value into the GeckoView runtime, the analytics libraries or the hosting activity.
 * Destructive actions go through a confirmation dialog whose target is this fragment, and passcode
 * flows launch PassCodeActivity for a result. Both kinds of result come back through
 * onActivityResult, which branches on the request code. The passcode switch and its two dependent
 * preferences are rebuilt from the stored flag whenever a passcode result returns.
 */
package com.mg.kode.kodebrowser.ui.settings;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.HistoriesRepository;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.managers.AbstractAppLock;
import com.mg.kode.kodebrowser.managers.AnalyticsManager;
import com.mg.kode.kodebrowser.managers.ConsentInformationManager;
import com.mg.kode.kodebrowser.managers.KodeUserManager;
import com.mg.kode.kodebrowser.managers.NetworkManager;
import com.mg.kode.kodebrowser.ui.base.BaseActivity;
import com.mg.kode.kodebrowser.ui.dialog.SimpleConfirmationDialog;
import com.mg.kode.kodebrowser.ui.home.browser.tutorial.DownloadTutorialActivity;
import com.mg.kode.kodebrowser.ui.launch.RateUsActivity;
import com.mg.kode.kodebrowser.ui.settings.passcode.PassCodeActivity;
import com.mg.kode.kodebrowser.ui.store.SubscriptionsActivity;
import com.mg.kode.kodebrowser.utils.CookieUtils;
import com.mg.kode.kodebrowser.utils.FileUtils;
import com.lanmelix.Metro;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import javax.inject.Inject;

import org.mozilla.geckoview.ContentBlocking;
import org.mozilla.geckoview.GeckoRuntime;

import timber.log.Timber;

/**
 * Fragment is used to control all of the app preferences
 */
@AndroidEntryPoint
public class SettingsFragment extends Hilt_SettingsFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Dialog request codes, passed to setTargetFragment so that onActivityResult can tell which
     * confirmation came back; they must stay distinct from each other and from the activity
     * request codes below.
     */
    public static final int RESTORE_DEFAULTS_DIALOG_REQUEST = 10;
    public static final int CLEAR_PASSWORDS_DIALOG_REQUEST = 11;
    public static final int CLEAR_HISTORY_DIALOG_REQUEST = 12;
    public static final int CLEAR_COOKIES_DIALOG_REQUEST = 13;
    public static final int CLEAR_ALL_DIALOG_REQUEST = 14;

    /**
     * Request codes for activities started with startActivityForResult; the numbers differ from
     * the dialog codes so one onActivityResult can branch on both.
     */
    public static final int PASSCODE_SETTINGS_REQUEST = 110;
    public static final int PASSCODE_RESTORE_DEFAULTS_REQUEST = 111;
    public static final int REMOVE_ADS_SETTINGS_REQUEST = 120;

    /**
     * Injected collaborators; each is available only after Hilt injection, so none may be used
     * before the fragment is attached.
     */
    @Inject SharedPreferences sharedPreferences;
    @Inject HistoriesRepository historiesRepository;
    @Inject IPreferenceManager appPreferenceManager;
    @Inject AnalyticsManager analyticsManager;
    @Inject GoogleAnalytics googleAnalytics;
    @Inject FirebaseAnalytics firebaseAnalytics;
    @Inject KodeUserManager userManager;
    @Inject GeckoRuntime geckoRuntime;
    @Inject NetworkManager networkManager;

    /**
     * Looked up again on every setupPasscodeCategory call, so after a passcode result these point
     * at whatever the current preference screen holds.
     */
    private PreferenceCategory mGeneralCategory;
    private SwitchPreferenceCompat mPasscodeEnabledSwitch;
    private PreferenceCategory mSecurityCategory;

    /**
     * Kept as fields because their click handlers need them after setup.
     */
    private SwitchPreferenceCompat removeAds;
    private Preference upgradePremium;

    private Preference share;
    private Preference feedback;
    private Preference rateUs;

    private static final int DAY = 86400000;

    /**
     * Constructs a new instance of the {@link SettingsFragment}.
     *
     * @return Fragment for controlling app settings.
     */
    public static SettingsFragment newInstance() {
        // No arguments are set, so PreferenceFragmentCompat inflates from the root of the
        // preference XML.
        return new SettingsFragment();
    }

    public static SettingsFragment newInstance(String rootKey) {
        SettingsFragment fragment = new SettingsFragment();
        Bundle bundle = new Bundle();
        // This key string is the one PreferenceFragmentCompat reads as its preference root, so the
        // fragment opens the nested screen whose key is rootKey instead of the top level.
        bundle.putString("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT", rootKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener is registered only when the host extends BaseActivity;
        // onSharedPreferenceChanged does nothing, so registration has no effect on behaviour.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        }
        if (getActivity() == null) return;
        // The host is cast to SettingsActivity, which receives the fragment tag so it can set its
        // title to match the screen shown; any other host would throw ClassCastException.
        Objects.requireNonNull(getActivity());
        ((SettingsActivity) getActivity()).switchTitle(getTag());
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A confirmed restore needs the current passcode first when one is enabled; the
        // PassCodeActivity result then arrives as PASSCODE_RESTORE_DEFAULTS_REQUEST and only
        // RESULT_OK goes on to restoreDefaults.
        if (requestCode == RESTORE_DEFAULTS_DIALOG_REQUEST && resultCode == SimpleConfirmationDialog.RESULT_CONFIRMED) {
            if (sharedPreferences.getBoolean(getString(R.string.preference_key_passcode_enabled), false)) {
                startActivityForResult(PassCodeActivity.getIntent(getContext(),
                        AbstractAppLock.Companion.getDISABLE_PINLOCK()), PASSCODE_RESTORE_DEFAULTS_REQUEST);
            } else {
                restoreDefaults();
            }
        }
        // Each clear branch requires both its own request code and RESULT_CONFIRMED, so a
        // cancelled dialog does nothing.
        if (requestCode == CLEAR_PASSWORDS_DIALOG_REQUEST && resultCode == SimpleConfirmationDialog.RESULT_CONFIRMED) {
            clearPasswords();
            Toast.makeText(getContext(), R.string.clear_passwords_confirmation,
                    Toast.LENGTH_SHORT).show();
        }
        if (requestCode == CLEAR_HISTORY_DIALOG_REQUEST && resultCode == SimpleConfirmationDialog.RESULT_CONFIRMED) {
            clearHistory();
            Toast.makeText(getContext(), R.string.clear_history_confirmation,
                    Toast.LENGTH_SHORT).show();
        }
        if (requestCode == CLEAR_COOKIES_DIALOG_REQUEST && resultCode == SimpleConfirmationDialog.RESULT_CONFIRMED) {
            clearCookies();
            Toast.makeText(getContext(), R.string.clear_cookies_confirmation,
                    Toast.LENGTH_SHORT).show();
        }
        // Clear-all runs the three single clears and then one more GeckoView clearData with its
        // own mask; unlike the single clears it shows no toast.
        if (requestCode == CLEAR_ALL_DIALOG_REQUEST && resultCode == SimpleConfirmationDialog.RESULT_CONFIRMED) {
            clearPasswords();
            clearHistory();
            clearCookies();
            geckoRuntime.getStorageController().clearData(1L << 9L);
        }
        // Runs for every result code, including a cancelled PassCodeActivity. The switch is set to
        // whether a PIN is really installed; setupPasscodeCategory then rebuilds the dependent
        // preferences from that stored value and re-attaches the change listener. Example: the
        // user turns the switch on, then backs out of PIN entry; isPinCodeActuallyInstalled is
        // false, so the switch goes back off and Change passcode and biometrics are removed.
        if (requestCode == PASSCODE_SETTINGS_REQUEST) {
            mPasscodeEnabledSwitch.setOnPreferenceChangeListener(null);
            final boolean pinCodeActuallyInstalled = appPreferenceManager.isPinCodeActuallyInstalled();
            mPasscodeEnabledSwitch.setChecked(pinCodeActuallyInstalled);
            setupPasscodeCategory();
        }
        // Only a successful passcode check leads to restoreDefaults; any other result leaves every
        // setting as it was.
        if (requestCode == PASSCODE_RESTORE_DEFAULTS_REQUEST && resultCode == android.app.Activity.RESULT_OK) {
            restoreDefaults();
        }
    }

    @Override public void onCreatePreferencesFix(Bundle savedInstanceState, String rootKey) {
        // The file name must be set before inflation so that every preference reads and writes
        // "kode-preferences" rather than the default shared preferences file.
        final PreferenceManager preferenceManager = getPreferenceManager();
        preferenceManager.setSharedPreferencesName("kode-preferences");
        setPreferencesFromResource(R.xml.preferences, rootKey);

        // Every setup step looks up its preferences by key and skips any that are absent, so the
        // same code works for the root screen and for nested screens that hold only some keys.
        setupGeneralCategory();
        setupSupportCategory();
        setupAboutCategory();
        setupPasscodeCategory();
        setupClickablePreferences();
        setUpRemoveAds();
        setUpgradePremium();

        //Initialize restore defaults dialog
        final Preference restoreDefaults = preferenceManager
                .findPreference(getString(R.string.preference_key_restore_defaults));
        // setupClickablePreferences has already given this preference a listener; this one
        // replaces it. Both lead to onRestoreDefaultsClick.
        if (restoreDefaults != null) {
            restoreDefaults.setOnPreferenceClickListener(this::onRestoreDefaultsPreferenceClick);
        }

        final SwitchPreferenceCompat collectDataCheckPref = findPreference(getString(R.string.preference_key_allow_data_collection));
        if (collectDataCheckPref != null) {
            // The data collection switch is shown only when the consent manager reports the device
            // as in the EEA or of unknown location; its change listener is attached whether or not
            // it is visible.
            if (ConsentInformationManager.getInstance().isRequestLocationInEeaOrUnknown(getActivity())) {
                collectDataCheckPref.setVisible(true);
            } else {
                collectDataCheckPref.setVisible(false);
            }
            collectDataCheckPref.setOnPreferenceChangeListener(this::onDataCollectionChanged);
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The list view is created by the superclass; only the divider is changed afterwards.
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        // Removes divider
        setDivider(new ColorDrawable(Color.TRANSPARENT));

        return view;
    }

    /**
     * Initializes the general category preferences
     */
    private void setupGeneralCategory() {
        // Kept in a field so the save passwords switch can be removed from this category below.
        mGeneralCategory = findPreference(getString(R.string.preference_key_category_general));

        final ListPreference searchEngine = findPreference(getString(R.string.preference_key_search_engine));
        if (searchEngine != null) {
            searchEngine.setOnPreferenceChangeListener(this::onSearchEngineChanged);
        }

        final ListPreference userAgent = findPreference(getString(R.string.preference_key_user_agent));
        if (userAgent != null) {
            userAgent.setOnPreferenceChangeListener(this::onUserAgentChanged);
        }

        final SwitchPreferenceCompat acceptCookies = findPreference(getString(R.string.preference_key_accept_cookies));
        if (acceptCookies != null) {
            acceptCookies.setOnPreferenceChangeListener(this::onAcceptCookiesChanged);
        }

        final SwitchPreferenceCompat savePasswords = findPreference(getString(R.string.preference_key_save_passwords));
        // Both the category and the switch must exist; if they do, the save passwords switch is
        // taken off the screen rather than hidden.
        if (mGeneralCategory != null && savePasswords!= null) {
            mGeneralCategory.removePreference(savePasswords);
        }

        final SwitchPreferenceCompat useWifi = findPreference(getString(R.string.preference_key_use_wifi));
        if (useWifi != null) {
            useWifi.setOnPreferenceChangeListener(this::onUseWifiChanged);
        }

        final ListPreference storageLocation = findPreference(getString(R.string.preference_storage_location));
        if (storageLocation != null) {
            // Without an SD card the list is cut down to one entry, with the internal storage
            // label used as both entry and value, so the SD card branch of
            // onStorageLocationChanged cannot be chosen.
            if (!FileUtils.hasSdCard(getContext())) {
                storageLocation.setEntries(new String[]{getString(R.string.location_internal_storage)});
                storageLocation.setEntryValues(new String[]{getString(R.string.location_internal_storage)});
            }
            // The lambda captures storageLocation so that the permission callback can write the
            // value later, after this listener has already returned.
            storageLocation.setOnPreferenceChangeListener((preference, newValue) -> onStorageLocationChanged(storageLocation, preference, newValue));
        }

        //noinspection Convert2Lambda
        final SwitchPreferenceCompat vibrateCheckPref = findPreference(getString(R.string.preference_key_vibrate_when_dl_is_finished));
        if (vibrateCheckPref != null) {
            // Accepts every change, so the toggle is always stored and nothing else runs.
            vibrateCheckPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    return true;
                }
            });
        }

        //noinspection Convert2Lambda
        final SwitchPreferenceCompat closeAllTabsCheckPref = findPreference(getString(R.string.preference_key_close_all_tabs));
        if (closeAllTabsCheckPref != null) {
            // Like the vibrate switch, every change is accepted and stored with no side effect.
            closeAllTabsCheckPref.setOnPreferenceChangeListener(
                    new Preference.OnPreferenceChangeListener() {
                        @Override
                        public boolean onPreferenceChange(Preference preference, Object newValue) {
                            return true;
                        }
                    });
        }
    }


    /**
     * Logs the chosen engine value; returning true lets the list store it.
     */
    private boolean onSearchEngineChanged(Preference preference, Object newValue) {
        String selected = (String) newValue;
        Bundle params = new Bundle();
        params.putString("selected", selected);
        firebaseAnalytics.logEvent("kode_home_searchEngine", params);
        return true;
    }

    private boolean onUserAgentChanged(Preference preference, Object newValue) {
        // The result is set before finish so the caller sees RESULT_OK when the activity closes;
        // returning true still stores the new user agent, because finish does not stop this
        // listener from returning.
        getActivity().setResult(android.app.Activity.RESULT_OK);
        String selected = (String) newValue;
        Bundle params = new Bundle();
        params.putString("selected", selected);
        firebaseAnalytics.logEvent("kode_settings_userAgent", params);
        getActivity().finish();
        return true;
    }

    private boolean onAcceptCookiesChanged(Preference preference, Object newValue) {
        // When cookies are switched off, existing cookies are cleared before GeckoView's policy is
        // changed. Example: newValue false clears cookies, sets ACCEPT_NONE and logs "false";
        // newValue true clears nothing and sets ACCEPT_ALL.
        Boolean accepted = (Boolean) newValue;
        if (!accepted) { clearCookies(); }
        geckoRuntime.getSettings().getContentBlocking().setCookieBehavior(accepted ?  ContentBlocking.CookieBehavior.ACCEPT_ALL : ContentBlocking.CookieBehavior.ACCEPT_NONE);
        Bundle params = new Bundle();
        params.putString("selected", accepted ?  "true" : "false");
        firebaseAnalytics.logEvent("kode_settings_acceptCookies", params);
        return true;
    }

    /**
     * Only reports the tap; the switch value is stored because the listener returns true.
     */
    private boolean onUseWifiChanged(Preference preference, Object newValue) {
        analyticsManager.onSettingsUseWifiForFilesClick();
        return true;
    }

    /**
     * Internal storage is accepted at once. For SD card the listener returns false, so the list
     * keeps its old value while Dexter asks for WRITE_EXTERNAL_STORAGE. Only onPermissionGranted
     * stores the selection, through setValue. On denial the old value stays.
     */
    private boolean onStorageLocationChanged(ListPreference storageLocation, Preference preference, Object newValue) {
        String selected = (String) newValue;
        if (selected.equals(getString(R.string.location_sd_card))) {
            Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override public void onPermissionGranted(PermissionGrantedResponse response) {
                        storageLocation.setValue(selected);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continuing the request lets the system dialog appear again rather than
                        // showing a rationale.
                        token.continuePermissionRequest();
                    }

                    @Override public void onPermissionDenied(PermissionDeniedResponse response) {

                    }
                }).check();

            return false;
        } else {
            return true;
        }
    }

    /**
     * Initializes passcode category
     */
    private void setupPasscodeCategory() {
        // Called during creation and again after each passcode result, so it must tolerate
        // dependent preferences that are already present or already gone.
        mSecurityCategory = findPreference(getString(R.string.preference_key_category_passcode));
        mPasscodeEnabledSwitch = findPreference(getString(R.string.preference_key_passcode_enabled));

        if (mPasscodeEnabledSwitch != null && mSecurityCategory != null) {
            // The flag is read from the preference screen's own file, which is the one the switch
            // writes to, so it matches the switch after setChecked.
            final SharedPreferences sharedPreferences = getPreferenceScreen().getSharedPreferences();
            final boolean isEnabled = sharedPreferences.getBoolean(getString(R.string.preference_key_passcode_enabled), false);

            if (isEnabled) {
                addDependentPassCodePreferences();
            } else {
                removeDependentPassCodePreferences();
            }

            mPasscodeEnabledSwitch.setOnPreferenceChangeListener(this::onPasscodeEnabledChanged);
        }
    }

    /**
     * The dependent preferences are added or removed straight away, before PassCodeActivity
     * reports back. Returning true stores the new switch value at once; the
     * PASSCODE_SETTINGS_REQUEST branch of onActivityResult later corrects both the switch and the
     * dependent preferences to the real PIN state.
     */
    private boolean onPasscodeEnabledChanged(Preference preference, Object newValue) {
        Boolean isEnabled = (Boolean) newValue;
        Bundle params = new Bundle();
        if (isEnabled) {
            final Intent intent = PassCodeActivity.getIntent(getContext(),
                    AbstractAppLock.Companion.getENABLE_PINLOCK());

            startActivityForResult(intent, PASSCODE_SETTINGS_REQUEST);
            params.putString("selected", "true");
            addDependentPassCodePreferences();
        } else {
            final Intent intent = PassCodeActivity.getSettingsDisableIntent(getContext(),
                    AbstractAppLock.Companion.getDISABLE_PINLOCK());
            startActivityForResult(intent, PASSCODE_SETTINGS_REQUEST);
            params.putString("selected", "false");
            removeDependentPassCodePreferences();
        }
        firebaseAnalytics.logEvent("kode_settings_setPasscodeLock", params);
        analyticsManager.onSettingsPassCodeOnOffClick();
        return true;
    }

    /**
     * Initializes support category
     */
    private void setupSupportCategory() {
        final Preference privacyPolicy = findPreference(getString(R.string.preference_key_privacy_policy));
        if (privacyPolicy != null) {
            privacyPolicy.setOnPreferenceClickListener(this::onPrivacyPolicyClick);
        }

        final Preference termsOfUse = findPreference(getString(R.string.preference_key_terms_of_use));
        if (termsOfUse != null) {
            termsOfUse.setOnPreferenceClickListener(this::onTermsOfUseClick);
        }

        final Preference reportBug = findPreference(getString(R.string.preference_key_report_bug));
        if (reportBug != null) {
            reportBug.setOnPreferenceClickListener(this::onReportBugClick);
        }

        final Preference howToDownload = findPreference(getString(R.string.preference_how_to_download));
        if (howToDownload != null) {
            howToDownload.setOnPreferenceClickListener(this::onHowToDownloadClick);
        }

    }

    private boolean onPrivacyPolicyClick(Preference preference) {
        SupportUrlActivity.startActivity(getActivity(), "https://www.app-site.example/privacy-policy");
        firebaseAnalytics.logEvent("kode_settings_privacyPolicy", null);
        return true;
    }

    private boolean onTermsOfUseClick(Preference preference) {
        SupportUrlActivity.startActivity(getActivity(), "https://www.app-site.example/terms");
        firebaseAnalytics.logEvent("kode_settings_termsOfUse", null);
        return true;
    }

    private boolean onReportBugClick(Preference preference) {
        new ReportGenerator(requireContext(), networkManager).reportBug();
        firebaseAnalytics.logEvent("kode_settings_reportBug", null);
        analyticsManager.onSettingsReportBugClick();
        return true;
    }

    private void addDependentPassCodePreferences() {
        // The Change passcode key is used as the marker, and both preferences are added together,
        // so repeated calls never add duplicates.
        if (findPreference(getString(R.string.preference_key_change_passcode)) == null) {
            // The preference manager's context is used so the new preferences take the screen's
            // theme and storage.
            final Preference changePassCode = getNewChangePassCodePreference(getPreferenceManager().getContext());
            mSecurityCategory.addPreference(changePassCode);
            final Preference useBiometrics = getNewUseBiometricsPreference(getPreferenceManager().getContext());
            mSecurityCategory.addPreference(useBiometrics);
        }
    }

    private void setUpRemoveAds() {
        removeAds = findPreference(getString(R.string.preference_key_remove_ads));
        // Visibility is decided once, at setup; a later change in premium status shows only when
        // the screen is built again.
        if (removeAds == null) return;
        removeAds.setOnPreferenceClickListener(this::onRemoveAdsClick);
        // Hide preference if user is already a premium member
        removeAds.setVisible(!userManager.isPremium());
    }

    private void setUpgradePremium() {
        upgradePremium = findPreference(getString(R.string.preference_key_upgrade_premium));
        if (upgradePremium == null) return;

        upgradePremium.setOnPreferenceClickListener(this::onUpgradePremiumClick);
        // Hide preference if user is already a premium member
        upgradePremium.setVisible(!userManager.isPremium());
    }

    /**
     * Returning false leaves the click open to any further click handling by the library. The
     * write stores the key's current value, or false when the key is unset.
     */
    private boolean onUpgradePremiumClick(Preference preference) {
        startActivityForResult(new Intent(getContext(), SubscriptionsActivity.class), REMOVE_ADS_SETTINGS_REQUEST);

        String key = getString(R.string.preference_key_upgrade_premium);
        sharedPreferences.edit().putBoolean(key, sharedPreferences.getBoolean(key, false)).apply();
        return false;
    }

    private void setupAboutCategory() {
        share = findPreference(getString(R.string.preference_key_share));
        if (share != null) {
            share.setOnPreferenceClickListener(this::onShareClick);
        }
        feedback = findPreference(getString(R.string.preference_key_feedback));
        if (feedback != null) {
            feedback.setOnPreferenceClickListener(this::onFeedbackClick);
        }
        rateUs = findPreference(getString(R.string.preference_key_rate));
        if (rateUs != null) {
            rateUs.setOnPreferenceClickListener(this::onRateUsClick);
        }
    }

    /**
     * A chooser is used so the user picks the app that sends the store link as plain text.
     */
    private boolean onShareClick(Preference preference) {
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.app.downloadmanager");
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_with)));

        firebaseAnalytics.logEvent("kode_settings_share",null);
        return true;
    }

    private boolean onFeedbackClick(Preference preference) {
        // Same ReportGenerator type as the bug report path, but feedback goes through
        // sendFeedback.
        new ReportGenerator(requireContext(), networkManager).sendFeedback();
        firebaseAnalytics.logEvent("kode_settings_feedback", null);
        return true;
    }

    private boolean onRateUsClick(Preference preference) {
        launchRateUsScreen();
        return true;
    }

    private boolean onHowToDownloadClick(Preference preference) {
        startActivity(new Intent(getActivity(), DownloadTutorialActivity.class));
        return true;
    }

    private void launchRateUsScreen() {
        startActivity(new Intent(getActivity(), RateUsActivity.class));
    }

    private void removeDependentPassCodePreferences() {
        // Change passcode is removed when present; if it is already gone, nothing happens.
        final Preference changePassCode = findPreference(getString(R.string.preference_key_change_passcode));
        if (changePassCode != null) {
            mSecurityCategory.removePreference(changePassCode);
        }
        final Preference useBiometrics = findPreference(getString(R.string.preference_key_use_biometrics));
        if (useBiometrics != null) {
            // Biometrics is disabled before removal; its stored value, with default true, stays in
            // the file.
            useBiometrics.setEnabled(false);
            mSecurityCategory.removePreference(useBiometrics);
        }
    }

    /**
     * Built in code rather than in XML so it exists only while a passcode is enabled; its key is
     * the one addDependentPassCodePreferences and removeDependentPassCodePreferences look for.
     */
    private Preference getNewChangePassCodePreference(Context context) {
        final Preference pref = new Preference(context);
        pref.setTitle(getString(R.string.change_passcode));
        pref.setKey(getString(R.string.preference_key_change_passcode));
        pref.setIconSpaceReserved(false);
        pref.setOnPreferenceClickListener(this::onChangePassCodeClick);
        return pref;
    }

    private Preference getNewUseBiometricsPreference(Context context) {
        // A switch, so its on or off state is stored under the biometrics key. The default of true
        // applies only until the user sets a value.
        final Preference pref = new SwitchPreferenceCompat(context);
        pref.setTitle(getString(R.string.use_biometrics));
        pref.setKey(getString(R.string.preference_key_use_biometrics));
        pref.setIconSpaceReserved(false);
        pref.setDefaultValue(true);
        return pref;
    }

    /**
     * Shares PASSCODE_SETTINGS_REQUEST with the enable and disable flows, so when it returns the
     * switch and dependent preferences are synced again.
     */
    private boolean onChangePassCodeClick(Preference preference) {
        final Intent intent = PassCodeActivity.getIntent(getContext(),
                AbstractAppLock.Companion.getCHANGE_PIN());
        startActivityForResult(intent, PASSCODE_SETTINGS_REQUEST);
        return true;
    }

    private void restoreDefaults() {
        firebaseAnalytics.logEvent("kode_settings_restore", null);
        // Both flags are read before the clear so the user is not shown GDPR or onboarding screens
        // again after a restore. Example: isGdprShown true survives, while every other key is
        // wiped.
        final boolean isGdprShown = sharedPreferences.getBoolean(getString(R.string.preference_key_is_gdpr_shown), false);
        final boolean isOnboardingShown = sharedPreferences.getBoolean(getString(R.string.preference_key_is_onboarding_shown), false);
        // Each apply updates the in-memory map at once, so the two puts that follow write on top
        // of the cleared state.
        sharedPreferences.edit().clear().apply();
        sharedPreferences.edit().putBoolean(getString(R.string.preference_key_is_gdpr_shown), isGdprShown).apply();
        sharedPreferences.edit().putBoolean(getString(R.string.preference_key_is_onboarding_shown), isOnboardingShown).apply();

        // readAgain is true so XML defaults are written again even though defaults were applied
        // before; the host activity then rebuilds the main settings fragment to show them.
        PreferenceManager.setDefaultValues(getContext(), "kode-preferences", Context.MODE_PRIVATE, R.xml.preferences, true);
        ((SettingsActivity) getActivity()).initMainPreferenceFragment();
    }

    private void clearPasswords() {
        Bundle params = new Bundle();
        params.putString("selected", "clear saved passwords");
        firebaseAnalytics.logEvent("kode_settings_clearData", params);
        // The mask is a single flag; GeckoView clears only the data it selects.
        geckoRuntime.getStorageController().clearData(1L << 5L);
    }

    private void clearHistory() {
        Bundle params = new Bundle();
        params.putString("selected", "clear browsing history");
        firebaseAnalytics.logEvent("kode_settings_clearData", params);
        // Runs on the io scheduler with no observeOn, so both callbacks only log and never touch
        // views. The toast in onActivityResult appears before deletion has finished.
        historiesRepository.clearAllHistories()
            .subscribeOn(Schedulers.io())
            .subscribe(() -> Timber.i("History cleared"), e -> Timber.e(e, "Error deleting history"));
    }

    private void clearCookies() {
        // App-side cookies are cleared through CookieUtils and GeckoView's store through
        // clearData; the flags are ORed into one mask so a single call covers them all.
        CookieUtils.clearCookies(getContext());
        geckoRuntime.getStorageController().clearData(1L << 0L |
                1L << 1L |
                1L << 2L |
                1L << 4L |
                1L << 6L |
                1L << 7L |
                1L << 8L );
    }

    private boolean onDataCollectionChanged(Preference preference, Object newValue) {
        Bundle params = new Bundle();
        // Turning collection on starts Metro before enabling analytics, and turning it off
        // disables analytics before stopping Metro; the isRunning checks stop a double start or
        // stop. The change is always stored, since the method returns true.
        if ((Boolean) newValue) {
            if (!Metro.isRunning(getContext())) {
                Metro.start(getContext());
            }
            params.putString("selected", "true");
            enableGoogleAnalytics(true);
        } else {
            params.putString("selected", "false");
            enableGoogleAnalytics(false);
            if (Metro.isRunning(getContext())) {
                Metro.stop(getContext());
            }
        }
        firebaseAnalytics.logEvent("kode_settings_allowDataCollection", params);
        analyticsManager.onSettingsGdprOnOff();
        return true;
    }

    /**
     * The Google Analytics opt-out flag is the inverse of enabled.
     */
    private void enableGoogleAnalytics(boolean enabled) {
        // Example: enabled true sets opt-out false on Google Analytics and turns Firebase
        // collection on.
        googleAnalytics.setAppOptOut(!enabled);
        FirebaseAnalytics.getInstance(getContext()).setAnalyticsCollectionEnabled(enabled);
    }

    /**
     * These thin wrappers fit the Preference click listener signature and pass the call to the
     * dialog builders below.
     */
    private boolean onRestoreDefaultsPreferenceClick(Preference preference) {
        return onRestoreDefaultsClick();
    }

    private boolean onClearPasswordsPreferenceClick(Preference preference) {
        return onClearPasswordsClick();
    }

    private boolean onClearHistoryPreferenceClick(Preference preference) {
        return onClearHistoryClick();
    }

    private boolean onClearCookiesPreferenceClick(Preference preference) {
        return onClearCookiesClick();
    }

    private boolean onClearAllPreferenceClick(Preference preference) {
        return onClearAllClick();
    }

    private boolean onRestoreDefaultsMenuClick(Preference preference) {
        return onRestoreDefaultsClick();
    }

    /**
     * The dialog's target is this fragment with the request code, so its confirmed result (RESULT_CONFIRMED)
     * reaches onActivityResult.
     */
    private boolean onRestoreDefaultsClick() {
        final SimpleConfirmationDialog restoreDefaultsDialog
                = SimpleConfirmationDialog.newInstance(getContext(), R.string.restore_defaults,
                R.string.restore_defaults_confirmation_message, R.string.restore, R.string.cancel,
                RESTORE_DEFAULTS_DIALOG_REQUEST);
        // The show call needs the fragment attached to an activity, since getActivity must not be
        // null here.
        restoreDefaultsDialog.setTargetFragment(this, RESTORE_DEFAULTS_DIALOG_REQUEST);
        restoreDefaultsDialog.show(getActivity().getSupportFragmentManager(),
                SimpleConfirmationDialog.TAG);
        return true;
    }

    private boolean onClearPasswordsClick() {
        final SimpleConfirmationDialog clearPasswordsDialog
                = SimpleConfirmationDialog.newInstance(getContext(), R.string.clear_saved_passwords,
                R.string.clear_passwords_confirmation_message, R.string.clear, R.string.cancel,
                RESTORE_DEFAULTS_DIALOG_REQUEST);
        // The target request code, not the code passed to newInstance, decides which
        // onActivityResult branch runs: clear passwords.
        clearPasswordsDialog.setTargetFragment(this, CLEAR_PASSWORDS_DIALOG_REQUEST);
        clearPasswordsDialog.show(getActivity().getSupportFragmentManager(),
                SimpleConfirmationDialog.TAG);
        return true;
    }

    private boolean onClearHistoryClick() {
        final SimpleConfirmationDialog clearHistoryDialog
                = SimpleConfirmationDialog.newInstance(getContext(), R.string.clear_browsing_history,
                R.string.clear_history_confirmation_meesage, R.string.clear, R.string.cancel,
                RESTORE_DEFAULTS_DIALOG_REQUEST);
        // Routed by CLEAR_HISTORY_DIALOG_REQUEST to the branch that clears history and shows a
        // toast.
        clearHistoryDialog.setTargetFragment(this, CLEAR_HISTORY_DIALOG_REQUEST);
        clearHistoryDialog.show(getActivity().getSupportFragmentManager(),
                SimpleConfirmationDialog.TAG);
        return true;
    }

    private boolean onClearCookiesClick() {
        final SimpleConfirmationDialog clearCookiesDialog
                = SimpleConfirmationDialog.newInstance(getContext(), R.string.clear_cookies_and_site_data,
                R.string.clear_cookies_confirmation_meesage, R.string.clear, R.string.cancel,
                RESTORE_DEFAULTS_DIALOG_REQUEST);
        // Routed by CLEAR_COOKIES_DIALOG_REQUEST to the branch that runs clearCookies.
        clearCookiesDialog.setTargetFragment(this, CLEAR_COOKIES_DIALOG_REQUEST);
        clearCookiesDialog.show(getActivity().getSupportFragmentManager(),
                SimpleConfirmationDialog.TAG);
        return true;
    }

    private boolean onClearAllClick() {
        final SimpleConfirmationDialog clearAllDialog
                = SimpleConfirmationDialog.newInstance(getContext(), R.string.clear_all_data,
                R.string.clear_all_confirmation_meesage, R.string.clear, R.string.cancel,
                RESTORE_DEFAULTS_DIALOG_REQUEST);
        // Routed by CLEAR_ALL_DIALOG_REQUEST to the branch that runs all three clears plus the
        // extra GeckoView clear.
        clearAllDialog.setTargetFragment(this, CLEAR_ALL_DIALOG_REQUEST);
        clearAllDialog.show(getActivity().getSupportFragmentManager(),
                SimpleConfirmationDialog.TAG);
        return true;
    }

    private boolean onRemoveAdsClick(Preference preference) {
        // Opens the subscription store. The switch is then set back to unchecked so that tapping
        // it does not leave it on; returning false leaves the click open to further handling.
        startActivityForResult(new Intent(getContext(), SubscriptionsActivity.class), REMOVE_ADS_SETTINGS_REQUEST);

        String key = getString(R.string.preference_key_remove_ads);
        sharedPreferences.edit().putBoolean(key, sharedPreferences.getBoolean(key, false)).apply();
        removeAds.setChecked(false);
        analyticsManager.onSettingsRemoveAddsClick();
        return false;
    }

    /**
     * Called before onCreatePreferencesFix sets the restore defaults listener, so for that
     * preference this listener is replaced; the four clear preferences keep theirs.
     */
    private void setupClickablePreferences() {
        final PreferenceManager preferenceManager = getPreferenceManager();
        final Preference restoreDefaults = preferenceManager
                .findPreference(getString(R.string.preference_key_restore_defaults));
        if (restoreDefaults != null) {
            restoreDefaults.setOnPreferenceClickListener(this::onRestoreDefaultsMenuClick);
        }
        final Preference clearPasswords = preferenceManager
                .findPreference(getString(R.string.preference_key_clear_passwords));
        if (clearPasswords != null) {
            clearPasswords.setOnPreferenceClickListener(this::onClearPasswordsPreferenceClick);
        }
        final Preference clearHistory = preferenceManager
                .findPreference(getString(R.string.preference_key_clear_history));
        if (clearHistory != null) {
            clearHistory.setOnPreferenceClickListener(this::onClearHistoryPreferenceClick);
        }
        final Preference clearCookies = preferenceManager
                .findPreference(getString(R.string.preference_key_clear_cookies));
        if (clearCookies != null) {
            clearCookies.setOnPreferenceClickListener(this::onClearCookiesPreferenceClick);
        }
        final Preference clearAll = preferenceManager
                .findPreference(getString(R.string.preference_key_clear_all));
        if (clearAll != null) {
            clearAll.setOnPreferenceClickListener(this::onClearAllPreferenceClick);
        }
    }
}
