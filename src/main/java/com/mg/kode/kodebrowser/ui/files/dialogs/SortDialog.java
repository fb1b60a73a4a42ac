package com.mg.kode.kodebrowser.ui.files.dialogs;

import androidx.fragment.app.DialogFragment;

/**
 * Chooses the sort of the files. (The files issue fills it.)
 */
public class SortDialog extends DialogFragment {

    public static final String TAG = "SortDialog";
}
