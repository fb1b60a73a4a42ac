package com.mg.kode.kodebrowser.managers.download;

import android.content.Context;
import android.os.Vibrator;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.data.KodefileRepository;
import com.mg.kode.kodebrowser.data.model.FileProgressInfo;
import com.mg.kode.kodebrowser.data.model.KodeFile;
import com.mg.kode.kodebrowser.managers.AnalyticsManager;
import com.tonyodev.fetch2.Error;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Downloads files over HTTP for DownloadService (the downloads issue fills it).
 */
public class FileDownloadManager {

    public FileDownloadManager(Context context, String notificationChannelId, Vibrator vibrator, boolean vibrateTurnOn,
                               KodefileRepository fileRepository, Map<Long, FileProgressInfo> progressInfo,
                               AnalyticsManager analyticsManager, FirebaseAnalytics firebaseAnalytics,
                               boolean useWifiOnlyForLargeFiles, long largeFileSize, AtomicInteger pendingDownloads,
                               boolean networkConnected, Function0<Unit> onIdle) {
    }

    public void startDownload(long id, String url, String name, String mimeType) {
    }

    public void pauseDownload(long id) {
    }

    public void cancelDownload(KodeFile file, Function0<Unit> onCanceled) {
    }

    public void saveCurrentProgressForAll() {
    }

    public void runAllInStatus(Error error) {
    }

    public void setNetworkConnected(boolean networkConnected) {
    }

    public void setUseWifiOnlyForLargeFiles(boolean useWifiOnlyForLargeFiles) {
    }

    public void setVibrateTurnOn(boolean vibrateTurnOn) {
    }

    public void onDestroy() {
    }
}
