package com.mg.kode.kodebrowser.ui.files.fileexplorer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.mg.kode.kodebrowser.ui.files.FilesViewModel;

/**
 * Lets the user pick the folder to move the selection into (the files issue fills it).
 */
public class FoldersExplorerView extends FrameLayout {

    public interface FolderItemCallbacks {

        void onFolderItemClick(long folderId);
    }

    public FoldersExplorerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFolderItemCallbacks(FolderItemCallbacks callbacks) {
    }

    public void show(String title, int iconRes) {
    }

    public void hide() {
    }

    public void updateFolders(FilesViewModel.FolderNode update) {
    }
}
