package com.mg.kode.kodebrowser.ui.files.details;

import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.managers.AnalyticsManager;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.KodeUserManager;
import com.mg.kode.kodebrowser.managers.PackageHelper;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

/**
 * One downloaded file's details (the downloads issue fills it).
 */
@AndroidEntryPoint
public class DownloadItemDetailsActivity extends Hilt_DownloadItemDetailsActivity implements DetailsContract.DetailsView {

    @Inject
    PackageHelper packageHelper;
    @Inject
    DetailsContract.DetailsPresenter<DetailsContract.DetailsView> presenter;
    @Inject
    IPreferenceManager preferenceManager;
    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    OkHttpClient okHttpClient;
    @Inject
    IRemoteConfigManager remoteConfigManager;
    @Inject
    KodeUserManager kodeUserManager;
}
