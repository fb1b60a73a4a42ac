package com.mg.kode.kodebrowser.ui.files.dialogs;

import androidx.fragment.app.DialogFragment;

import com.mg.kode.kodebrowser.data.model.KodeFile;

/**
 * Asks for a file's new name. (The files issue fills it.)
 */
public class RenameDialog extends DialogFragment {

    public interface ActionListener {

        void onRenameConfirmed(KodeFile target, String newName);

        void onEmptyNameError();
    }

    public static RenameDialog createInstance(KodeFile file) {
        return new RenameDialog();
    }
}
