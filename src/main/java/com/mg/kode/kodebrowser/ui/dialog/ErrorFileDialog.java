/*
 * Bottom sheet offering two actions for a file: opening a web page in a new tab, or deleting the
 * file. Builder passes both listeners to a new instance and shows it under a tag chosen by the
 * caller. onCreateView binds the two layout containers to the click handlers. Each handler calls
 * its listener if one was set, then always closes the sheet.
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

public class ErrorFileDialog extends BottomSheetDialogFragment {
    private View.OnClickListener mOpenNewTabClickListener;
    private View.OnClickListener mDeleteFileClickListener;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_error_file_menu, container, false);
        // Connects the @OnClick handlers below to the containers inside root.
        ButterKnife.bind(this, root);
        return root;
    }

    @OnClick(R.id.container_open_web_page)
    public void onOpenInNewTabClick(View view) {
        // If no listener was given, the click only closes the sheet.
        if (mOpenNewTabClickListener != null) {
            mOpenNewTabClickListener.onClick(view);
        }
        dismiss();
    }

    @OnClick(R.id.container_delete)
    public void onDeleteFile(View view) {
        if (mDeleteFileClickListener != null) {
            mDeleteFileClickListener.onClick(view);
        }
        dismiss();
    }


    /**
     * Holds the listeners until show copies them onto a fresh dialog instance.
     */
    public static class Builder {
        private View.OnClickListener mOpenNewTabClickListener;
        private View.OnClickListener mDeleteFileClickListener;


        public Builder setDeleteFileClickListener(View.OnClickListener deleteFileClickListener) {
            mDeleteFileClickListener = deleteFileClickListener;
            return this;
        }


        public Builder setOpenNewTabClickListener(View.OnClickListener openNewTabClickListener) {
            mOpenNewTabClickListener = openNewTabClickListener;
            return this;
        }

        /**
         * The caller picks the tag, so finding or removing the sheet later depends on the caller
         * reusing that tag.
         */
        public void show(FragmentManager fragmentManager, String fragmentTag) {
            ErrorFileDialog dialog = new ErrorFileDialog();
            dialog.mOpenNewTabClickListener = mOpenNewTabClickListener;
            dialog.mDeleteFileClickListener = mDeleteFileClickListener;
            dialog.show(fragmentManager, fragmentTag);
        }
    }
}
