package com.mg.kode.kodebrowser.ui.home.search;

import com.mg.kode.kodebrowser.data.SearchRepository;

import javax.inject.Inject;

public class SearchInteractor implements ISearchInteractor {

    private final SearchRepository repository;

    @Inject
    public SearchInteractor(SearchRepository repository) {
        this.repository = repository;
    }
}
