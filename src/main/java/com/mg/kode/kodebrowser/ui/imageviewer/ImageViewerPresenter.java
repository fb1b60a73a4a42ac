package com.mg.kode.kodebrowser.ui.imageviewer;

import com.mg.kode.kodebrowser.ui.base.BasePresenter;
import com.mg.kode.kodebrowser.ui.files.IDownloadInteractor;

import javax.inject.Inject;

public class ImageViewerPresenter<V extends ImageViewerContract.View> extends BasePresenter<V> implements ImageViewerContract.Presenter<V> {

    private final IDownloadInteractor interactor;

    @Inject
    public ImageViewerPresenter(IDownloadInteractor interactor) {
        this.interactor = interactor;
    }
}
