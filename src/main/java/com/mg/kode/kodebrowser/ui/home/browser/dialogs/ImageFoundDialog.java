package com.mg.kode.kodebrowser.ui.home.browser.dialogs;

import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.KodeUserManager;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * Offers the actions for an image long-pressed on a page (the downloads issue fills it).
 */
@AndroidEntryPoint
public class ImageFoundDialog extends Hilt_ImageFoundDialog {

    @Inject
    KodeUserManager kodeUserManager;
    @Inject
    IRemoteConfigManager remoteConfigManager;

    public static ImageFoundDialog createInstance(String altText, String pageTitle, String imageUrl) {
        return new ImageFoundDialog();
    }
}
