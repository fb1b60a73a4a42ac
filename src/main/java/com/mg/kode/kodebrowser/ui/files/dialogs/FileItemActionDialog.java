package com.mg.kode.kodebrowser.ui.files.dialogs;

import com.mg.kode.kodebrowser.R;

import java.util.Map;

/**
 * The actions of one file.
 */
public class FileItemActionDialog extends ItemActionsDialog {

    public static FileItemActionDialog createInstance(long fileId) {
        return withArguments(new FileItemActionDialog(), idArguments(fileId));
    }

    @Override
    void addActions(Map<Integer, Action> actions) {
        actions.put(R.string.rename, viewModel -> viewModel.onFileRenameClick(itemId()));
        actions.put(R.string.move, viewModel -> viewModel.onMoveFileClick(itemId()));
        actions.put(R.string.export, viewModel -> viewModel.onExportFileClick(itemId()));
        actions.put(R.string.delete, viewModel -> viewModel.onFileDeleteClick(itemId()));
    }
}
