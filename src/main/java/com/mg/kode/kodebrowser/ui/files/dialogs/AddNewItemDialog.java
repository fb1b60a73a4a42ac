package com.mg.kode.kodebrowser.ui.files.dialogs;

import androidx.fragment.app.DialogFragment;

/**
 * Offers what to add: a folder or an import. (The files issue fills it.)
 */
public class AddNewItemDialog extends DialogFragment {
}
