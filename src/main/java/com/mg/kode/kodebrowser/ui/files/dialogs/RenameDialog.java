package com.mg.kode.kodebrowser.ui.files.dialogs;

import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.model.KodeFile;

/**
 * Asks for a file's new name for the host activity, which also hears of a blank one.
 */
public class RenameDialog extends NameInputDialog {

    public interface ActionListener {

        void onRenameConfirmed(KodeFile target, String newName);

        void onEmptyNameError();
    }

    public static RenameDialog createInstance(KodeFile file) {
        RenameDialog dialog = new RenameDialog();
        dialog.setArguments(arguments(file.getId(), file.getName()));
        return dialog;
    }

    @Override
    int titleRes() {
        return R.string.rename;
    }

    @Override
    void onEmptyName() {
        ((ActionListener) requireActivity()).onEmptyNameError();
    }

    @Override
    void onNameEntered(String name) {
        KodeFile target = new KodeFile();
        target.setId(requireArguments().getLong(ARG_ID));
        target.setName(initialName());
        ((ActionListener) requireActivity()).onRenameConfirmed(target, name);
    }
}
