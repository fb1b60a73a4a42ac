package com.mg.kode.kodebrowser.ui.files.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.mg.kode.kodebrowser.R;

/**
 * Shows that an export is running; it can't be dismissed by the user.
 */
public class InProgressDialog extends DialogFragment {

    @StringRes
    int messageRes() {
        return R.string.exporting;
    }

    AlertDialog.Builder addButtons(AlertDialog.Builder builder) {
        return builder;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        View view = View.inflate(requireContext(), R.layout.dialog_in_progress, null);
        ((TextView) view.findViewById(R.id.progress_message)).setText(messageRes());
        return addButtons(new AlertDialog.Builder(requireContext()).setView(view)).create();
    }
}
