package com.mg.kode.kodebrowser.ui.files.dialogs;

import androidx.appcompat.app.AlertDialog;

import com.mg.kode.kodebrowser.R;

/**
 * Shows that an import is running and lets the user cancel it; the host activity is told.
 */
public class CancelableInProgressDialog extends InProgressDialog {

    public interface OnInProgressCanceledListener {

        void onInProgressCanceled();
    }

    @Override
    int messageRes() {
        return R.string.importing;
    }

    @Override
    AlertDialog.Builder addButtons(AlertDialog.Builder builder) {
        return builder.setNegativeButton(R.string.cancel,
                (dialog, which) -> ((OnInProgressCanceledListener) requireActivity()).onInProgressCanceled());
    }
}
