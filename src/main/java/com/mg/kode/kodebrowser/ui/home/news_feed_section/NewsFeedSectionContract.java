package com.mg.kode.kodebrowser.ui.home.news_feed_section;

import com.mg.kode.kodebrowser.ui.base.BaseContract;

/**
 * The home screen's news feed section and its presenter.
 */
public interface NewsFeedSectionContract {

    interface NewsFeedView extends BaseContract.View {
    }

    interface NewsFeedPresenter<V extends NewsFeedView> extends BaseContract.Presenter<V> {
    }
}
