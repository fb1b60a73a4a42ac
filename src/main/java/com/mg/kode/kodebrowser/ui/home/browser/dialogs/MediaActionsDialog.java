package com.mg.kode.kodebrowser.ui.home.browser.dialogs;

import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.KodeUserManager;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * Offers to play or download a video found on a page (the downloads issue fills it).
 */
@AndroidEntryPoint
public class MediaActionsDialog extends Hilt_MediaActionsDialog {

    /**
     * Told while the dialog is on screen.
     */
    public interface OnScreenCallback {

        void setMediaDialogOnScreen(boolean isOnScreen);
    }

    @Inject
    KodeUserManager kodeUserManager;
    @Inject
    IRemoteConfigManager remoteConfigManager;

    public static MediaActionsDialog createInstance(String url, String title, String host, String pageUrl) {
        return new MediaActionsDialog();
    }
}
