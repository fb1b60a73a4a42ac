package com.mg.kode.kodebrowser.ui.mediaviewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.data.local.KodeDatabase;
import com.mg.kode.kodebrowser.data.model.KodeFile;
import com.mg.kode.kodebrowser.data.model.KodeFolder;
import com.mg.kode.kodebrowser.httpserver.WebServer;
import com.mg.kode.kodebrowser.interstitialads.KodeInterstitialAdHolder;
import com.mg.kode.kodebrowser.managers.AnalyticsManager;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.KodeUserManager;
import com.mg.kode.kodebrowser.ui.dialog.MediaViewerOptionDialog;
import com.mg.kode.kodebrowser.ui.file_system.ILoadMediaInteractor;
import com.mg.kode.kodebrowser.ui.files.FilesAdapter;
import com.mg.kode.kodebrowser.ui.files.FilterAndSort;
import com.mg.kode.kodebrowser.ui.files.dialogs.DeleteDialog;
import com.mg.kode.kodebrowser.ui.files.dialogs.RenameDialog;
import com.mg.kode.kodebrowser.ui.home.browser.BrowserFragment;
import com.mg.kode.kodebrowser.ui.home.browser.dialogs.VideoQualityPickerDialog;
import com.mg.kode.kodebrowser.utils.FileUtils;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows a folder's downloaded photos and videos one a page, in the files screen's filter and sort,
 * with an options sheet that renames or deletes the one shown; or plays a page's video, offering
 * its download. While a cast session is connected, the item shown is cast too: a downloaded file
 * through WebServer, on the port the settings name (any free one when unset).
 */
@AndroidEntryPoint
public class MediaViewerActivity extends Hilt_MediaViewerActivity implements MediaViewerContract.View,
        MediaViewerOptionDialog.Callback, RenameDialog.ActionListener, DeleteDialog.ActionListener {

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
    private static final String EXTRA_URIS = "uris";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_START_TIME = "start_time";
    private static final String EXTRA_PAGE_URL = "page_url";
    private static final String EXTRA_QUALITY_LIST = "quality_list";

    private ViewPager pager;
    private final List<KodeFile> files = new ArrayList<>();
    private List<Uri> remoteUris;
    private WebServer webServer;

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

    /**
     * Plays a page's videos from the one at the position, starting at startTime milliseconds. The
     * quality list, when given, names the streams of an HLS video; the one chosen to download goes
     * back to the caller as the result's BrowserFragment.EXTRA_OPTION_NUMBER.
     */
    public static Intent getRemoteMediaIntent(Activity activity, int position, List<Uri> uris, String title, long startTime,
                                              String host, String pageUrl, ArrayList<String> qualityList) {
        return new Intent(activity, MediaViewerActivity.class)
                .putExtra(EXTRA_POSITION, position)
                .putParcelableArrayListExtra(EXTRA_URIS, new ArrayList<>(uris))
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_START_TIME, startTime)
                .putExtra(EXTRA_PAGE_URL, pageUrl)
                .putStringArrayListExtra(EXTRA_QUALITY_LIST, qualityList);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_media_viewer;
    }

    @Override
    protected void initLayout() {
        pager = findViewById(R.id.media_pager);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onItemShown();
            }
        });
        mPresenter.onAttach(this);
        remoteUris = getIntent().getParcelableArrayListExtra(EXTRA_URIS);
        if (remoteUris != null) {
            setTitle(getIntent().getStringExtra(EXTRA_TITLE));
            showPages(getIntent().getIntExtra(EXTRA_POSITION, 0));
        } else {
            mPresenter.loadFiles(getIntent().getLongExtra(EXTRA_FOLDER_ID, KodeFolder.ROOT_ID),
                    (FilterAndSort) getIntent().getSerializableExtra(EXTRA_FILTER_AND_SORT));
        }
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        if (webServer != null) {
            webServer.stop();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.media_viewer, menu);
        menu.findItem(R.id.download).setVisible(remoteUris != null);
        menu.findItem(R.id.options).setVisible(remoteUris == null);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.options && !files.isEmpty()) {
            new MediaViewerOptionDialog.Builder().setCallback(this).show(getSupportFragmentManager());
            return true;
        }
        if (item.getItemId() == R.id.download) {
            ArrayList<String> qualityList = getIntent().getStringArrayListExtra(EXTRA_QUALITY_LIST);
            if (qualityList != null && !qualityList.isEmpty()) {
                VideoQualityPickerDialog.Companion.createInstance(qualityList).show(getSupportFragmentManager(), "VideoQualityPickerDialog");
            } else {
                mPresenter.download(remoteUris.get(pager.getCurrentItem()).toString(), String.valueOf(getTitle()),
                        getIntent().getStringExtra(EXTRA_PAGE_URL));
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The stream quality chosen in VideoQualityPickerDialog for the remote video shown.
     */
    public void confirmHlsDownload(int optionNumber) {
        setResult(RESULT_OK, new Intent().putExtra(BrowserFragment.EXTRA_OPTION_NUMBER, optionNumber));
        finish();
    }

    @Override
    public void showFiles(List<KodeFile> loaded) {
        files.clear();
        files.addAll(loaded);
        showPages(getIntent().getIntExtra(EXTRA_POSITION, 0));
    }

    @Override
    public void onFileRenamed(long id, String newName) {
        files.get(indexOf(id)).setName(newName);
        setResult(RESULT_OK);
        onItemShown();
    }

    @Override
    public void onFileDeleted(long id) {
        int index = indexOf(id);
        files.remove(index);
        setResult(RESULT_OK);
        showPages(index);
    }

    @Override
    public void onEditClicked() {
        RenameDialog.createInstance(shownFile()).show(getSupportFragmentManager(), "RenameDialog");
    }

    @Override
    public void onDeleteClicked() {
        DeleteDialog.createInstance(shownFile(), null).show(getSupportFragmentManager(), "DeleteDialog");
    }

    @Override
    public void onRenameConfirmed(KodeFile target, String newName) {
        mPresenter.renameFile(target, newName);
    }

    @Override
    public void onEmptyNameError() {
        Toast.makeText(this, R.string.empty_name_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSingleFileDeleteConfirmed(KodeFile file) {
        mPresenter.deleteFile(files.get(indexOf(file.getId())));
    }

    @Override
    public void onSingleFolderDeleteConfirmed(Long singleFolderId) {
    }

    @Override
    public void onMultipleDeleteConfirmed() {
    }

    /**
     * Pages anew at the position, the nearest one left when it is past the end; with no files
     * left the viewer closes.
     */
    private void showPages(int position) {
        if (remoteUris == null && files.isEmpty()) {
            finish();
            return;
        }
        pager.setAdapter(new MediaPagerAdapter());
        pager.setCurrentItem(Math.min(position, pager.getAdapter().getCount() - 1), false);
        onItemShown();
    }

    private void onItemShown() {
        if (remoteUris == null) {
            setTitle(shownFile().getName());
        }
        castShownItem();
    }

    private KodeFile shownFile() {
        return files.get(pager.getCurrentItem());
    }

    private int indexOf(long id) {
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Casts the item shown while a cast session is connected: a page's video by its own address,
     * a downloaded file through the web server, which serves the download folder.
     */
    private void castShownItem() {
        CastSession session = currentCastSession();
        if (session == null || !session.isConnected() || session.getRemoteMediaClient() == null || pager.getAdapter() == null) {
            return;
        }
        String url;
        String mimeType = "video/*";
        boolean photo = false;
        if (remoteUris != null) {
            url = remoteUris.get(pager.getCurrentItem()).toString();
        } else {
            KodeFile file = shownFile();
            String root = FileUtils.getDownloadDirectory(this);
            if (!file.getFilePath().startsWith(root)) {
                return;
            }
            if (webServer == null) {
                webServer = new WebServer(sharedPreferences.getInt(getString(R.string.preference_key_cast_server_port), 0), getApplicationContext());
            }
            WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
            url = "http://" + Formatter.formatIpAddress(wifi.getConnectionInfo().getIpAddress()) + ":"
                    + webServer.getListeningPort() + Uri.encode(file.getFilePath().substring(root.length()), "/");
            mimeType = file.getMimeType();
            photo = !FilesAdapter.isVideo(file);
        }
        MediaMetadata metadata = new MediaMetadata(photo ? MediaMetadata.MEDIA_TYPE_PHOTO : MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(MediaMetadata.KEY_TITLE, String.valueOf(getTitle()));
        session.getRemoteMediaClient().load(new MediaInfo.Builder(url)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(mimeType)
                .setMetadata(metadata)
                .build());
    }

    /**
     * Null without Play services or a session.
     */
    @Nullable
    private CastSession currentCastSession() {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) != ConnectionResult.SUCCESS) {
            return null;
        }
        try {
            return CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * A page a photo or a video; only the page shown is resumed, so only its video plays.
     */
    private class MediaPagerAdapter extends FragmentStatePagerAdapter {

        MediaPagerAdapter() {
            super(getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return remoteUris != null ? remoteUris.size() : files.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            if (remoteUris != null) {
                return LocalVideoPlayerFragment.createInstance(remoteUris.get(position), position == getIntent().getIntExtra(EXTRA_POSITION, 0)
                        ? getIntent().getLongExtra(EXTRA_START_TIME, 0) : 0);
            }
            KodeFile file = files.get(position);
            if (FilesAdapter.isVideo(file)) {
                return LocalVideoPlayerFragment.createInstance(Uri.fromFile(new File(file.getFilePath())), 0);
            }
            return PhotoFragment.createInstance(file.getFilePath());
        }
    }

    /**
     * One photo, decoded at most at the screen's size.
     */
    public static class PhotoFragment extends Fragment {

        private static final String ARG_PATH = "path";

        static PhotoFragment createInstance(String path) {
            Bundle args = new Bundle();
            args.putString(ARG_PATH, path);
            PhotoFragment fragment = new PhotoFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            DisplayMetrics screen = getResources().getDisplayMetrics();
            ImageView image = new ImageView(requireContext());
            image.setImageBitmap(FilesAdapter.decodeBounded(requireArguments().getString(ARG_PATH),
                    screen.widthPixels, screen.heightPixels));
            return image;
        }
    }
}
