package com.mg.kode.kodebrowser.ui.home.search;

import com.mg.kode.kodebrowser.ui.base.BaseContract;

/**
 * The search screen and its presenter.
 */
public interface SearchScreenContract {

    interface SearchView extends BaseContract.View {
    }

    interface SearchPresenter<V extends SearchView> extends BaseContract.Presenter<V> {
    }
}
