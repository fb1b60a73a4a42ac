/*
 * Supplies the news list presenter as NewsListContract.NewsListPresenter over
 * NewsListContract.NewsListView. It takes a NewsListPresenter from presenterProvider and passes it
 * through ActivityModule.provideNewsListPresenter. The constructor and create only store the
 * module and provider, and the presenter is obtained only when get() is called.
 */
package com.mg.kode.kodebrowser.di.modules;

import com.mg.kode.kodebrowser.ui.home.news_feed_section.news_listing.NewsListContract;
import com.mg.kode.kodebrowser.ui.home.news_feed_section.news_listing.NewsListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideNewsListPresenterFactory implements Factory<NewsListContract.NewsListPresenter<NewsListContract.NewsListView>> {
  private final ActivityModule module;

  private final Provider<NewsListPresenter<NewsListContract.NewsListView>> presenterProvider;

  public ActivityModule_ProvideNewsListPresenterFactory(ActivityModule module,
      Provider<NewsListPresenter<NewsListContract.NewsListView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static ActivityModule_ProvideNewsListPresenterFactory create(ActivityModule module,
      Provider<NewsListPresenter<NewsListContract.NewsListView>> presenterProvider) {
    return new ActivityModule_ProvideNewsListPresenterFactory(module, presenterProvider);
  }

  /**
   * Returns the module's value after a null check that throws NullPointerException on null.
   */
  public static NewsListContract.NewsListPresenter<NewsListContract.NewsListView> provideNewsListPresenter(ActivityModule instance,
      NewsListPresenter<NewsListContract.NewsListView> presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewsListPresenter(presenter));
  }

  @Override
  public NewsListContract.NewsListPresenter<NewsListContract.NewsListView> get() {
    return provideNewsListPresenter(module, presenterProvider.get());
  }
}
