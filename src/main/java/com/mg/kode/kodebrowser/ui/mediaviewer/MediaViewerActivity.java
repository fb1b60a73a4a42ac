package com.mg.kode.kodebrowser.ui.mediaviewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.data.local.KodeDatabase;
import com.mg.kode.kodebrowser.interstitialads.KodeInterstitialAdHolder;
import com.mg.kode.kodebrowser.managers.AnalyticsManager;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.KodeUserManager;
import com.mg.kode.kodebrowser.ui.file_system.ILoadMediaInteractor;
import com.mg.kode.kodebrowser.ui.files.FilterAndSort;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows downloaded photos and videos, or plays a page's video (the media viewer issue fills it).
 */
@AndroidEntryPoint
public class MediaViewerActivity extends Hilt_MediaViewerActivity implements MediaViewerContract.View {

    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    FirebaseAnalytics firebaseAnalytics;
    @Inject
    MediaViewerContract.Presenter mPresenter;
    @Inject
    IPreferenceManager preferenceManager;
    @Inject
    KodeInterstitialAdHolder mInterstitialAdHolder;
    @Inject
    KodeDatabase appDb;
    @Inject
    ILoadMediaInteractor interactor;
    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    IRemoteConfigManager remoteConfigManager;
    @Inject
    KodeUserManager kodeUserManager;

    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_FILTER_AND_SORT = "filter_and_sort";
    public static final String EXTRA_FOLDER_ID = "folder_id";

    /**
     * Opens the folder's downloaded files, filtered and sorted as given, at the position among
     * them.
     */
    public static Intent getMediaViewerIntent(Context context, int position, FilterAndSort filterAndSort, long folderId) {
        return new Intent(context, MediaViewerActivity.class)
                .putExtra(EXTRA_POSITION, position)
                .putExtra(EXTRA_FILTER_AND_SORT, filterAndSort)
                .putExtra(EXTRA_FOLDER_ID, folderId);
    }

    public static Intent getRemoteMediaIntent(Activity activity, int position, List<Uri> uris, String title, long startTime,
                                              String host, String pageUrl, ArrayList<String> qualityList) {
        return new Intent(activity, MediaViewerActivity.class);
    }

    /**
     * The stream quality chosen in VideoQualityPickerDialog for the remote video shown.
     */
    public void confirmHlsDownload(int optionNumber) {
    }
}
