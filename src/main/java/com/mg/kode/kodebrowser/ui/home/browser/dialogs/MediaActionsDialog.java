package com.mg.kode.kodebrowser.ui.home.browser.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.KodeUserManager;
import com.mg.kode.kodebrowser.ui.home.browser.BrowserViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * Offers to play or download a video found on a page; shown by the browser fragment, whose view
 * model takes the choice.
 */
@AndroidEntryPoint
public class MediaActionsDialog extends Hilt_MediaActionsDialog {

    /**
     * Told while the dialog is on screen.
     */
    public interface OnScreenCallback {

        void setMediaDialogOnScreen(boolean isOnScreen);
    }

    private static final String ARG_URL = "url";
    private static final String ARG_TITLE = "title";
    private static final String ARG_HOST = "host";
    private static final String ARG_PAGE_URL = "pageUrl";

    @Inject
    KodeUserManager kodeUserManager;
    @Inject
    IRemoteConfigManager remoteConfigManager;

    public static MediaActionsDialog createInstance(String url, String title, String host, String pageUrl) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_HOST, host);
        args.putString(ARG_PAGE_URL, pageUrl);
        MediaActionsDialog dialog = new MediaActionsDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        String url = args.getString(ARG_URL);
        String title = args.getString(ARG_TITLE);
        String host = args.getString(ARG_HOST);
        View root = inflater.inflate(R.layout.dialog_media_actions, container, false);
        ((TextView) root.findViewById(R.id.media_title)).setText(title);
        ((TextView) root.findViewById(R.id.media_subtitle)).setText(host);
        BrowserViewModel browserViewModel = new ViewModelProvider(requireParentFragment()).get(BrowserViewModel.class);
        root.findViewById(R.id.action_play).setOnClickListener(v -> {
            browserViewModel.onPlayConfirmed(url, title, 0, host, args.getString(ARG_PAGE_URL));
            dismiss();
        });
        root.findViewById(R.id.action_download).setOnClickListener(v -> {
            browserViewModel.onDownloadConfirmed(url, title);
            dismiss();
        });
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        setOnScreen(true);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        setOnScreen(false);
        super.onDismiss(dialog);
    }

    private void setOnScreen(boolean isOnScreen) {
        if (getParentFragment() instanceof OnScreenCallback) {
            ((OnScreenCallback) getParentFragment()).setMediaDialogOnScreen(isOnScreen);
        }
    }
}
