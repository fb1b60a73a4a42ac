package com.mg.kode.kodebrowser.ui.file_system;

import com.mg.kode.kodebrowser.data.model.KodeFile;
import com.mg.kode.kodebrowser.ui.files.FilterAndSort;

import io.reactivex.Single;

import java.util.List;

/**
 * Loads the downloaded media files the media viewer shows.
 */
public interface ILoadMediaInteractor {

    /**
     * The folder's downloaded files of the filter's kind, in the sort's order, as the files screen
     * lists them; delivered on the main thread.
     */
    Single<List<KodeFile>> loadMedia(long folderId, FilterAndSort filterAndSort);
}
