package com.mg.kode.kodebrowser.ui.home.news_feed_section.news_listing;

import com.mg.kode.kodebrowser.ui.base.BaseContract;

/**
 * A list of news items and its presenter.
 */
public interface NewsListContract {

    interface NewsListView extends BaseContract.View {
    }

    interface NewsListPresenter<V extends NewsListView> extends BaseContract.Presenter<V> {
    }
}
