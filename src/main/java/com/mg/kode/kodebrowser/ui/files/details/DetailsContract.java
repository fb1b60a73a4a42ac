package com.mg.kode.kodebrowser.ui.files.details;

import com.mg.kode.kodebrowser.ui.base.BaseContract;

/**
 * The download details screen and its presenter.
 */
public interface DetailsContract {

    interface DetailsView extends BaseContract.View {
    }

    interface DetailsPresenter<V extends DetailsView> extends BaseContract.Presenter<V> {
    }
}
