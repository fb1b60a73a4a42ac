package com.mg.kode.kodebrowser.managers.download;

import android.content.Context;
import android.os.Vibrator;

import com.kaltura.dtg.ContentManager;
import com.mg.kode.kodebrowser.data.KodefileRepository;
import com.mg.kode.kodebrowser.data.model.FileProgressInfo;
import com.mg.kode.kodebrowser.managers.NetworkManager;
import com.mg.kode.kodebrowser.managers.ResourceProvider;

import io.reactivex.Completable;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Downloads HLS streams for DownloadService (the downloads issue fills it).
 */
public class HlsDownloadManager {

    public HlsDownloadManager(Context context, KodefileRepository fileRepository, ResourceProvider resourceProvider,
                              ContentManager contentManager, Map<Long, FileProgressInfo> progressInfo,
                              AtomicInteger pendingDownloads, Vibrator vibrator, NetworkManager networkManager,
                              boolean vibrateTurnOn, boolean useWifiOnlyForLargeFiles, long largeFileSize,
                              Function0<Unit> onIdle) {
    }

    public void createNewDownloadAndStart(String url, String fileName, String name) {
    }

    public void startDownload(long id) {
    }

    public void pauseDownload(long id) {
    }

    public Completable cancelDownload(long id) {
        return Completable.complete();
    }

    public void saveCurrentProgressForAll() {
    }

    public void setUseWifiOnlyForLargeFiles(boolean useWifiOnlyForLargeFiles) {
    }

    public void setVibrateTurnOn(boolean vibrateTurnOn) {
    }

    public void finish() {
    }
}
