package com.mg.kode.kodebrowser.ui.files.dialogs;

import androidx.lifecycle.ViewModelProvider;

import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.ui.files.FilesViewModel;

/**
 * Asks for the name of a new folder in the current folder.
 */
public class NewFolderDialog extends NameInputDialog {

    @Override
    int titleRes() {
        return R.string.new_folder;
    }

    @Override
    void onNameEntered(String name) {
        new ViewModelProvider(requireActivity()).get(FilesViewModel.class).createNewFolder(name);
    }
}
