/*
 * Stand-in for Takisoft's preference-fix com.takisoft.fix.support.v7.preference.PreferenceFragmentCompat
 * (not served): the served androidx PreferenceFragmentCompat, whose onCreatePreferences hands on to
 * onCreatePreferencesFix.
 */
package com.takisoft.fix.support.v7.preference;

import android.os.Bundle;

public abstract class PreferenceFragmentCompat extends androidx.preference.PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        onCreatePreferencesFix(savedInstanceState, rootKey);
    }

    public abstract void onCreatePreferencesFix(Bundle savedInstanceState, String rootKey);
}
