package com.mg.kode.kodebrowser.ui.home.tabs;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.managers.AnalyticsManager;
import com.mg.kode.kodebrowser.managers.KodeUserManager;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * The home screen's tabs: the parent of each tab's BrowserFragment, owner of TabsViewModel.
 */
@AndroidEntryPoint
public class TabsFragment extends Hilt_TabsFragment {

    @Inject
    TabsPresenter presenter;

    @Inject
    IPreferenceManager preferenceManager;

    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    FirebaseAnalytics firebaseAnalytics;

    @Inject
    KodeUserManager kodeUserManager;

    /**
     * Loads the url in the current tab.
     */
    public void loadUrl(String url) {
    }
}
