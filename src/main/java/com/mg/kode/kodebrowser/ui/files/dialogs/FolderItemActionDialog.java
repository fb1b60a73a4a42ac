package com.mg.kode.kodebrowser.ui.files.dialogs;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The actions of one folder. (The files issue fills it.)
 */
public class FolderItemActionDialog extends BottomSheetDialogFragment {

    public static FolderItemActionDialog createInstance(long folderId) {
        return new FolderItemActionDialog();
    }
}
