package com.mg.kode.kodebrowser.ui.files.dialogs;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The actions of one file. (The files issue fills it.)
 */
public class FileItemActionDialog extends BottomSheetDialogFragment {

    public static FileItemActionDialog createInstance(long fileId) {
        return new FileItemActionDialog();
    }
}
