package com.mg.kode.kodebrowser.ui.settings;

import android.app.Activity;
import android.content.Intent;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Shows a support page (privacy policy, terms) by its url (the settings issue fills it).
 */
@AndroidEntryPoint
public class SupportUrlActivity extends Hilt_SupportUrlActivity {

    private static final String EXTRA_URL = "EXTRA_URL";

    public static void startActivity(Activity activity, String url) {
        activity.startActivity(new Intent(activity, SupportUrlActivity.class).putExtra(EXTRA_URL, url));
    }
}
