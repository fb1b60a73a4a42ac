package com.mg.kode.kodebrowser.ui.files.dialogs;

import androidx.fragment.app.DialogFragment;

/**
 * Shows that an import is running and lets the user cancel it. (The files issue fills it.)
 */
public class CancelableInProgressDialog extends DialogFragment {

    public interface OnInProgressCanceledListener {

        void onInProgressCanceled();
    }
}
