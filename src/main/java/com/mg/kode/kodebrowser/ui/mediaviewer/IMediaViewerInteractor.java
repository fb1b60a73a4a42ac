package com.mg.kode.kodebrowser.ui.mediaviewer;

import com.mg.kode.kodebrowser.data.model.KodeFile;

import io.reactivex.Completable;

/**
 * The media viewer's file operations; both complete on the main thread.
 */
public interface IMediaViewerInteractor {

    Completable renameFile(KodeFile file, String newName);

    /**
     * Removes the file's row and its stored copy.
     */
    Completable deleteFile(KodeFile file);
}
