package com.mg.kode.kodebrowser.ui.home.browser.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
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
 * Offers to download an image long-pressed on a page; the browser fragment's view model takes the
 * choice. The image keeps the name its address gives it.
 */
@AndroidEntryPoint
public class ImageFoundDialog extends Hilt_ImageFoundDialog {

    private static final String ARG_ALT_TEXT = "altText";
    private static final String ARG_PAGE_TITLE = "pageTitle";
    private static final String ARG_IMAGE_URL = "imageUrl";

    @Inject
    KodeUserManager kodeUserManager;
    @Inject
    IRemoteConfigManager remoteConfigManager;

    public static ImageFoundDialog createInstance(String altText, String pageTitle, String imageUrl) {
        Bundle args = new Bundle();
        args.putString(ARG_ALT_TEXT, altText);
        args.putString(ARG_PAGE_TITLE, pageTitle);
        args.putString(ARG_IMAGE_URL, imageUrl);
        ImageFoundDialog dialog = new ImageFoundDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        String altText = args.getString(ARG_ALT_TEXT);
        View root = inflater.inflate(R.layout.dialog_media_actions, container, false);
        ((TextView) root.findViewById(R.id.media_title)).setText(TextUtils.isEmpty(altText) ? args.getString(ARG_PAGE_TITLE) : altText);
        ((TextView) root.findViewById(R.id.media_subtitle)).setText(args.getString(ARG_IMAGE_URL));
        root.findViewById(R.id.action_play).setVisibility(View.GONE);
        BrowserViewModel browserViewModel = new ViewModelProvider(requireParentFragment()).get(BrowserViewModel.class);
        root.findViewById(R.id.action_download).setOnClickListener(v -> {
            browserViewModel.onDownloadConfirmed(args.getString(ARG_IMAGE_URL), null);
            dismiss();
        });
        return root;
    }
}
