package com.mg.kode.kodebrowser.ui.files.dialogs;

import android.os.Bundle;

import com.mg.kode.kodebrowser.R;

import java.util.Map;

/**
 * The actions of several selected items; export only when they are all files.
 */
public class MultiItemsActionDialog extends ItemActionsDialog {

    private static final String ARG_ONLY_FILES = "only_files";

    public static MultiItemsActionDialog createInstance(boolean onlyFiles) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_ONLY_FILES, onlyFiles);
        return withArguments(new MultiItemsActionDialog(), args);
    }

    @Override
    void addActions(Map<Integer, Action> actions) {
        actions.put(R.string.move, viewModel -> viewModel.onMoveFilesAndFoldersClick());
        if (requireArguments().getBoolean(ARG_ONLY_FILES)) {
            actions.put(R.string.export, viewModel -> viewModel.onExportFilesClick());
        }
        actions.put(R.string.delete, viewModel -> viewModel.onDeleteConfirm());
    }
}
