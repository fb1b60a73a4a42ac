package com.mg.kode.kodebrowser.ui.custom.searchbar;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.ui.home.browser.BrowserViewModel;

/**
 * Offers the actions for a link long-pressed on a page: open it in a new tab (told to the tabs by
 * the "LinkActionsDialogClickEvent" broadcast, with the link in its "URL" extra), copy it, or
 * download it through the view model of the browser that shows it.
 */
public class LinkActionsDialog extends DialogFragment {

    public static final String ACTION_CLICK_EVENT = "LinkActionsDialogClickEvent";
    public static final String EXTRA_URL = "URL";

    private static final String KEY_URL = "url";
    private static final String KEY_TITLE = "title";

    public static LinkActionsDialog createInstance(String url, String title) {
        LinkActionsDialog dialog = new LinkActionsDialog();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        args.putString(KEY_TITLE, title);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String url = requireArguments().getString(KEY_URL);
        String title = requireArguments().getString(KEY_TITLE);
        return new AlertDialog.Builder(requireContext(), R.style.AppTheme_Dialog_Default)
                .setTitle(title == null || title.isEmpty() ? url : title)
                .setItems(R.array.link_actions, (dialog, which) -> {
                    if (which == 0) {
                        LocalBroadcastManager.getInstance(requireContext())
                                .sendBroadcast(new Intent(ACTION_CLICK_EVENT).putExtra(EXTRA_URL, url));
                    } else if (which == 1) {
                        ((ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE))
                                .setPrimaryClip(ClipData.newPlainText(title, url));
                    } else {
                        ViewModelStoreOwner owner = getParentFragment() != null ? requireParentFragment() : requireActivity();
                        new ViewModelProvider(owner).get(BrowserViewModel.class).onDownloadConfirmed(url, null);
                    }
                })
                .create();
    }
}
