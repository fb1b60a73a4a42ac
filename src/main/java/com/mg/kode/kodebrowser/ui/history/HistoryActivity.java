package com.mg.kode.kodebrowser.ui.history;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * The visited pages, newest first (opened from the home menu; the bookmarks and history issue fills it).
 */
@AndroidEntryPoint
public class HistoryActivity extends Hilt_HistoryActivity {

    @Inject
    HistoryPresenter mPresenter;
    @Inject
    FirebaseAnalytics firebaseAnalytics;
}
