package com.mg.kode.kodebrowser.ui.files;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.data.KodefileRepository;
import com.mg.kode.kodebrowser.data.local.KodeDatabase;
import com.mg.kode.kodebrowser.data.model.FileProgressInfo;
import com.mg.kode.kodebrowser.data.model.KodeFile;
import com.mg.kode.kodebrowser.data.model.KodeFolder;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

/**
 * Downloads, imports and exports through DownloadService (the downloads issue fills it).
 */
public class DownloadInteractor implements IDownloadInteractor {

    private final Context context;
    private final KodeDatabase database;
    private final KodefileRepository repository;
    private final FirebaseAnalytics firebaseAnalytics;

    public DownloadInteractor(Context context, KodeDatabase database, KodefileRepository repository,
                              FirebaseAnalytics firebaseAnalytics) {
        this.context = context;
        this.database = database;
        this.repository = repository;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void startDownload(long id) {
    }

    @Override
    public void pauseDownload(KodeFile file) {
    }

    @Override
    public void cancel(long id, Runnable callback) {
    }

    @Override
    public void requestProgress(OnProgressAvailableListener listener) {
    }

    @Override
    public void stopProgressUpdate() {
    }

    @Override
    public Map<Long, FileProgressInfo> getCurrentProgress() {
        return null;
    }

    @Override
    public Single<Long> importFile(String filePath, KodeFolder folder) {
        return Single.never();
    }

    @Override
    public Completable deleteFileById(long id) {
        return Completable.complete();
    }

    @Override
    public void exportFilesToExternalStorage(List<KodeFile> files, ExportCallbacks callbacks) {
    }

    @Override
    public void exportToMediaStore(List<KodeFile> files, ExportCallbacks callbacks) {
    }
}
