package com.mg.kode.kodebrowser.ui.files.dialogs;

import androidx.fragment.app.DialogFragment;

/**
 * Shows that an import is being canceled. (The files issue fills it.)
 */
public class FileImportCancelingInProgressDialog extends DialogFragment {
}
