package com.mg.kode.kodebrowser.ui.launch;

import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.managers.AnalyticsManager;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.NetworkManager;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * Asks the user to rate the app (opened from the settings; the settings issue fills the screen).
 */
@AndroidEntryPoint
public class RateUsActivity extends Hilt_RateUsActivity {

    @Inject
    IPreferenceManager preferenceManager;
    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    IRemoteConfigManager remoteConfigManager;
    @Inject
    NetworkManager networkManager;
}
