package com.mg.kode.kodebrowser.ui.home.quick_launch;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.managers.KodeUserManager;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * The quick-launch grid an empty tab shows (the browse issue fills it).
 */
@AndroidEntryPoint
public class QuickLaunchFragment extends Hilt_QuickLaunchFragment implements QuickLaunchSectionContract.QuickLaunchView {

    @Inject
    QuickLaunchSectionContract.QuickLaunchPresenter<QuickLaunchSectionContract.QuickLaunchView> presenter;
    @Inject
    TaboolaClickHandler taboolaClickHandler;
    @Inject
    IPreferenceManager preferenceManager;
    @Inject
    KodeUserManager kodeUserManager;
    @Inject
    FirebaseAnalytics firebaseAnalytics;
}
