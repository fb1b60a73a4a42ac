package com.mg.kode.kodebrowser.ui.files.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.model.KodeFile;

/**
 * Asks to confirm deleting the selected file, folder or items: given only a file it deletes that
 * file, given only a folder id that folder, else the whole selection. The host activity is told.
 */
public class DeleteDialog extends DialogFragment {

    private static final String ARG_FILE_ID = "file_id";
    private static final String ARG_FILE_NAME = "file_name";
    private static final String ARG_FOLDER_ID = "folder_id";

    public interface ActionListener {

        void onSingleFileDeleteConfirmed(KodeFile file);

        void onSingleFolderDeleteConfirmed(Long singleFolderId);

        void onMultipleDeleteConfirmed();
    }

    public static DeleteDialog createInstance(KodeFile file, Long folderId) {
        Bundle args = new Bundle();
        if (file != null) {
            args.putLong(ARG_FILE_ID, file.getId());
            args.putString(ARG_FILE_NAME, file.getName());
        }
        if (folderId != null) {
            args.putLong(ARG_FOLDER_ID, folderId);
        }
        DeleteDialog dialog = new DeleteDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        boolean hasFile = args.containsKey(ARG_FILE_ID);
        boolean hasFolder = args.containsKey(ARG_FOLDER_ID);
        String message = hasFile && !hasFolder ? getString(R.string.delete_file_question, args.getString(ARG_FILE_NAME))
                : getString(hasFolder && !hasFile ? R.string.delete_folder_question : R.string.delete_items_question);
        return new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(R.string.delete, (dialog, which) -> onConfirmed(args, hasFile, hasFolder))
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    private void onConfirmed(Bundle args, boolean hasFile, boolean hasFolder) {
        ActionListener listener = (ActionListener) requireActivity();
        if (hasFile && !hasFolder) {
            KodeFile file = new KodeFile();
            file.setId(args.getLong(ARG_FILE_ID));
            file.setName(args.getString(ARG_FILE_NAME));
            listener.onSingleFileDeleteConfirmed(file);
        } else if (hasFolder && !hasFile) {
            listener.onSingleFolderDeleteConfirmed(args.getLong(ARG_FOLDER_ID));
        } else {
            listener.onMultipleDeleteConfirmed();
        }
    }
}
