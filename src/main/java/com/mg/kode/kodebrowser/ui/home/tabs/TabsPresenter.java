package com.mg.kode.kodebrowser.ui.home.tabs;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;

import javax.inject.Inject;

public class TabsPresenter {

    private final IPreferenceManager preferenceManager;

    private final ITabsInteractor interactor;

    private final FirebaseAnalytics firebaseAnalytics;

    @Inject
    public TabsPresenter(IPreferenceManager preferenceManager, ITabsInteractor interactor,
                         FirebaseAnalytics firebaseAnalytics) {
        this.preferenceManager = preferenceManager;
        this.interactor = interactor;
        this.firebaseAnalytics = firebaseAnalytics;
    }
}
