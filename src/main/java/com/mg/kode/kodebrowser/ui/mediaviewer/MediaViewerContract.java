package com.mg.kode.kodebrowser.ui.mediaviewer;

import com.mg.kode.kodebrowser.ui.base.BaseContract;

/**
 * The media viewer screen and its presenter.
 */
public interface MediaViewerContract {

    interface View extends BaseContract.View {
    }

    interface Presenter extends BaseContract.Presenter<View> {
    }
}
