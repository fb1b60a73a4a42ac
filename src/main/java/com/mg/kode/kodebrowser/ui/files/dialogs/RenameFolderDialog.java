package com.mg.kode.kodebrowser.ui.files.dialogs;

import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.model.KodeFolder;

/**
 * Asks for a folder's new name for the host activity, which also hears of a blank one.
 */
public class RenameFolderDialog extends NameInputDialog {

    private static final String ARG_PARENT_ID = "parent_id";

    public interface ActionListener {

        void onRenameFolderConfirmed(KodeFolder target, String newName);

        void onEmptyFolderNameError();
    }

    public static RenameFolderDialog createInstance(KodeFolder folder) {
        RenameFolderDialog dialog = new RenameFolderDialog();
        dialog.setArguments(arguments(folder.getId(), folder.getName()));
        dialog.requireArguments().putSerializable(ARG_PARENT_ID, folder.getParentId());
        return dialog;
    }

    @Override
    int titleRes() {
        return R.string.rename;
    }

    @Override
    void onEmptyName() {
        ((ActionListener) requireActivity()).onEmptyFolderNameError();
    }

    @Override
    void onNameEntered(String name) {
        KodeFolder target = new KodeFolder(initialName(), (Long) requireArguments().getSerializable(ARG_PARENT_ID));
        target.setId(requireArguments().getLong(ARG_ID));
        ((ActionListener) requireActivity()).onRenameFolderConfirmed(target, name);
    }
}
