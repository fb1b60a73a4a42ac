/*
 * Contract for a download interactor: it lists downloading and downloaded files, either directly
 * or as an RxJava Single, supplies ETA format strings, handles resource loads and deletes
 * downloads by file name.
 */
package com.mg.kode.kodebrowser.ui.files;

import com.mg.kode.kodebrowser.data.model.KodeFile;

import io.reactivex.Single;

import java.util.List;

public interface IDownloaderInteractor {

    List<KodeFile> init();

    String getEtaHoursFormatString();

    String getEtaMinutesFormatString();

    String getEtaSecondsFormatString();

    List<KodeFile> loadAllDownloadingFiles();

    List<KodeFile> loadAllDownloadedFiles();

    boolean onLoadResource(String resourceUriString);

    Single<List<KodeFile>> getAllDownloadingFiles();

    void deleteDownload(String fileName);

    void destroy();

    /**
     * Plain mutable holder for one download's progress values.
     */
    class DownloadProgress {
        public long id;
        public String url;
        public long totalLength;
        public long currentOffset;
        public long currentSpeed;
    }
}
