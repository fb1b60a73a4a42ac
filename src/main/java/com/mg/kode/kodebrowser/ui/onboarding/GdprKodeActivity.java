package com.mg.kode.kodebrowser.ui.onboarding;

import android.content.SharedPreferences;

import com.mg.kode.kodebrowser.managers.AnalyticsManager;
import com.mg.kode.kodebrowser.ui.base.BaseActivity;

import javax.inject.Inject;

/**
 * A consent screen named by the Dagger component only: nothing opens it.
 */
public class GdprKodeActivity extends BaseActivity {

    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    SharedPreferences sharedPreferences;
}
