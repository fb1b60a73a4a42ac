package com.mg.kode.kodebrowser.ui.files.details;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.data.model.KodeFile;
import com.mg.kode.kodebrowser.managers.AnalyticsManager;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.KodeUserManager;
import com.mg.kode.kodebrowser.managers.PackageHelper;
import com.mg.kode.kodebrowser.ui.custom.searchbar.LinkActionsDialog;
import com.mg.kode.kodebrowser.ui.dialog.ErrorFileDialog;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

/**
 * One downloaded or downloading file's details, opened with the file's id in EXTRA_FILE_ID. A
 * failed download offers its page in a new tab, or deletion.
 */
@AndroidEntryPoint
public class DownloadItemDetailsActivity extends Hilt_DownloadItemDetailsActivity implements DetailsContract.DetailsView {

    public static final String EXTRA_FILE_ID = "EXTRA_FILE_ID";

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

    private final int[] statuses = {R.string.status_queued, R.string.status_in_progress, R.string.status_paused,
            R.string.status_downloaded, R.string.status_failed};

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_download_item_details;
    }

    @Override
    protected void onBaseReady() {
        findViewById(R.id.details_action).setOnClickListener(v -> presenter.onActionClick());
        findViewById(R.id.details_delete).setOnClickListener(v -> presenter.onDeleteClick());
        presenter.onAttach(this);
        presenter.loadFile(getIntent().getLongExtra(EXTRA_FILE_ID, 0));
    }

    @Override
    protected void onDestroy() {
        presenter.onDetach();
        super.onDestroy();
    }

    @Override
    public void showFile(KodeFile file, String size, int progress) {
        ((TextView) findViewById(R.id.details_name)).setText(file.getName());
        ((TextView) findViewById(R.id.details_url)).setText(file.getUrl());
        ((TextView) findViewById(R.id.details_size)).setText(size);
        ((TextView) findViewById(R.id.details_status)).setText(statuses[file.getStatus()]);
        ProgressBar bar = findViewById(R.id.details_progress);
        bar.setVisibility(progress < 0 ? View.GONE : View.VISIBLE);
        bar.setProgress(Math.max(progress, 0));
        TextView action = findViewById(R.id.details_action);
        action.setVisibility(file.isDownloaded() ? View.GONE : View.VISIBLE);
        action.setText(file.isInProgress() ? R.string.pause : file.getStatus() == KodeFile.STATUS_FAILED ? R.string.options : R.string.resume);
    }

    @Override
    public void showErrorMenu(KodeFile file) {
        new ErrorFileDialog.Builder()
                .setOpenNewTabClickListener(v -> {
                    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(LinkActionsDialog.ACTION_CLICK_EVENT)
                            .putExtra(LinkActionsDialog.EXTRA_URL, file.getUrl()));
                    finish();
                })
                .setDeleteFileClickListener(v -> presenter.onDeleteClick())
                .show(getSupportFragmentManager(), "ErrorFileDialog");
    }

    @Override
    public void close() {
        finish();
    }
}
