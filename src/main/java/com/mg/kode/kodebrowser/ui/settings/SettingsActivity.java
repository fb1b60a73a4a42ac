package com.mg.kode.kodebrowser.ui.settings;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Hosts SettingsFragment (opened from the home menu; the settings issue fills it).
 */
@AndroidEntryPoint
public class SettingsActivity extends Hilt_SettingsActivity {

    /**
     * Shows the title of the settings page with this fragment tag.
     */
    public void switchTitle(String tag) {
    }

    /**
     * Shows the main settings page again.
     */
    public void initMainPreferenceFragment() {
    }
}
