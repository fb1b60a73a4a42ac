package com.mg.kode.kodebrowser.ui.files.dialogs;

import androidx.fragment.app.DialogFragment;

/**
 * Shows that an export is running. (The files issue fills it.)
 */
public class InProgressDialog extends DialogFragment {
}
