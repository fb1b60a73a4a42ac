package com.mg.kode.kodebrowser.ui.mediaviewer;

import com.mg.kode.kodebrowser.data.model.KodeFile;
import com.mg.kode.kodebrowser.ui.base.BaseContract;
import com.mg.kode.kodebrowser.ui.files.FilterAndSort;

import java.util.List;

/**
 * The media viewer screen and its presenter.
 */
public interface MediaViewerContract {

    interface View extends BaseContract.View {

        void showFiles(List<KodeFile> files);

        void onFileRenamed(long id, String newName);

        void onFileDeleted(long id);
    }

    interface Presenter extends BaseContract.Presenter<View> {

        void loadFiles(long folderId, FilterAndSort filterAndSort);

        void renameFile(KodeFile file, String newName);

        void deleteFile(KodeFile file);

        /**
         * Downloads a page's video into the files screen, named after the title.
         */
        void download(String url, String title, String pageUrl);
    }
}
