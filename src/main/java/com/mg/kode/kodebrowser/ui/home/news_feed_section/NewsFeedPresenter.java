package com.mg.kode.kodebrowser.ui.home.news_feed_section;

import com.mg.kode.kodebrowser.ui.base.BasePresenter;

import javax.inject.Inject;

public class NewsFeedPresenter<V extends NewsFeedSectionContract.NewsFeedView> extends BasePresenter<V> implements NewsFeedSectionContract.NewsFeedPresenter<V> {

    private final INewsInteractor interactor;

    @Inject
    public NewsFeedPresenter(INewsInteractor interactor) {
        this.interactor = interactor;
    }
}
