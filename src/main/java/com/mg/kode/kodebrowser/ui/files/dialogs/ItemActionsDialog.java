package com.mg.kode.kodebrowser.ui.files.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.ui.files.FilesViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A bottom sheet of actions, one row each; a tap runs the action on the screen's FilesViewModel
 * and closes the sheet.
 */
abstract class ItemActionsDialog extends BottomSheetDialogFragment {

    static final String ARG_ID = "id";

    interface Action {

        void run(FilesViewModel viewModel);
    }

    /**
     * The rows, by their title, in the order shown.
     */
    abstract void addActions(Map<Integer, Action> actions);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FilesViewModel viewModel = new ViewModelProvider(requireActivity()).get(FilesViewModel.class);
        LinearLayout rows = new LinearLayout(requireContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        Map<Integer, Action> actions = new LinkedHashMap<>();
        addActions(actions);
        for (Map.Entry<Integer, Action> action : actions.entrySet()) {
            TextView row = (TextView) inflater.inflate(R.layout.item_action, rows, false);
            row.setText(action.getKey());
            row.setOnClickListener(v -> {
                action.getValue().run(viewModel);
                dismiss();
            });
            rows.addView(row);
        }
        return rows;
    }

    long itemId() {
        return requireArguments().getLong(ARG_ID);
    }

    static <T extends ItemActionsDialog> T withArguments(T dialog, Bundle args) {
        dialog.setArguments(args);
        return dialog;
    }

    static Bundle idArguments(long id) {
        Bundle args = new Bundle();
        args.putLong(ARG_ID, id);
        return args;
    }
}
