/*
 * Shows a bottom sheet with edit and delete options and reports a tap through a two-method
 * Callback. The nested Builder stores the callback, and its show creates the dialog, copies the
 * callback in and shows it. The class's simple name is used as the tag. After the view is inflated
 * and bound, a one-shot layout listener forces the sheet fully open. Each tap calls the callback,
 * if one is set, and then dismisses.
 */
package com.mg.kode.kodebrowser.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mg.kode.kodebrowser.R;

public class MediaViewerOptionDialog extends BottomSheetDialogFragment {

    /**
     * This stays null unless it was set through the Builder, in which case taps only dismiss the
     * sheet.
     */
    private Callback mCallback;

    public MediaViewerOptionDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_media_viewer_option, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.container_delete)
    public void onDeleteClick() {
        if(mCallback != null){
            mCallback.onDeleteClicked();
        }
        dismiss();
    }

    @OnClick(R.id.container_edit)
    public void onEditClick() {
        if(mCallback != null){
            mCallback.onEditClicked();
        }
        dismiss();
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fully expand the bottom sheet once it has been laid out.
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        // Waits for a layout pass so the dialog's sheet container and its behavior are in place
        // before their state is changed.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("ConstantConditions")
            @Override
            public void onGlobalLayout() {
                // design_bottom_sheet is the container the material BottomSheetDialog wraps its
                // content in. BottomSheetBehavior.from throws if the view carries no bottom sheet
                // behavior.
                FrameLayout bottomSheet = ((BottomSheetDialog)getDialog()).findViewById(R.id.design_bottom_sheet);
                final BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // A peek height of zero means the collapsed state shows none of the sheet.
                bottomSheetBehavior.setPeekHeight(0);
                // Remove listener.
                ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                // Removing the listener makes this run once. Left in place, it would expand the
                // sheet again on every later layout pass.
                viewTreeObserver.removeOnGlobalLayoutListener(this);
            }
        });
    }

    public interface Callback{
        void onEditClicked();
        void onDeleteClicked();
    }
    public static class Builder{
        private Callback mCallback;

        public Builder setCallback(Callback callback){
            this.mCallback = callback;
            return this;
        }

        public void show(FragmentManager fragmentManager) {

            MediaViewerOptionDialog dialog = new MediaViewerOptionDialog();
            dialog.mCallback = this.mCallback;
            // The tag is fixed to the class's simple name, so callers cannot choose one, unlike
            // with the history sheet's Builder.
            dialog.show(fragmentManager, MediaViewerOptionDialog.class.getSimpleName());
        }
    }
}
