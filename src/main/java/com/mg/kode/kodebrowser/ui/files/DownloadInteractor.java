package com.mg.kode.kodebrowser.ui.files;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Environment;
import android.os.IBinder;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.data.KodefileRepository;
import com.mg.kode.kodebrowser.data.local.KodeDatabase;
import com.mg.kode.kodebrowser.data.model.FileProgressInfo;
import com.mg.kode.kodebrowser.data.model.KodeFile;
import com.mg.kode.kodebrowser.data.model.KodeFolder;
import com.mg.kode.kodebrowser.service.DownloadService;
import com.mg.kode.kodebrowser.utils.FileUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Downloads, imports and exports of the files screen. Download work goes to DownloadService,
 * which this binds while it is needed; calls made before the binding is up wait for it.
 */
public class DownloadInteractor implements IDownloadInteractor {

    private final Context context;
    private final KodeDatabase database;
    private final KodefileRepository repository;
    private final FirebaseAnalytics firebaseAnalytics;

    private DownloadService service;
    private boolean bound;
    private final List<Consumer<DownloadService>> waiting = new ArrayList<>();

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((DownloadService.DownloadServiceBinder) binder).getService();
            runWaitingCalls();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
            bound = false;
        }
    };

    public DownloadInteractor(Context context, KodeDatabase database, KodefileRepository repository,
                              FirebaseAnalytics firebaseAnalytics) {
        this.context = context;
        this.database = database;
        this.repository = repository;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    private void withService(Consumer<DownloadService> call) {
        waiting.add(call);
        if (service != null) {
            runWaitingCalls();
        } else if (!bound) {
            bound = context.bindService(new Intent(context, DownloadService.class), connection, Context.BIND_AUTO_CREATE);
        }
    }

    private void runWaitingCalls() {
        List<Consumer<DownloadService>> calls = new ArrayList<>(waiting);
        waiting.clear();
        for (Consumer<DownloadService> call : calls) {
            try {
                call.accept(service);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Starts, or goes on with, the stored file's download; the service is started so that it lives
     * on while it downloads.
     */
    @Override
    public void startDownload(long id) {
        context.startService(new Intent(context, DownloadService.class));
        withService(downloadService -> downloadService.startDownload(id, null, null, null));
    }

    @Override
    public void pauseDownload(KodeFile file) {
        withService(downloadService -> downloadService.pauseDownload(file));
    }

    @Override
    public void cancel(long id, Runnable callback) {
        repository.fetchFileById(id).subscribe(
                file -> withService(downloadService -> downloadService.cancelDownload(file, callback)),
                error -> callback.run());
    }

    @Override
    public void requestProgress(OnProgressAvailableListener listener) {
        withService(downloadService -> listener.onAvailable());
    }

    /**
     * Lets the service go once it has no downloads left.
     */
    @Override
    public void stopProgressUpdate() {
        waiting.clear();
        if (bound) {
            context.unbindService(connection);
            bound = false;
            service = null;
        }
    }

    @Override
    public Map<Long, FileProgressInfo> getCurrentProgress() {
        return service == null ? null : service.getCurrentProgress();
    }

    /**
     * Copies the file into the download folder and stores it as downloaded.
     */
    @Override
    public Single<Long> importFile(String filePath, KodeFolder folder) {
        return Single.fromCallable(() -> {
            File source = new File(filePath);
            File copy = new File(FileUtils.getNewFilePath(context, source.getName()));
            copyTo(source, new FileOutputStream(copy));
            KodeFile file = new KodeFile();
            file.setName(copy.getName());
            file.setUrl(filePath);
            file.setFilePath(copy.getAbsolutePath());
            file.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    MimeTypeMap.getFileExtensionFromUrl(copy.getName())));
            file.setFolderId(folder == null ? KodeFolder.ROOT_ID : folder.getId());
            file.setStatus(KodeFile.STATUS_DOWNLOADED);
            file.setSize(copy.length());
            return file;
        }).subscribeOn(Schedulers.io()).flatMap(repository::saveFile);
    }

    @Override
    public Single<KodeFile> getFileById(long id) {
        return repository.fetchFileById(id);
    }

    @Override
    public Completable deleteFileById(long id) {
        return repository.fetchFileById(id).flatMapCompletable(repository::deleteFile);
    }

    /**
     * Copies the files into the shared Download folder.
     */
    @Override
    public void exportFilesToExternalStorage(List<KodeFile> files, ExportCallbacks callbacks) {
        export(files, callbacks, file -> {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            dir.mkdirs();
            copyTo(new File(file.getFilePath()), new FileOutputStream(new File(dir, file.getName())));
        });
    }

    /**
     * Adds the files to MediaStore's downloads (Android 10 and later).
     */
    @Override
    public void exportToMediaStore(List<KodeFile> files, ExportCallbacks callbacks) {
        ContentResolver resolver = context.getContentResolver();
        export(files, callbacks, file -> {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Downloads.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Downloads.MIME_TYPE, file.getMimeType());
            values.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
            copyTo(new File(file.getFilePath()),
                    resolver.openOutputStream(resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)));
        });
    }

    private void export(List<KodeFile> files, ExportCallbacks callbacks, Consumer<KodeFile> write) {
        callbacks.onExportStarted();
        Observable.fromIterable(files)
                .concatMapDelayError(file -> Observable.fromCallable(() -> {
                    write.accept(file);
                    return file;
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbacks::onFileExported, callbacks::onFileExportFailed, callbacks::onExportComplete);
    }

    private static void copyTo(File source, OutputStream out) throws Exception {
        try (Source in = Okio.source(source); BufferedSink sink = Okio.buffer(Okio.sink(out))) {
            sink.writeAll(in);
        }
    }
}
