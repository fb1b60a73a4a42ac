package com.mg.kode.kodebrowser.ui.files.dialogs;

import androidx.fragment.app.DialogFragment;

/**
 * Asks for the name of a new folder. (The files issue fills it.)
 */
public class NewFolderDialog extends DialogFragment {
}
