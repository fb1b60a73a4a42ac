package com.mg.kode.kodebrowser.ui.files.fileexplorer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.model.KodeFolder;
import com.mg.kode.kodebrowser.ui.files.FilesViewModel;

/**
 * Lets the user pick the folder to move the selection into: a header with the moved item, then
 * the whole folder tree, each level indented under its parent. The picked folder is highlighted
 * and reported through FolderItemCallbacks; show starts at the root folder.
 */
public class FoldersExplorerView extends FrameLayout {

    public interface FolderItemCallbacks {

        void onFolderItemClick(long folderId);
    }

    private final TextView title;
    private final LinearLayout folderList;
    private FolderItemCallbacks callbacks;
    private FilesViewModel.FolderNode root;
    private long selectedFolderId = KodeFolder.ROOT_ID;

    public FoldersExplorerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_folders_explorer, this);
        title = findViewById(R.id.explorer_title);
        folderList = findViewById(R.id.explorer_folders);
    }

    public void setFolderItemCallbacks(FolderItemCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void show(String title, int iconRes) {
        this.title.setText(title);
        this.title.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        setVisibility(VISIBLE);
        selectFolder(KodeFolder.ROOT_ID);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void updateFolders(FilesViewModel.FolderNode update) {
        root = update;
        showFolders();
    }

    private void selectFolder(long folderId) {
        selectedFolderId = folderId;
        if (callbacks != null) {
            callbacks.onFolderItemClick(folderId);
        }
        showFolders();
    }

    private void showFolders() {
        folderList.removeAllViews();
        if (root != null) {
            addFolderRow(root, 0);
        }
    }

    private void addFolderRow(FilesViewModel.FolderNode node, int depth) {
        long folderId = node.getFolder().getId();
        TextView row = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_explorer_folder, folderList, false);
        row.setText(node.getFolder().getName());
        row.setPaddingRelative(row.getPaddingStart() * (depth + 1), row.getPaddingTop(), row.getPaddingEnd(), row.getPaddingBottom());
        row.setActivated(folderId == selectedFolderId);
        row.setOnClickListener(v -> selectFolder(folderId));
        folderList.addView(row);
        for (FilesViewModel.FolderNode child : node.getChildren()) {
            addFolderRow(child, depth + 1);
        }
    }
}
