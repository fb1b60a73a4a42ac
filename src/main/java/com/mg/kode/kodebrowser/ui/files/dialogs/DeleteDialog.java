package com.mg.kode.kodebrowser.ui.files.dialogs;

import androidx.fragment.app.DialogFragment;

import com.mg.kode.kodebrowser.data.model.KodeFile;

/**
 * Asks to confirm deleting the selected file, folder or items. (The files issue fills it.)
 */
public class DeleteDialog extends DialogFragment {

    public interface ActionListener {

        void onSingleFileDeleteConfirmed(KodeFile file);

        void onSingleFolderDeleteConfirmed(Long singleFolderId);

        void onMultipleDeleteConfirmed();
    }

    public static DeleteDialog createInstance(KodeFile file, Long folderId) {
        return new DeleteDialog();
    }
}
