package com.mg.kode.kodebrowser.ui.searchengine;

import com.mg.kode.kodebrowser.ui.base.BasePresenter;

import javax.inject.Inject;

public class SearchEngineSettingsPresenter<V extends SearchEngineScreenContract.SearchEngineSettingsView> extends BasePresenter<V> implements SearchEngineScreenContract.SearchEngineSettingsPresenter<V> {

    private final ISearchEngineInteractor interactor;

    @Inject
    public SearchEngineSettingsPresenter(ISearchEngineInteractor interactor) {
        this.interactor = interactor;
    }
}
