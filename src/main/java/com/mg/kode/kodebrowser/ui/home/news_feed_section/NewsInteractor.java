package com.mg.kode.kodebrowser.ui.home.news_feed_section;

import com.mg.kode.kodebrowser.data.NewsRepository;

import javax.inject.Inject;

public class NewsInteractor implements INewsInteractor {

    private final NewsRepository repository;

    @Inject
    public NewsInteractor(NewsRepository repository) {
        this.repository = repository;
    }
}
