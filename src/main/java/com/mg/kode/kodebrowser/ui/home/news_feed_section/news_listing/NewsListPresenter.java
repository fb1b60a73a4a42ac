package com.mg.kode.kodebrowser.ui.home.news_feed_section.news_listing;

import com.mg.kode.kodebrowser.ui.base.BasePresenter;
import com.mg.kode.kodebrowser.ui.home.news_feed_section.INewsInteractor;

import javax.inject.Inject;

public class NewsListPresenter<V extends NewsListContract.NewsListView> extends BasePresenter<V> implements NewsListContract.NewsListPresenter<V> {

    private final INewsInteractor interactor;

    @Inject
    public NewsListPresenter(INewsInteractor interactor) {
        this.interactor = interactor;
    }
}
