/*
 * Shows a bottom sheet with three actions for a history entry: open in a new tab, add to quick
 * launch and delete from history. Callers set any of three click listeners on the nested Builder.
 * The Builder's show copies them into a new dialog and displays it. Once the layout is inflated
 * and bound, each row's tap reaches one of the three click methods. Each method passes the tapped
 * view to its listener, if one is set, and then closes the sheet.
 */
package com.mg.kode.kodebrowser.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mg.kode.kodebrowser.R;

public class HistoryOptionDialog extends BottomSheetDialogFragment {

    /**
     * Only Builder.show assigns these. A dialog made any other way keeps them null, including one
     * the fragment manager recreates through the empty constructor.
     */
    private View.OnClickListener mOpenInNewTabClickListener;
    private View.OnClickListener mAddToQuickLaunchClickListener;
    private View.OnClickListener mDeleteFromHistoryClickListener;

    public HistoryOptionDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflates without attaching, because the dialog attaches the returned view itself.
        // Binding then hooks the three rows to the click methods below.
        View view = inflater.inflate(R.layout.dialog_history_option, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.container_open_in_new_tab)
    public void onOpenInNewTabClick(View view){
        if( mOpenInNewTabClickListener != null) {
            mOpenInNewTabClickListener.onClick(view);
        }
        // Dismisses whether or not a listener was set, so a tap on any row always closes the
        // sheet.
        dismiss();
    }

    @OnClick(R.id.container_add_to_quick_launch)
    public void onAddToQuickLaunchClick(View view){
        if( mAddToQuickLaunchClickListener != null) {
            mAddToQuickLaunchClickListener.onClick(view);
        }
        dismiss();
    }

    @OnClick(R.id.container_delete_from_history)
    public void onDeleteFromHistoryClick(View view){
        if( mDeleteFromHistoryClickListener != null) {
            mDeleteFromHistoryClickListener.onClick(view);
        }
        dismiss();
    }

    public static class Builder {
        private View.OnClickListener mOpenInNewTabClickListener;
        private View.OnClickListener mAddToQuickLaunchClickListener;
        private View.OnClickListener mDeleteFromHistoryClickListener;

        public Builder() {
        }

        public Builder setAddToQuickLaunchClickListener(View.OnClickListener addToQuickLaunchClickListener) {
            mAddToQuickLaunchClickListener = addToQuickLaunchClickListener;
            return this;
        }

        public Builder setDeleteFromHistoryClickListener(View.OnClickListener deleteFromHistoryClickListener) {
            mDeleteFromHistoryClickListener = deleteFromHistoryClickListener;
            return this;
        }

        public Builder setOpenInNewTabClickListener(View.OnClickListener openInNewTabClickListener) {
            mOpenInNewTabClickListener = openInNewTabClickListener;
            return this;
        }


        /**
         * Each call builds a fresh dialog, so one Builder can show several sheets that share its
         * listeners. A listener left unset stays null, and its row then only dismisses.
         */
        public void show(FragmentManager fragmentManager, String tag) {

            HistoryOptionDialog dialog = new HistoryOptionDialog();
            dialog.mOpenInNewTabClickListener = this.mOpenInNewTabClickListener;
            dialog.mAddToQuickLaunchClickListener = this.mAddToQuickLaunchClickListener;
            dialog.mDeleteFromHistoryClickListener =  this.mDeleteFromHistoryClickListener;

            dialog.show(fragmentManager, tag);
        }
    }
}
