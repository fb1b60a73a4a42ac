/*
 * Runs an Android service, both started and bound, that sends each download request to an HLS
 * manager or a plain-file manager. Both managers share one concurrent progress map and one atomic
 * pending-download counter. onCreate reads the Wi-Fi and vibration settings, builds both managers,
 * and registers a preference listener and a connectivity receiver; onDestroy undoes this. When a
 * manager goes idle it calls back into resumeOrStopIfNoTasks, which stops the service once the
 * counter reaches zero and otherwise shows the foreground notification again. A local
 * BROADCAST_NEW_DOWNLOAD_PRE_PROCESSING_FINISHED broadcast tells listeners that a request was
 * handed off or has failed.
 */
package com.mg.kode.kodebrowser.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.kaltura.dtg.ContentManager;
import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.KodefileRepository;
import com.mg.kode.kodebrowser.data.model.FileProgressInfo;
import com.mg.kode.kodebrowser.data.model.KodeFile;
import com.mg.kode.kodebrowser.managers.AnalyticsManager;
import com.mg.kode.kodebrowser.managers.NetworkManager;
import com.mg.kode.kodebrowser.managers.ResourceProvider;
import com.mg.kode.kodebrowser.managers.download.FileDownloadManager;
import com.mg.kode.kodebrowser.managers.download.HlsDownloadManager;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import kotlin.Unit;

@AndroidEntryPoint
public class DownloadService extends Hilt_DownloadService {

    private static final String EXTRA_URL = "url";
    public static final String EXTRA_ID = "id";
    /**
     * This key carries the HLS track resolution, as startHlsDownload and onStartCommand use it.
     */
    private static final String EXTRA_HLS_TRACK_RESOLUTION = "hls_file_name";
    private static final String EXTRA_NAME = "name";
    private static final String EXTRA_PAGE_URL = "pageUrl";

    @Inject
    SharedPreferences preferences;

    @Inject
    KodefileRepository fileRepository;

    @Inject
    ResourceProvider resourceProvider;

    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    FirebaseAnalytics firebaseAnalytics;

    @Inject
    NetworkManager networkManager;

    private HlsDownloadManager hlsDownloadManager;
    private FileDownloadManager fileDownloadManager;

    public static final String BROADCAST_NEW_DOWNLOAD_PRE_PROCESSING_FINISHED = "BROADCAST_NEW_DOWNLOAD_PRE_PROCESSING_FINISHED";
    public static final String BROADCAST_NEW_DOWNLOAD_STARTED = "BROADCAST_NEW_DOWNLOAD_STARTED";
    public static final int REFRESH_DELAY = 400;
    /**
     * Progress entries keyed by file id. The same map instance goes to both managers and is
     * returned by getCurrentProgress, so callers see live entries, not a copy.
     */
    private final Map<Long, FileProgressInfo> progressInfo = new ConcurrentHashMap<>();
    public static final Object progressUpdateLock = new Object();

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Both managers receive this counter. resumeOrStopIfNoTasks reads it to decide whether the
     * service may stop.
     */
    private AtomicInteger pendingDownloads = new AtomicInteger(0);

    /**
     * Holds the network state taken in onCreate and is refreshed by networkStateChangeReceiver.
     */
    private boolean networkConnected;
    private String NOTIFICATION_CHANNEL_ID = "com.app.downloadmanager";

    /**
     * Pushes Wi-Fi-only and vibration changes made while the service runs into both managers, so
     * they stay in step with the values read in onCreate.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // A null key can match neither preference, and returning here avoids calling equals on
            // null.
            if (key == null) {
                return;
            }
            if (key.equals(getString(R.string.preference_key_use_wifi))) {
                boolean useWifiOnlyForBigFiles = sharedPreferences.getBoolean(getString(R.string.preference_key_use_wifi), false);
                fileDownloadManager.setUseWifiOnlyForLargeFiles(useWifiOnlyForBigFiles);
                hlsDownloadManager.setUseWifiOnlyForLargeFiles(useWifiOnlyForBigFiles);
            }

            if (key.equals(getString(R.string.preference_key_vibrate_when_dl_is_finished))) {
                boolean vibrateTurnOn = sharedPreferences.getBoolean(getString(R.string.preference_key_vibrate_when_dl_is_finished), false);
                fileDownloadManager.setVibrateTurnOn(vibrateTurnOn);
                hlsDownloadManager.setVibrateTurnOn(vibrateTurnOn);
            }
        }
    };

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return new DownloadServiceBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both settings default to false when they have never been saved.
        boolean useWifiOnlyForBigFiles = preferences.getBoolean(getString(R.string.preference_key_use_wifi), false);
        boolean vibrateTurnOn = preferences.getBoolean(getString(R.string.preference_key_vibrate_when_dl_is_finished), false);
        preferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener);
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        this.networkConnected = networkManager.isNetworkConnected();
        // 20 * 1024 * 1024 = 20,971,520 bytes is passed next to the Wi-Fi-only flag as the size
        // limit, and the HLS manager receives the same value.
        fileDownloadManager = new FileDownloadManager(getApplicationContext(), NOTIFICATION_CHANNEL_ID, vibrator, vibrateTurnOn, fileRepository, progressInfo, analyticsManager, firebaseAnalytics, useWifiOnlyForBigFiles, 20 * 1024 * 1024, pendingDownloads, networkConnected, this::onFileDownloadsIdle);
        hlsDownloadManager = new HlsDownloadManager(getApplicationContext(), fileRepository, resourceProvider, ContentManager.getInstance(getApplicationContext()), progressInfo, pendingDownloads, vibrator, networkManager, vibrateTurnOn, useWifiOnlyForBigFiles, 20 * 1024 * 1024, this::onHlsDownloadsIdle);
        // CONNECTIVITY_ACTION broadcasts drive networkStateChangeReceiver. The receiver must be
        // unregistered in onDestroy.
        registerReceiver(networkStateChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Lets clients bound in the same process get this instance and call its public methods
     * directly.
     */
    public class DownloadServiceBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fileDownloadManager.onDestroy();
        hlsDownloadManager.finish();
        disposables.clear();
        preferences.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
        unregisterReceiver(networkStateChangeReceiver);
        // Broadcasting on teardown means no listener is left waiting for a pre-processing result
        // that will never come.
        sendNewDownloadPreProcessingFinishedBroadcast();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * Notification id 2 must match the id cancelled in stopAndCleanNotification and the request
     * code checked in isNotificationVisible.
     */
    private void startMyOwnForeground() {
        Notification notification =
                new DownloadNotificationFactory(getApplicationContext(), NOTIFICATION_CHANNEL_ID)
                        .createNotification();
        startForeground(2, notification);
    }

    /**
     * The Unit return type lets this method reference act as the manager's idle callback; it
     * returns null, not Unit.INSTANCE.
     */
    private Unit onHlsDownloadsIdle() {
        resumeOrStopIfNoTasks();
        return null;
    }

    /**
     * Runs through doOnError before the error reaches the subscriber's handler, so the broadcast
     * is sent even though startFallbackDownload then tries the download again.
     */
    private void onPreProcessingError(Throwable throwable) throws Exception {
        sendNewDownloadPreProcessingFinishedBroadcast();
    }

    private Unit onFileDownloadsIdle() {
        resumeOrStopIfNoTasks();
        return null;
    }

    /**
     * For example, a counter of 0 stops the service and removes its notification, while a counter
     * of 2 puts the foreground notification up again.
     */
    private void resumeOrStopIfNoTasks() {
        if (pendingDownloads.get() <= 0) {
            stopAndCleanNotification();
        } else {
            startMyOwnForeground();
        }
    }

    private void stopAndCleanNotification() {
        stopForeground(true);

        // getSystemService(Class) exists only from API 23 (M). On older devices
        // stopForeground(true) is the only thing that removes the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getSystemService(NotificationManager.class).cancel(2);
        }
        stopSelf();
    }

    private void startFileDownload(KodeFile kodeFile) {
        // Only the id identifies the file here; url, name and the last argument are passed as
        // empty strings.
        fileDownloadManager.startDownload(kodeFile.getId(), "", "", "");
        sendNewDownloadPreProcessingFinishedBroadcast();
    }

    private void sendNewDownloadPreProcessingFinishedBroadcast() {
        Intent intent = new Intent(BROADCAST_NEW_DOWNLOAD_PRE_PROCESSING_FINISHED);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * A nonzero downloadId sends the file to the plain-file manager and a zero one to the HLS
     * manager; pauseDownload and cancelDownload use the same rule. The post runs the start on a
     * later main-loop turn.
     */
    private void startDownloadForFile(KodeFile kodeFile) throws Exception {
        if (kodeFile.getDownloadId() != 0) {
            Handler handler = new Handler(getMainLooper());
            handler.post(() -> startFileDownload(kodeFile));
        } else {
            hlsDownloadManager.startDownload(kodeFile.getId());
            sendNewDownloadPreProcessingFinishedBroadcast();
        }
    }

    public void startDownload(Long id, String url, String resolution, String name) {
        // Enters the foreground before any work starts, unless the notification's PendingIntent
        // already exists.
        if (!isNotificationVisible()) {
            startMyOwnForeground();
        }
        // A new HLS download needs an .m3u8 URL and id 0; id is unboxed for the comparison, so it
        // must be non-null here. For example, a URL containing index.m3u8 with id 0 and resolution
        // "720" goes to createNewDownloadAndStart.
        if (url != null && url.contains(".m3u8") && id == 0) {
            if (resolution != null) {
                hlsDownloadManager.createNewDownloadAndStart(url, resolution, name);
            } else {
                // Without a resolution no HLS download is created, so the Crashlytics keys record
                // the request, the user sees a toast, and the service re-checks the counter and
                // may stop.
                FirebaseCrashlytics.getInstance().setCustomKey("url", url);
                FirebaseCrashlytics.getInstance().setCustomKey("name", name);
                FirebaseCrashlytics.getInstance().log("hlsResolution is null");
                Toast.makeText(getApplicationContext(), R.string.unsupported_file_format, Toast.LENGTH_SHORT).show();
                resumeOrStopIfNoTasks();
                sendNewDownloadPreProcessingFinishedBroadcast();
            }
        } else {
            // Loads the stored file on the io scheduler and handles it on the main thread. If the
            // lookup fails, startFallbackDownload starts a plain download from the raw url and
            // name.
            disposables.add(fileRepository.fetchFileById(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(this::onPreProcessingError)
                    .subscribe(this::startDownloadForFile,
                            throwable -> startFallbackDownload(id, url, name, throwable)));

        }
    }

    /**
     * True only if a PendingIntent for an empty activity intent with request code 2 already
     * exists. FLAG_NO_CREATE makes the lookup return null rather than create one.
     */
    private boolean isNotificationVisible() {
        Intent notificationIntent = new Intent();
        return PendingIntent.getActivity(getApplicationContext(), 2, notificationIntent, PendingIntent.FLAG_NO_CREATE) != null;
    }

    private void startFallbackDownload(Long id, String url, String name, Throwable throwable) throws Exception {
        // The throwable is ignored. A null url becomes "" and the last argument is always "".
        fileDownloadManager.startDownload(id, url == null ? "" : url, name, "");
    }

    public void cancelDownload(KodeFile fileItem, Runnable callback) {
        // The handler on the main looper makes the caller's callback run on the main thread after
        // the file record is deleted.
        Handler handler = new Handler(getMainLooper());

        if (fileItem.getDownloadId() != 0) {
            fileDownloadManager.cancelDownload(fileItem, () -> deleteFileAndPost(fileItem, handler, callback));
        } else {
            // Only the HLS cancel subscription is added to disposables, so clearing them in
            // onDestroy drops its pending completion. The delete subscriptions are not tracked.
            disposables.add(hlsDownloadManager.cancelDownload(fileItem.getId()).subscribe(() -> deleteFileAndPostOnComplete(fileItem, handler, callback)));
        }
    }

    /**
     * Returns Unit so it can serve as the plain-file manager's completion callback, which runs the
     * delete that follows the cancel.
     */
    private Unit deleteFileAndPost(KodeFile fileItem, Handler handler, Runnable callback) {
        fileRepository.deleteFile(fileItem).subscribe(() -> handler.post(callback));
        return null;
    }

    private void deleteFileAndPostOnComplete(KodeFile fileItem, Handler handler, Runnable callback) throws Exception {
        fileRepository.deleteFile(fileItem).subscribe(() -> handler.post(callback));
    }

    public void saveCurrentProgress() {
        fileDownloadManager.saveCurrentProgressForAll();
        hlsDownloadManager.saveCurrentProgressForAll();
    }

    /**
     * Returns the live shared map itself.
     */
    public Map<Long, FileProgressInfo> getCurrentProgress() {
        return progressInfo;
    }

    public void pauseDownload(KodeFile fileItem) {
        if (fileItem.getDownloadId() != 0) {
            fileDownloadManager.pauseDownload(fileItem.getId());
        } else {
            hlsDownloadManager.pauseDownload(fileItem.getId());
        }
    }

    /**
     * Re-reads connectivity on every broadcast. Only the plain-file manager gets the flag, while
     * the HLS manager was given networkManager itself.
     */
    private final BroadcastReceiver networkStateChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            networkConnected = networkManager.isNetworkConnected();
            fileDownloadManager.setNetworkConnected(networkConnected);
            if (networkConnected) {
                // Registered without a handler, the receiver runs on the main thread, so this
                // Handler posts to the main looper. It waits 10000 ms (10 s) after reconnecting,
                // then restarts downloads that failed with CONNECTION_TIMED_OUT.
                new Handler().postDelayed(() -> retryTimedOutDownloads(), 10000);
            }
        }

        private void retryTimedOutDownloads() {
            fileDownloadManager.runAllInStatus(com.tonyodev.fetch2.Error.CONNECTION_TIMED_OUT);
        }
    };

    /**
     * Starts the service with a url and name but no resolution. onStartCommand then passes a null
     * resolution, so an .m3u8 URL given here reaches the unsupported-format branch of
     * startDownload.
     */
    public static void startDownload(Context context, String url, String name, String pageUrl) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_PAGE_URL, pageUrl);
        context.startService(intent);
    }

    /**
     * With a resolution present, an .m3u8 URL started here reaches
     * hlsDownloadManager.createNewDownloadAndStart through onStartCommand.
     */
    public static void startHlsDownload(Context context, String url, String resolution, String name) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_HLS_TRACK_RESOLUTION, resolution);
        intent.putExtra(EXTRA_NAME, name);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, which the system sends when it restarts a START_STICKY service, stops the
        // service and removes its notification.
        if (intent != null) {
            String url = intent.getStringExtra(EXTRA_URL);
            String name = intent.getStringExtra(EXTRA_NAME);
            String resolution = intent.getStringExtra(EXTRA_HLS_TRACK_RESOLUTION);

            // An empty or missing url is ignored. A missing name falls back to the url, and id 0L
            // marks the request as new.
            if (!TextUtils.isEmpty(url)) {
                if (TextUtils.isEmpty(name)) {
                    name = url;
                }
                startDownload(0L, url, resolution, name);
            }
        } else {
            stopAndCleanNotification();
        }
        return START_STICKY;
    }

}
