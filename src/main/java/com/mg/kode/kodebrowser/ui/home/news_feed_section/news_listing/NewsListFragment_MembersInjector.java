package com.mg.kode.kodebrowser.ui.home.news_feed_section.news_listing;

import dagger.internal.InjectedFieldSignature;

import okhttp3.OkHttpClient;

public final class NewsListFragment_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.news_feed_section.news_listing.NewsListFragment.mPresenter")
  public static void injectMPresenter(NewsListFragment instance, NewsListContract.NewsListPresenter<NewsListContract.NewsListView> mPresenter) {
    instance.mPresenter = mPresenter;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.news_feed_section.news_listing.NewsListFragment.httpClient")
  public static void injectHttpClient(NewsListFragment instance, OkHttpClient httpClient) {
    instance.httpClient = httpClient;
  }
}
