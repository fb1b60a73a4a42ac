package com.mg.kode.kodebrowser.di.modules;

import android.content.Context;

import com.mg.kode.kodebrowser.data.BookmarksRepository;
import com.mg.kode.kodebrowser.data.HistoriesRepository;
import com.mg.kode.kodebrowser.data.QuickLaunchRepository;
import com.mg.kode.kodebrowser.data.TabsRepository;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.biometric.BiometricHelper;
import com.mg.kode.kodebrowser.managers.biometric.IBiometricHelper;
import com.mg.kode.kodebrowser.ui.base.BasePresenter;
import com.mg.kode.kodebrowser.ui.files.details.DetailsContract;
import com.mg.kode.kodebrowser.ui.files.details.DetailsPresenter;
import com.mg.kode.kodebrowser.ui.history.HistoryInteractor;
import com.mg.kode.kodebrowser.ui.history.IHistoryInteractor;
import com.mg.kode.kodebrowser.ui.home.HomeInteractor;
import com.mg.kode.kodebrowser.ui.home.IHomeInteractor;
import com.mg.kode.kodebrowser.ui.home.bookmarks.BookmarksContract;
import com.mg.kode.kodebrowser.ui.home.bookmarks.BookmarksInteractor;
import com.mg.kode.kodebrowser.ui.home.bookmarks.BookmarksPresenter;
import com.mg.kode.kodebrowser.ui.home.bookmarks.IBookmarksInteractor;
import com.mg.kode.kodebrowser.ui.home.browser.BrowserInteractor;
import com.mg.kode.kodebrowser.ui.home.browser.IBrowserInteractor;
import com.mg.kode.kodebrowser.ui.home.news_feed_section.INewsInteractor;
import com.mg.kode.kodebrowser.ui.home.news_feed_section.NewsFeedPresenter;
import com.mg.kode.kodebrowser.ui.home.news_feed_section.NewsFeedSectionContract;
import com.mg.kode.kodebrowser.ui.home.news_feed_section.NewsInteractor;
import com.mg.kode.kodebrowser.ui.home.news_feed_section.news_listing.NewsListContract;
import com.mg.kode.kodebrowser.ui.home.news_feed_section.news_listing.NewsListPresenter;
import com.mg.kode.kodebrowser.ui.home.quick_launch.IQuickLaunchInteractor;
import com.mg.kode.kodebrowser.ui.home.quick_launch.QuickLaunchInteractor;
import com.mg.kode.kodebrowser.ui.home.quick_launch.QuickLaunchPresenter;
import com.mg.kode.kodebrowser.ui.home.quick_launch.QuickLaunchSectionContract;
import com.mg.kode.kodebrowser.ui.home.search.ISearchInteractor;
import com.mg.kode.kodebrowser.ui.home.search.SearchInteractor;
import com.mg.kode.kodebrowser.ui.home.search.SearchScreenContract;
import com.mg.kode.kodebrowser.ui.home.search.SearchScreenPresenter;
import com.mg.kode.kodebrowser.ui.home.tabs.ITabsInteractor;
import com.mg.kode.kodebrowser.ui.home.tabs.TabsInteractor;
import com.mg.kode.kodebrowser.ui.imageviewer.ImageViewerContract;
import com.mg.kode.kodebrowser.ui.imageviewer.ImageViewerPresenter;
import com.mg.kode.kodebrowser.ui.mediaviewer.IMediaViewerInteractor;
import com.mg.kode.kodebrowser.ui.mediaviewer.MediaViewerContract;
import com.mg.kode.kodebrowser.ui.mediaviewer.MediaViewerInteractor;
import com.mg.kode.kodebrowser.ui.mediaviewer.MediaViewerPresenter;
import com.mg.kode.kodebrowser.ui.searchengine.ISearchEngineInteractor;
import com.mg.kode.kodebrowser.ui.searchengine.SearchEngineInteractor;
import com.mg.kode.kodebrowser.ui.searchengine.SearchEngineScreenContract;
import com.mg.kode.kodebrowser.ui.searchengine.SearchEngineSettingsPresenter;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.qualifiers.ApplicationContext;

/**
 * Binds the screens' presenter and interactor interfaces to their implementations. The component
 * builds a new module for every activity and view-model component, so nothing here is shared.
 */
@Module
@InstallIn(ActivityComponent.class)
public class ActivityModule {

    @Provides
    BasePresenter.SchedulersProvider provideSchedulersProvider() {
        return new BasePresenter.SchedulersProvider();
    }

    @Provides
    IBiometricHelper provideBiometricHelper(@ApplicationContext Context context) {
        return new BiometricHelper(context);
    }

    @Provides
    IBrowserInteractor provideBrowserInteractor(@ApplicationContext Context context, TabsRepository tabsRepository,
                                                HistoriesRepository historiesRepository, IRemoteConfigManager remoteConfigManager) {
        return new BrowserInteractor(context, tabsRepository, historiesRepository, remoteConfigManager);
    }

    @Provides
    ITabsInteractor provideTabsInteractor(TabsRepository tabsRepository, BookmarksRepository bookmarksRepository,
                                          QuickLaunchRepository quickLaunchRepository) {
        return new TabsInteractor(tabsRepository, bookmarksRepository, quickLaunchRepository);
    }

    @Provides
    IHomeInteractor provideHomeInteractor(HomeInteractor interactor) {
        return interactor;
    }

    @Provides
    IBookmarksInteractor provideBookmarkInteractor(BookmarksInteractor interactor) {
        return interactor;
    }

    @Provides
    BookmarksContract.Presenter provideBookmarksPresenter(BookmarksPresenter presenter) {
        return presenter;
    }

    @Provides
    IHistoryInteractor provideHistoryInteractor(HistoryInteractor interactor) {
        return interactor;
    }

    @Provides
    IMediaViewerInteractor provideMediaViewerInteractor(MediaViewerInteractor interactor) {
        return interactor;
    }

    @Provides
    MediaViewerContract.Presenter provideMediaViewerPresenter(MediaViewerPresenter presenter) {
        return presenter;
    }

    @Provides
    ImageViewerContract.Presenter<ImageViewerContract.View> provideImageViewerPresenter(
            ImageViewerPresenter<ImageViewerContract.View> presenter) {
        return presenter;
    }

    @Provides
    DetailsContract.DetailsPresenter<DetailsContract.DetailsView> provideDetailsPresenter(
            DetailsPresenter<DetailsContract.DetailsView> presenter) {
        return presenter;
    }

    @Provides
    INewsInteractor providesNewsInteractorInteractor(NewsInteractor interactor) {
        return interactor;
    }

    @Provides
    NewsFeedSectionContract.NewsFeedPresenter<NewsFeedSectionContract.NewsFeedView> provideNewsFeedPresenter(
            NewsFeedPresenter<NewsFeedSectionContract.NewsFeedView> presenter) {
        return presenter;
    }

    @Provides
    NewsListContract.NewsListPresenter<NewsListContract.NewsListView> provideNewsListPresenter(
            NewsListPresenter<NewsListContract.NewsListView> presenter) {
        return presenter;
    }

    @Provides
    IQuickLaunchInteractor providesQuickLaunchInteractor(QuickLaunchInteractor interactor) {
        return interactor;
    }

    @Provides
    QuickLaunchSectionContract.QuickLaunchPresenter<QuickLaunchSectionContract.QuickLaunchView> provideQuickLaunchPresenter(
            QuickLaunchPresenter<QuickLaunchSectionContract.QuickLaunchView> presenter) {
        return presenter;
    }

    @Provides
    ISearchInteractor provideSearchInteractor(SearchInteractor interactor) {
        return interactor;
    }

    @Provides
    SearchScreenContract.SearchPresenter<SearchScreenContract.SearchView> provideSearchScreenPresenter(
            SearchScreenPresenter<SearchScreenContract.SearchView> presenter) {
        return presenter;
    }

    @Provides
    ISearchEngineInteractor providesSearchEngineInteractor(SearchEngineInteractor interactor) {
        return interactor;
    }

    @Provides
    SearchEngineScreenContract.SearchEngineSettingsPresenter<SearchEngineScreenContract.SearchEngineSettingsView> providesSearchEngineSettingsPresenter(
            SearchEngineSettingsPresenter<SearchEngineScreenContract.SearchEngineSettingsView> presenter) {
        return presenter;
    }
}
