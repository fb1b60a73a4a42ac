package com.mg.kode.kodebrowser.ui.files.dialogs;

import com.mg.kode.kodebrowser.R;

/**
 * Shows that an import is being canceled.
 */
public class FileImportCancelingInProgressDialog extends InProgressDialog {

    @Override
    int messageRes() {
        return R.string.canceling_import;
    }
}
