package com.mg.kode.kodebrowser.ui.files.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.ui.files.FilesViewModel;

/**
 * Offers what to add: a folder or an import.
 */
public class AddNewItemDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FilesViewModel viewModel = new ViewModelProvider(requireActivity()).get(FilesViewModel.class);
        return new AlertDialog.Builder(requireContext())
                .setItems(new CharSequence[]{getString(R.string.new_folder), getString(R.string.import_media)}, (dialog, which) -> {
                    if (which == 0) {
                        viewModel.onAddNewFolderClick();
                    } else {
                        viewModel.onImportClick();
                    }
                })
                .create();
    }
}
