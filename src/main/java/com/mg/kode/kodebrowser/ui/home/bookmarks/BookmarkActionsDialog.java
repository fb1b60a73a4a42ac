package com.mg.kode.kodebrowser.ui.home.bookmarks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mg.kode.kodebrowser.R;

/**
 * The actions of one bookmark, as a bottom sheet. Each action tells the host activity's
 * ActionListener with the bookmark's position, then closes the sheet.
 */
public class BookmarkActionsDialog extends BottomSheetDialogFragment {

    private static final String ARG_POSITION = "position";

    public interface ActionListener {

        void onActionOpenInNewTab(int position);

        void onActionEdit(int position);

        void onActionDelete(int position);

        void onActionAddToQuickLaunch(int position);
    }

    public static BookmarkActionsDialog createInstance(int position) {
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        BookmarkActionsDialog dialog = new BookmarkActionsDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bookmark_actions, container, false);
        int position = requireArguments().getInt(ARG_POSITION);
        ActionListener listener = (ActionListener) requireActivity();
        onClick(view, R.id.action_open_in_new_tab, () -> listener.onActionOpenInNewTab(position));
        onClick(view, R.id.action_edit, () -> listener.onActionEdit(position));
        onClick(view, R.id.action_delete, () -> listener.onActionDelete(position));
        onClick(view, R.id.action_add_to_quick_launch, () -> listener.onActionAddToQuickLaunch(position));
        return view;
    }

    private void onClick(View view, int id, Runnable action) {
        view.findViewById(id).setOnClickListener(v -> {
            dismiss();
            action.run();
        });
    }
}
