package com.mg.kode.kodebrowser.ui.files.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.ui.files.FilesViewModel;

import java.util.Map;

/**
 * Chooses the sort of the files, in the order of FilesViewModel.Sort; each column shows the order
 * it sorts in. Picking the current column again turns its order around.
 */
public class SortDialog extends DialogFragment {

    public static final String TAG = "SortDialog";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FilesViewModel viewModel = new ViewModelProvider(requireActivity()).get(FilesViewModel.class);
        Map<FilesViewModel.Sort, FilesViewModel.SortOrder> orders = viewModel.getSortOrders().getValue();
        int[] names = {R.string.name, R.string.size, R.string.date};
        CharSequence[] columns = new CharSequence[names.length];
        for (FilesViewModel.Sort sort : FilesViewModel.Sort.values()) {
            columns[sort.ordinal()] = getString(orders.get(sort) == FilesViewModel.SortOrder.ASC ? R.string.sort_ascending : R.string.sort_descending,
                    getString(names[sort.ordinal()]));
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.sort_by)
                .setSingleChoiceItems(columns, viewModel.getSort().getValue().first.ordinal(), (dialog, which) -> {
                    switch (FilesViewModel.Sort.values()[which]) {
                        case NAME:
                            viewModel.sortByName(false);
                            break;
                        case SIZE:
                            viewModel.sortBySize(false);
                            break;
                        default:
                            viewModel.sortByDate(false);
                    }
                    dialog.dismiss();
                })
                .create();
    }
}
