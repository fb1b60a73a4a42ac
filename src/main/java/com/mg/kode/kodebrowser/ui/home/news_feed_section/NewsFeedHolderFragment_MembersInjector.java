package com.mg.kode.kodebrowser.ui.home.news_feed_section;

import dagger.internal.InjectedFieldSignature;

public final class NewsFeedHolderFragment_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.news_feed_section.NewsFeedHolderFragment.mPresenter")
  public static void injectMPresenter(NewsFeedHolderFragment instance, NewsFeedSectionContract.NewsFeedPresenter<NewsFeedSectionContract.NewsFeedView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
