/*
 * Supplies the news feed presenter as NewsFeedSectionContract.NewsFeedPresenter over
 * NewsFeedSectionContract.NewsFeedView. get() obtains the concrete NewsFeedPresenter from
 * presenterProvider and passes it to ActivityModule.provideNewsFeedPresenter. It returns the value
 * only if it is non-null. The static create and provideNewsFeedPresenter offer the same steps
 * without going through an instance.
 */
package com.mg.kode.kodebrowser.di.modules;

import com.mg.kode.kodebrowser.ui.home.news_feed_section.NewsFeedPresenter;
import com.mg.kode.kodebrowser.ui.home.news_feed_section.NewsFeedSectionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideNewsFeedPresenterFactory implements Factory<NewsFeedSectionContract.NewsFeedPresenter<NewsFeedSectionContract.NewsFeedView>> {
  private final ActivityModule module;

  /**
   * Typed with the same NewsFeedView argument as the result, so the module method receives the
   * presenter without a cast.
   */
  private final Provider<NewsFeedPresenter<NewsFeedSectionContract.NewsFeedView>> presenterProvider;

  public ActivityModule_ProvideNewsFeedPresenterFactory(ActivityModule module,
      Provider<NewsFeedPresenter<NewsFeedSectionContract.NewsFeedView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static ActivityModule_ProvideNewsFeedPresenterFactory create(ActivityModule module,
      Provider<NewsFeedPresenter<NewsFeedSectionContract.NewsFeedView>> presenterProvider) {
    return new ActivityModule_ProvideNewsFeedPresenterFactory(module, presenterProvider);
  }

  /**
   * NullPointerException is thrown if the module returns null, so a null presenter never reaches
   * the news feed view.
   */
  public static NewsFeedSectionContract.NewsFeedPresenter<NewsFeedSectionContract.NewsFeedView> provideNewsFeedPresenter(ActivityModule instance,
      NewsFeedPresenter<NewsFeedSectionContract.NewsFeedView> presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewsFeedPresenter(presenter));
  }

  @Override
  public NewsFeedSectionContract.NewsFeedPresenter<NewsFeedSectionContract.NewsFeedView> get() {
    return provideNewsFeedPresenter(module, presenterProvider.get());
  }
}
