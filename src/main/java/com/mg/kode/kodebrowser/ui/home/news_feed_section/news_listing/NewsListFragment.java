package com.mg.kode.kodebrowser.ui.home.news_feed_section.news_listing;

import com.mg.kode.kodebrowser.ui.base.BaseFragment;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

/**
 * A news list named by the Dagger component only: nothing opens it.
 */
public class NewsListFragment extends BaseFragment implements NewsListContract.NewsListView {

    @Inject
    NewsListContract.NewsListPresenter<NewsListContract.NewsListView> mPresenter;
    @Inject
    OkHttpClient httpClient;
}
