package com.mg.kode.kodebrowser.managers.download;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.KodefileRepository;
import com.mg.kode.kodebrowser.data.model.FileProgressInfo;
import com.mg.kode.kodebrowser.data.model.KodeFile;
import com.mg.kode.kodebrowser.service.DownloadService;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What the file and the HLS download managers share: one task per downloading file, run on a small
 * pool; its progress by file id, pause and cancel, the row's status, the Wi-Fi-only rule for large
 * files and the vibration when a download is done.
 */
abstract class BaseDownloadManager {

    /**
     * One download: the file's row and the flags that stop its work.
     */
    static class Task {
        final KodeFile file;
        volatile boolean paused;
        volatile boolean canceled;
        Runnable onCanceled;
        boolean ended;
        long downloaded;
        private final long startedAt = System.currentTimeMillis();
        private long startBytes = -1;

        Task(KodeFile file) {
            this.file = file;
        }

        boolean stopped() {
            return paused || canceled;
        }
    }

    protected final Context context;
    protected final KodefileRepository fileRepository;
    protected static final OkHttpClient client = new OkHttpClient();
    protected final ExecutorService executor = Executors.newFixedThreadPool(3);
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Long, FileProgressInfo> progressInfo;
    private final Map<Long, Task> tasks = new ConcurrentHashMap<>();
    private final AtomicInteger pendingDownloads;
    private final Vibrator vibrator;
    private final long largeFileSize;
    private final Function0<Unit> onIdle;
    private volatile boolean vibrateTurnOn;
    private volatile boolean useWifiOnlyForLargeFiles;

    BaseDownloadManager(Context context, KodefileRepository fileRepository, Map<Long, FileProgressInfo> progressInfo,
                        AtomicInteger pendingDownloads, Vibrator vibrator, boolean vibrateTurnOn,
                        boolean useWifiOnlyForLargeFiles, long largeFileSize, Function0<Unit> onIdle) {
        this.context = context;
        this.fileRepository = fileRepository;
        this.progressInfo = progressInfo;
        this.pendingDownloads = pendingDownloads;
        this.vibrator = vibrator;
        this.vibrateTurnOn = vibrateTurnOn;
        this.useWifiOnlyForLargeFiles = useWifiOnlyForLargeFiles;
        this.largeFileSize = largeFileSize;
        this.onIdle = onIdle;
    }

    /**
     * Writes the task's file at its path; false when a pause, a cancel or the Wi-Fi rule stopped it.
     */
    abstract boolean download(Task task) throws Exception;

    /**
     * Told when a download failed.
     */
    void onFailed(long id, Exception error) {
    }

    /**
     * Stores a new file and downloads it, then tells that it is set up.
     */
    void startNew(KodeFile file) {
        fileRepository.saveFile(file).subscribe(id -> {
            file.setId(id);
            start(file);
            setUp(id);
        }, error -> idle());
    }

    /**
     * DownloadService's new-download broadcast, with the new file's id (0 when none was stored).
     */
    void setUp(long id) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(
                new Intent(DownloadService.BROADCAST_NEW_DOWNLOAD_PRE_PROCESSING_FINISHED).putExtra(DownloadService.EXTRA_ID, id));
    }

    /**
     * Runs the file's download unless it already runs.
     */
    void start(KodeFile file) {
        Task task = new Task(file);
        if (tasks.putIfAbsent(file.getId(), task) != null) {
            return;
        }
        pendingDownloads.incrementAndGet();
        executor.execute(() -> run(task));
    }

    private void run(Task task) {
        KodeFile file = task.file;
        try {
            if (!task.stopped() && download(task)) {
                file.setStatus(KodeFile.STATUS_DOWNLOADED);
                file.setSize(new File(file.getFilePath()).length());
            } else {
                file.setStatus(KodeFile.STATUS_PAUSED);
            }
        } catch (Exception e) {
            file.setStatus(KodeFile.STATUS_FAILED);
            onFailed(file.getId(), e);
        }
        synchronized (task) {
            task.ended = true;
        }
        if (task.canceled) {
            new File(file.getFilePath()).delete();
            progressInfo.remove(file.getId());
            finish(task);
            task.onCanceled.run();
            return;
        }
        if (file.isDownloaded()) {
            progressInfo.remove(file.getId());
        }
        fileRepository.updateFile(file).subscribe(() -> finish(task), error -> finish(task));
    }

    private void finish(Task task) {
        tasks.remove(task.file.getId());
        pendingDownloads.decrementAndGet();
        if (task.file.isDownloaded() && vibrateTurnOn && vibrator != null) {
            vibrator.vibrate(500);
        }
        idle();
    }

    void idle() {
        mainHandler.post(onIdle::invoke);
    }

    /**
     * Called once the download's size is known: refuses a large file off Wi-Fi when the setting
     * says so, else marks the row in progress.
     */
    boolean begin(Task task, long totalBytes) {
        if (useWifiOnlyForLargeFiles && totalBytes > largeFileSize && !isOnWifi()) {
            toast(R.string.download_needs_wifi);
            return false;
        }
        task.file.setSize(totalBytes);
        task.file.setStatus(KodeFile.STATUS_IN_PROGRESS);
        fileRepository.updateFile(task.file).subscribe(() -> {
        }, error -> {
        });
        progress(task, 0);
        return true;
    }

    /**
     * Counts bytes written and publishes the file's progress.
     */
    void progress(Task task, long bytes) {
        if (task.startBytes < 0) {
            task.startBytes = task.downloaded;
        }
        task.downloaded += bytes;
        long seconds = Math.max(1, (System.currentTimeMillis() - task.startedAt) / 1000);
        progressInfo.put(task.file.getId(), new FileProgressInfo(task.downloaded,
                Math.max(task.file.getSize(), task.downloaded), (task.downloaded - task.startBytes) / seconds));
    }

    static Response get(String url) throws IOException {
        return get(new Request.Builder().url(url).build());
    }

    static Response get(Request request) throws IOException {
        Response response = client.newCall(request).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " for " + request.url());
        }
        return response;
    }

    void toast(int message) {
        mainHandler.post(() -> Toast.makeText(context, message, Toast.LENGTH_LONG).show());
    }

    private boolean isOnWifi() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
        return network != null && network.isConnected() && network.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public void pauseDownload(long id) {
        Task task = tasks.get(id);
        if (task != null) {
            task.paused = true;
        }
    }

    /**
     * Stops the running download, deletes its partial file and then runs onCanceled; false when
     * the file's download is not running.
     */
    boolean cancel(long id, Runnable onCanceled) {
        Task task = tasks.get(id);
        if (task == null) {
            return false;
        }
        synchronized (task) {
            if (task.ended) {
                return false;
            }
            task.onCanceled = onCanceled;
            task.canceled = true;
            return true;
        }
    }

    /**
     * Stores the size and status of every running download.
     */
    public void saveCurrentProgressForAll() {
        for (Task task : tasks.values()) {
            fileRepository.updateFile(task.file).subscribe(() -> {
            }, error -> {
            });
        }
    }

    public void setUseWifiOnlyForLargeFiles(boolean useWifiOnlyForLargeFiles) {
        this.useWifiOnlyForLargeFiles = useWifiOnlyForLargeFiles;
    }

    public void setVibrateTurnOn(boolean vibrateTurnOn) {
        this.vibrateTurnOn = vibrateTurnOn;
    }

    /**
     * Pauses every running download, which stores it as paused, and lets the pool end.
     */
    void shutdown() {
        for (Task task : tasks.values()) {
            task.paused = true;
        }
        executor.shutdown();
    }
}
