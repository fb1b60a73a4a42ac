package com.mg.kode.kodebrowser.ui.imageviewer;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

/**
 * Shows one image from a page. Named by the Dagger component only: nothing opens it.
 */
@AndroidEntryPoint
public class ImageViewerActivity extends Hilt_ImageViewerActivity implements ImageViewerContract.View {

    @Inject
    ImageViewerContract.Presenter<ImageViewerContract.View> presenter;
    @Inject
    OkHttpClient httpClient;
}
