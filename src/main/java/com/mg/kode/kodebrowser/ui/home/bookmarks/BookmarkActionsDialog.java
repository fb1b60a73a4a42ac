package com.mg.kode.kodebrowser.ui.home.bookmarks;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The actions of one bookmark (the bookmarks and history issue fills it).
 */
public class BookmarkActionsDialog extends BottomSheetDialogFragment {

    public interface ActionListener {

        void onActionOpenInNewTab(int position);

        void onActionEdit(int position);

        void onActionDelete(int position);

        void onActionAddToQuickLaunch(int position);
    }

    public static BookmarkActionsDialog createInstance(int position) {
        return new BookmarkActionsDialog();
    }
}
