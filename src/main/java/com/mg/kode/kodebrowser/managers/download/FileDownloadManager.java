package com.mg.kode.kodebrowser.managers.download;

import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.data.KodefileRepository;
import com.mg.kode.kodebrowser.data.model.FileProgressInfo;
import com.mg.kode.kodebrowser.data.model.KodeFile;
import com.mg.kode.kodebrowser.managers.AnalyticsManager;
import com.mg.kode.kodebrowser.utils.FileUtils;
import com.tonyodev.fetch2.Error;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads files over HTTP for DownloadService into the download folder. A paused download goes
 * on from its partial file with a range request; one that timed out, or failed while the network
 * was down, is kept to be run again when the service asks for that failure kind.
 */
public class FileDownloadManager extends BaseDownloadManager {

    private final Map<Long, Error> failures = new ConcurrentHashMap<>();
    private volatile boolean networkConnected;

    public FileDownloadManager(Context context, String notificationChannelId, Vibrator vibrator, boolean vibrateTurnOn,
                               KodefileRepository fileRepository, Map<Long, FileProgressInfo> progressInfo,
                               AnalyticsManager analyticsManager, FirebaseAnalytics firebaseAnalytics,
                               boolean useWifiOnlyForLargeFiles, long largeFileSize, AtomicInteger pendingDownloads,
                               boolean networkConnected, Function0<Unit> onIdle) {
        super(context, fileRepository, progressInfo, pendingDownloads, vibrator, vibrateTurnOn,
                useWifiOnlyForLargeFiles, largeFileSize, onIdle);
        this.networkConnected = networkConnected;
    }

    /**
     * Goes on with the stored file of this id; with no id, stores a new file for the url (named
     * after it when no name is given) and downloads it.
     */
    public void startDownload(long id, String url, String name, String mimeType) {
        failures.remove(id);
        if (id != 0) {
            fileRepository.fetchFileById(id).subscribe(this::start, error -> idle());
            return;
        }
        String urlName = URLUtil.guessFileName(url, null, mimeType);
        if (TextUtils.isEmpty(name) || name.equals(url)) {
            name = urlName;
        } else if (!name.contains(".") && urlName.contains(".")) {
            name += urlName.substring(urlName.lastIndexOf('.'));
        }
        KodeFile file = new KodeFile();
        file.setName(name);
        file.setUrl(url);
        file.setFilePath(FileUtils.getNewFilePath(context, name));
        file.setMimeType(TextUtils.isEmpty(mimeType) ? null : mimeType);
        file.setDownloadId(Math.max(1, Math.abs((url + file.getFilePath()).hashCode())));
        startNew(file);
    }

    @Override
    boolean download(Task task) throws IOException {
        KodeFile file = task.file;
        File target = new File(file.getFilePath());
        long offset = target.length();
        Request.Builder request = new Request.Builder().url(file.getUrl());
        if (offset > 0) {
            request.header("Range", "bytes=" + offset + "-");
        }
        try (Response response = get(request.build())) {
            boolean append = response.code() == 206;
            task.downloaded = append ? offset : 0;
            long length = response.body().contentLength();
            if (!begin(task, length < 0 ? 0 : task.downloaded + length)) {
                return false;
            }
            MediaType type = response.body().contentType();
            if (file.getMimeType() == null && type != null) {
                file.setMimeType(type.type() + "/" + type.subtype());
            }
            try (InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(target, append)) {
                byte[] buffer = new byte[8192];
                int read;
                while (!task.stopped() && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    progress(task, read);
                }
            }
            return !task.stopped();
        }
    }

    @Override
    void onFailed(long id, Exception error) {
        if (error instanceof SocketTimeoutException || !networkConnected) {
            failures.put(id, Error.CONNECTION_TIMED_OUT);
        }
    }

    public void cancelDownload(KodeFile file, Function0<Unit> onCanceled) {
        failures.remove(file.getId());
        if (!cancel(file.getId(), onCanceled::invoke)) {
            onCanceled.invoke();
        }
    }

    /**
     * Runs again every download that failed this way.
     */
    public void runAllInStatus(Error error) {
        for (Map.Entry<Long, Error> failure : new ArrayList<>(failures.entrySet())) {
            if (failure.getValue() == error) {
                startDownload(failure.getKey(), "", "", "");
            }
        }
    }

    public void setNetworkConnected(boolean networkConnected) {
        this.networkConnected = networkConnected;
    }

    public void onDestroy() {
        shutdown();
    }
}
