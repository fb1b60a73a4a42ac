package com.mg.kode.kodebrowser.ui.files.dialogs;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The actions of several selected items. (The files issue fills it.)
 */
public class MultiItemsActionDialog extends BottomSheetDialogFragment {

    public static MultiItemsActionDialog createInstance(boolean onlyFiles) {
        return new MultiItemsActionDialog();
    }
}
