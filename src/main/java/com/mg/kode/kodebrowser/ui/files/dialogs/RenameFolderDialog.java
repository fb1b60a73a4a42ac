package com.mg.kode.kodebrowser.ui.files.dialogs;

import androidx.fragment.app.DialogFragment;

import com.mg.kode.kodebrowser.data.model.KodeFolder;

/**
 * Asks for a folder's new name. (The files issue fills it.)
 */
public class RenameFolderDialog extends DialogFragment {

    public interface ActionListener {

        void onRenameFolderConfirmed(KodeFolder target, String newName);

        void onEmptyFolderNameError();
    }

    public static RenameFolderDialog createInstance(KodeFolder folder) {
        return new RenameFolderDialog();
    }
}
