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
 * Chooses which kinds of files are shown, in the order of FilesViewModel.ContentFilter.
 */
public class FilterDialog extends DialogFragment {

    public static final String TAG = "FilterDialog";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FilesViewModel viewModel = new ViewModelProvider(requireActivity()).get(FilesViewModel.class);
        CharSequence[] filters = {getString(R.string.all_files), getString(R.string.videos), getString(R.string.photos)};
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.show)
                .setItems(filters, (dialog, which) -> {
                    switch (FilesViewModel.ContentFilter.values()[which]) {
                        case VIDEO:
                            viewModel.filterByVideo();
                            break;
                        case PHOTO:
                            viewModel.filterByPhoto();
                            break;
                        default:
                            viewModel.noFilters();
                    }
                })
                .create();
    }
}
