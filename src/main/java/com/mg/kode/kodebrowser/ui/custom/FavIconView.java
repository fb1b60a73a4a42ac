package com.mg.kode.kodebrowser.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.mg.kode.kodebrowser.data.network.SiteManifestApi;
import com.mg.kode.kodebrowser.managers.NetworkManager;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * Shows a site's icon (the browse issue fills it).
 */
@AndroidEntryPoint
public class FavIconView extends Hilt_FavIconView {

    @Inject
    SiteManifestApi siteManifestApi;
    @Inject
    NetworkManager networkManager;

    public FavIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
