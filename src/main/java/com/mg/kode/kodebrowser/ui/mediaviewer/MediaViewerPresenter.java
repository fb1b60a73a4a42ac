package com.mg.kode.kodebrowser.ui.mediaviewer;

import com.mg.kode.kodebrowser.ui.base.BasePresenter;
import com.mg.kode.kodebrowser.ui.file_system.ILoadMediaInteractor;
import com.mg.kode.kodebrowser.ui.home.browser.IBrowserInteractor;

import javax.inject.Inject;

public class MediaViewerPresenter extends BasePresenter<MediaViewerContract.View> implements MediaViewerContract.Presenter {

    private final MediaViewerInteractor interactor;

    private final IBrowserInteractor browserInteractor;

    private final ILoadMediaInteractor loadMediaInteractor;

    @Inject
    MediaViewerPresenter(MediaViewerInteractor interactor, IBrowserInteractor browserInteractor,
                         ILoadMediaInteractor loadMediaInteractor) {
        this.interactor = interactor;
        this.browserInteractor = browserInteractor;
        this.loadMediaInteractor = loadMediaInteractor;
    }
}
