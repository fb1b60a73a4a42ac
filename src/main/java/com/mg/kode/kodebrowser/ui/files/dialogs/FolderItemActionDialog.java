package com.mg.kode.kodebrowser.ui.files.dialogs;

import com.mg.kode.kodebrowser.R;

import java.util.Map;

/**
 * The actions of one folder.
 */
public class FolderItemActionDialog extends ItemActionsDialog {

    public static FolderItemActionDialog createInstance(long folderId) {
        return withArguments(new FolderItemActionDialog(), idArguments(folderId));
    }

    @Override
    void addActions(Map<Integer, Action> actions) {
        actions.put(R.string.rename, viewModel -> viewModel.onRenameFolderClick(itemId()));
        actions.put(R.string.move, viewModel -> viewModel.onMoveFolderClick(itemId()));
        actions.put(R.string.delete, viewModel -> viewModel.onDeleteFolderClick(itemId()));
    }
}
