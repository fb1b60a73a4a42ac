package com.mg.kode.kodebrowser.ui.custom.searchbar;

import androidx.fragment.app.DialogFragment;

/**
 * Offers the actions for a link long-pressed on a page (the browse issue fills it).
 */
public class LinkActionsDialog extends DialogFragment {

    public static LinkActionsDialog createInstance(String url, String title) {
        return new LinkActionsDialog();
    }
}
