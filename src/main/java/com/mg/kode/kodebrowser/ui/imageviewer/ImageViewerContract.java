package com.mg.kode.kodebrowser.ui.imageviewer;

import com.mg.kode.kodebrowser.ui.base.BaseContract;

/**
 * The screen that shows one image from a page, and its presenter.
 */
public interface ImageViewerContract {

    interface View extends BaseContract.View {
    }

    interface Presenter<V extends View> extends BaseContract.Presenter<V> {
    }
}
