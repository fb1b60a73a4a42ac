package com.mg.kode.kodebrowser.ui.files;

import com.mg.kode.kodebrowser.data.model.FileProgressInfo;
import com.mg.kode.kodebrowser.data.model.KodeFile;
import com.mg.kode.kodebrowser.data.model.KodeFolder;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

/**
 * Downloads, imports and exports of the files screen.
 */
public interface IDownloadInteractor {

    /**
     * Told when download progress can be read through getCurrentProgress.
     */
    interface OnProgressAvailableListener {
        void onAvailable();
    }

    interface ExportCallbacks {
        void onExportStarted();

        void onFileExported(KodeFile file);

        void onFileExportFailed(Throwable error);

        void onExportComplete();
    }

    void startDownload(long id);

    void pauseDownload(KodeFile file);

    /**
     * Cancels the download of the file and removes it; the callback runs when that is done.
     */
    void cancel(long id, Runnable callback);

    void requestProgress(OnProgressAvailableListener listener);

    void stopProgressUpdate();

    /**
     * Progress by file id; null when no download service is bound yet.
     */
    Map<Long, FileProgressInfo> getCurrentProgress();

    /**
     * Copies the file into the app's storage under the folder and emits the new file's id.
     */
    Single<Long> importFile(String filePath, KodeFolder folder);

    Single<KodeFile> getFileById(long id);

    Completable deleteFileById(long id);

    void exportFilesToExternalStorage(List<KodeFile> files, ExportCallbacks callbacks);

    void exportToMediaStore(List<KodeFile> files, ExportCallbacks callbacks);
}
