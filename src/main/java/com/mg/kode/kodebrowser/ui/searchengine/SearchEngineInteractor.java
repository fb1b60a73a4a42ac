package com.mg.kode.kodebrowser.ui.searchengine;

import com.mg.kode.kodebrowser.data.SearchRepository;

import javax.inject.Inject;

public class SearchEngineInteractor implements ISearchEngineInteractor {

    private final SearchRepository repository;

    @Inject
    public SearchEngineInteractor(SearchRepository repository) {
        this.repository = repository;
    }
}
