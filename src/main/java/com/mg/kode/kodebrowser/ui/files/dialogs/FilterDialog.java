package com.mg.kode.kodebrowser.ui.files.dialogs;

import androidx.fragment.app.DialogFragment;

/**
 * Chooses which kinds of files are shown. (The files issue fills it.)
 */
public class FilterDialog extends DialogFragment {

    public static final String TAG = "FilterDialog";
}
