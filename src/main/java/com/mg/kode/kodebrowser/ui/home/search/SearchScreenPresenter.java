package com.mg.kode.kodebrowser.ui.home.search;

import com.mg.kode.kodebrowser.ui.base.BasePresenter;

import javax.inject.Inject;

public class SearchScreenPresenter<V extends SearchScreenContract.SearchView> extends BasePresenter<V> implements SearchScreenContract.SearchPresenter<V> {

    private final ISearchInteractor interactor;

    @Inject
    public SearchScreenPresenter(ISearchInteractor interactor) {
        this.interactor = interactor;
    }
}
