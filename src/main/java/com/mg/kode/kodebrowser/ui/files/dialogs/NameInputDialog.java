package com.mg.kode.kodebrowser.ui.files.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.mg.kode.kodebrowser.R;

/**
 * Asks for a name in one line, starting from initialName; OK hands the trimmed name on, or reports
 * a blank one.
 */
abstract class NameInputDialog extends DialogFragment {

    static final String ARG_ID = "id";
    static final String ARG_NAME = "name";

    @StringRes
    abstract int titleRes();

    abstract void onNameEntered(String name);

    void onEmptyName() {
    }

    String initialName() {
        return getArguments() == null ? "" : getArguments().getString(ARG_NAME);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText input = new EditText(requireContext());
        input.setId(R.id.name_input);
        input.setSingleLine();
        input.setHint(R.string.name);
        input.setText(initialName());
        return new AlertDialog.Builder(requireContext())
                .setTitle(titleRes())
                .setView(input)
                .setPositiveButton(R.string.ok, (dialog, which) -> onOk(input.getText().toString().trim()))
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    private void onOk(String name) {
        if (name.isEmpty()) {
            onEmptyName();
        } else {
            onNameEntered(name);
        }
    }

    static Bundle arguments(long id, String name) {
        Bundle args = new Bundle();
        args.putLong(ARG_ID, id);
        args.putString(ARG_NAME, name);
        return args;
    }
}
