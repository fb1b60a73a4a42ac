/*
 * Builds and holds the application-wide object graph for the Kode browser app, and hands out
 * nested sub-graphs for the retained-activity, activity, fragment, view, view-model and service
 * levels. Objects that live as long as the application are created on first request, using
 * double-checked locking on a per-field sentinel, and are reused after that; every other binding
 * is rebuilt on each request. The nested component classes are inner classes, so an activity,
 * fragment or view injection reaches the same memoized singletons through its enclosing instances.
 * Injection methods fill each target's fields through static members-injector helpers, superclass
 * fields first. View models are served through a map from class-name keys to providers, and each
 * provider builds a fresh instance on every get. A Builder must receive an
 * ApplicationContextModule before build; AppModule falls back to a new instance.
 */
package com.mg.kode.kodebrowser.application;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.data.BookmarksRepository;
import com.mg.kode.kodebrowser.data.DefaultBookmarksRepository;
import com.mg.kode.kodebrowser.data.DefaultHistoriesRepository;
import com.mg.kode.kodebrowser.data.DefaultNewsRepository;
import com.mg.kode.kodebrowser.data.DefaultQuickLaunchRepository;
import com.mg.kode.kodebrowser.data.DefaultSearchRepository;
import com.mg.kode.kodebrowser.data.DefaultTabsRepository;
import com.mg.kode.kodebrowser.data.HistoriesRepository;
import com.mg.kode.kodebrowser.data.KodefileRepository;
import com.mg.kode.kodebrowser.data.NewsRepository;
import com.mg.kode.kodebrowser.data.QuickLaunchRepository;
import com.mg.kode.kodebrowser.data.SearchRepository;
import com.mg.kode.kodebrowser.data.TabsRepository;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.data.local.KodeDatabase;
import com.mg.kode.kodebrowser.data.network.CcpaApi;
import com.mg.kode.kodebrowser.data.network.GoogleAPI;
import com.mg.kode.kodebrowser.data.network.SearchEnginesApi;
import com.mg.kode.kodebrowser.data.network.SiteManifestApi;
import com.mg.kode.kodebrowser.di.modules.ActivityModule;
import com.mg.kode.kodebrowser.di.modules.ActivityModule_ProvideBiometricHelperFactory;
import com.mg.kode.kodebrowser.di.modules.ActivityModule_ProvideBookmarkInteractorFactory;
import com.mg.kode.kodebrowser.di.modules.ActivityModule_ProvideBookmarksPresenterFactory;
import com.mg.kode.kodebrowser.di.modules.ActivityModule_ProvideBrowserInteractorFactory;
import com.mg.kode.kodebrowser.di.modules.ActivityModule_ProvideDetailsPresenterFactory;
import com.mg.kode.kodebrowser.di.modules.ActivityModule_ProvideHistoryInteractorFactory;
import com.mg.kode.kodebrowser.di.modules.ActivityModule_ProvideImageViewerPresenterFactory;
import com.mg.kode.kodebrowser.di.modules.ActivityModule_ProvideMediaViewerPresenterFactory;
import com.mg.kode.kodebrowser.di.modules.ActivityModule_ProvideNewsFeedPresenterFactory;
import com.mg.kode.kodebrowser.di.modules.ActivityModule_ProvideNewsListPresenterFactory;
import com.mg.kode.kodebrowser.di.modules.ActivityModule_ProvideQuickLaunchPresenterFactory;
import com.mg.kode.kodebrowser.di.modules.ActivityModule_ProvideSchedulersProviderFactory;
import com.mg.kode.kodebrowser.di.modules.ActivityModule_ProvideSearchInteractorFactory;
import com.mg.kode.kodebrowser.di.modules.ActivityModule_ProvideSearchScreenPresenterFactory;
import com.mg.kode.kodebrowser.di.modules.ActivityModule_ProvideTabsInteractorFactory;
import com.mg.kode.kodebrowser.di.modules.ActivityModule_ProvidesNewsInteractorInteractorFactory;
import com.mg.kode.kodebrowser.di.modules.ActivityModule_ProvidesQuickLaunchInteractorFactory;
import com.mg.kode.kodebrowser.di.modules.ActivityModule_ProvidesSearchEngineInteractorFactory;
import com.mg.kode.kodebrowser.di.modules.ActivityModule_ProvidesSearchEngineSettingsPresenterFactory;
import com.mg.kode.kodebrowser.di.modules.AppModule;
import com.mg.kode.kodebrowser.di.modules.AppModule_ProveideDownlodInteractorImplFactory;
import com.mg.kode.kodebrowser.di.modules.AppModule_ProvideAnalyticsManagerFactory;
import com.mg.kode.kodebrowser.di.modules.AppModule_ProvideAppLockFactory;
import com.mg.kode.kodebrowser.di.modules.AppModule_ProvideBookmarksRepositoryFactory;
import com.mg.kode.kodebrowser.di.modules.AppModule_ProvideCcpaConfigApiFactory;
import com.mg.kode.kodebrowser.di.modules.AppModule_ProvideDatabaseFactory;
import com.mg.kode.kodebrowser.di.modules.AppModule_ProvideDownloadInteractorFactory;
import com.mg.kode.kodebrowser.di.modules.AppModule_ProvideFinishedFilesInteractorFactory;
import com.mg.kode.kodebrowser.di.modules.AppModule_ProvideFinishedFilesInteractorImplFactory;
import com.mg.kode.kodebrowser.di.modules.AppModule_ProvideFirebaseAnalyticsFactory;
import com.mg.kode.kodebrowser.di.modules.AppModule_ProvideFirebaseAnalyticsWrapperFactory;
import com.mg.kode.kodebrowser.di.modules.AppModule_ProvideGeckoRuntimeFactory;
import com.mg.kode.kodebrowser.di.modules.AppModule_ProvideGoogleAnalyticsTrackerFactory;
import com.mg.kode.kodebrowser.di.modules.AppModule_ProvideHistoriesRepositoryFactory;
import com.mg.kode.kodebrowser.di.modules.AppModule_ProvideInterstitialAdHolderFactory;
import com.mg.kode.kodebrowser.di.modules.AppModule_ProvideKodeUserManagerFactory;
import com.mg.kode.kodebrowser.di.modules.AppModule_ProvideKodefileRepositoryFactory;
import com.mg.kode.kodebrowser.di.modules.AppModule_ProvideNetworkManagerFactory;
import com.mg.kode.kodebrowser.di.modules.AppModule_ProvideNewsRepositoryFactory;
import com.mg.kode.kodebrowser.di.modules.AppModule_ProvideOkHttpClientFactory;
import com.mg.kode.kodebrowser.di.modules.AppModule_ProvidePreferenceManagerFactory;
import com.mg.kode.kodebrowser.di.modules.AppModule_ProvideQuickLaunchRepositoryFactory;
import com.mg.kode.kodebrowser.di.modules.AppModule_ProvideRemoteConfigManagerFactory;
import com.mg.kode.kodebrowser.di.modules.AppModule_ProvideResourceProviderFactory;
import com.mg.kode.kodebrowser.di.modules.AppModule_ProvideRestAPIFactory;
import com.mg.kode.kodebrowser.di.modules.AppModule_ProvideSearchEngineRepositoryFactory;
import com.mg.kode.kodebrowser.di.modules.AppModule_ProvideSearchEnginesApiFactory;
import com.mg.kode.kodebrowser.di.modules.AppModule_ProvideSharedPreferencesFactory;
import com.mg.kode.kodebrowser.di.modules.AppModule_ProvideSiteManifestApiFactory;
import com.mg.kode.kodebrowser.di.modules.AppModule_ProvideTabsRepositoryFactory;
import com.mg.kode.kodebrowser.di.modules.AppModule_ProvideThirdPartySDKManagerFactory;
import com.mg.kode.kodebrowser.di.modules.AppModule_ProvidesGoogleAnalyticsFactory;
import com.mg.kode.kodebrowser.interstitialads.KodeInterstitialAdHolder;
import com.mg.kode.kodebrowser.managers.AbstractAppLock;
import com.mg.kode.kodebrowser.managers.AnalyticsManager;
import com.mg.kode.kodebrowser.managers.BillingManager;
import com.mg.kode.kodebrowser.managers.DeepLinkHelper;
import com.mg.kode.kodebrowser.managers.FirebaseAnalyticsWrapper;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.IThirdPartySDKManager;
import com.mg.kode.kodebrowser.managers.KodeUserManager;
import com.mg.kode.kodebrowser.managers.NetworkManager;
import com.mg.kode.kodebrowser.managers.PackageHelper;
import com.mg.kode.kodebrowser.managers.ResourceProvider;
import com.mg.kode.kodebrowser.managers.biometric.IBiometricHelper;
import com.mg.kode.kodebrowser.service.DownloadService;
import com.mg.kode.kodebrowser.service.DownloadService_MembersInjector;
import com.mg.kode.kodebrowser.service.InAppPurchaseService;
import com.mg.kode.kodebrowser.service.InAppPurchaseService_MembersInjector;
import com.mg.kode.kodebrowser.ui.banners.bottom.BottomBannerViewModel;
import com.mg.kode.kodebrowser.ui.banners.bottom.BottomBannerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mg.kode.kodebrowser.ui.base.BaseActivity_MembersInjector;
import com.mg.kode.kodebrowser.ui.custom.FavIconView;
import com.mg.kode.kodebrowser.ui.custom.FavIconView_MembersInjector;
import com.mg.kode.kodebrowser.ui.custom.searchbar.SearchBar;
import com.mg.kode.kodebrowser.ui.custom.searchbar.SearchBar_MembersInjector;
import com.mg.kode.kodebrowser.ui.dialog.SearchEngineFragment;
import com.mg.kode.kodebrowser.ui.dialog.SearchEngineFragment_MembersInjector;
import com.mg.kode.kodebrowser.ui.file_system.ILoadMediaInteractor;
import com.mg.kode.kodebrowser.ui.file_system.LoadMediaInteractor;
import com.mg.kode.kodebrowser.ui.files.DownloadInteractor;
import com.mg.kode.kodebrowser.ui.files.FileListFragment;
import com.mg.kode.kodebrowser.ui.files.FileListFragment_MembersInjector;
import com.mg.kode.kodebrowser.ui.files.FilesActivity;
import com.mg.kode.kodebrowser.ui.files.FilesActivity_MembersInjector;
import com.mg.kode.kodebrowser.ui.files.FilesViewModel;
import com.mg.kode.kodebrowser.ui.files.FilesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mg.kode.kodebrowser.ui.files.IDownloadInteractor;
import com.mg.kode.kodebrowser.ui.files.details.DetailsContract;
import com.mg.kode.kodebrowser.ui.files.details.DetailsPresenter;
import com.mg.kode.kodebrowser.ui.files.details.DetailsPresenter_Factory;
import com.mg.kode.kodebrowser.ui.files.details.DetailsPresenter_MembersInjector;
import com.mg.kode.kodebrowser.ui.files.details.DownloadItemDetailsActivity;
import com.mg.kode.kodebrowser.ui.files.details.DownloadItemDetailsActivity_MembersInjector;
import com.mg.kode.kodebrowser.ui.history.HistoryActivity;
import com.mg.kode.kodebrowser.ui.history.HistoryActivity_MembersInjector;
import com.mg.kode.kodebrowser.ui.history.HistoryInteractor;
import com.mg.kode.kodebrowser.ui.history.HistoryPresenter;
import com.mg.kode.kodebrowser.ui.history.IHistoryInteractor;
import com.mg.kode.kodebrowser.ui.home.HomeActivity;
import com.mg.kode.kodebrowser.ui.home.HomeActivity_MembersInjector;
import com.mg.kode.kodebrowser.ui.home.MainScreenViewModel;
import com.mg.kode.kodebrowser.ui.home.MainScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mg.kode.kodebrowser.ui.home.bookmarks.BookmarksActivity;
import com.mg.kode.kodebrowser.ui.home.bookmarks.BookmarksActivity_MembersInjector;
import com.mg.kode.kodebrowser.ui.home.bookmarks.BookmarksContract;
import com.mg.kode.kodebrowser.ui.home.bookmarks.BookmarksInteractor;
import com.mg.kode.kodebrowser.ui.home.bookmarks.BookmarksPresenter;
import com.mg.kode.kodebrowser.ui.home.bookmarks.EditBookmarkDialogFragment;
import com.mg.kode.kodebrowser.ui.home.bookmarks.EditBookmarkDialogFragment_MembersInjector;
import com.mg.kode.kodebrowser.ui.home.bookmarks.IBookmarksInteractor;
import com.mg.kode.kodebrowser.ui.home.browser.BrowserFragment;
import com.mg.kode.kodebrowser.ui.home.browser.BrowserFragment_MembersInjector;
import com.mg.kode.kodebrowser.ui.home.browser.BrowserViewModel;
import com.mg.kode.kodebrowser.ui.home.browser.BrowserViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mg.kode.kodebrowser.ui.home.browser.IBrowserInteractor;
import com.mg.kode.kodebrowser.ui.home.browser.dialogs.ImageFoundDialog;
import com.mg.kode.kodebrowser.ui.home.browser.dialogs.ImageFoundDialog_MembersInjector;
import com.mg.kode.kodebrowser.ui.home.browser.dialogs.MediaActionsDialog;
import com.mg.kode.kodebrowser.ui.home.browser.dialogs.MediaActionsDialog_MembersInjector;
import com.mg.kode.kodebrowser.ui.home.browser.tutorial.DownloadTutorialActivity;
import com.mg.kode.kodebrowser.ui.home.news_feed_section.INewsInteractor;
import com.mg.kode.kodebrowser.ui.home.news_feed_section.NewsFeedHolderFragment;
import com.mg.kode.kodebrowser.ui.home.news_feed_section.NewsFeedHolderFragment_MembersInjector;
import com.mg.kode.kodebrowser.ui.home.news_feed_section.NewsFeedPresenter;
import com.mg.kode.kodebrowser.ui.home.news_feed_section.NewsFeedSectionContract;
import com.mg.kode.kodebrowser.ui.home.news_feed_section.NewsInteractor;
import com.mg.kode.kodebrowser.ui.home.news_feed_section.news_listing.NewsListContract;
import com.mg.kode.kodebrowser.ui.home.news_feed_section.news_listing.NewsListFragment;
import com.mg.kode.kodebrowser.ui.home.news_feed_section.news_listing.NewsListFragment_MembersInjector;
import com.mg.kode.kodebrowser.ui.home.news_feed_section.news_listing.NewsListPresenter;
import com.mg.kode.kodebrowser.ui.home.quick_launch.IQuickLaunchInteractor;
import com.mg.kode.kodebrowser.ui.home.quick_launch.KodePremiumActivity;
import com.mg.kode.kodebrowser.ui.home.quick_launch.KodePremiumActivity_MembersInjector;
import com.mg.kode.kodebrowser.ui.home.quick_launch.QuickLaunchFragment;
import com.mg.kode.kodebrowser.ui.home.quick_launch.QuickLaunchFragment_MembersInjector;
import com.mg.kode.kodebrowser.ui.home.quick_launch.QuickLaunchInteractor;
import com.mg.kode.kodebrowser.ui.home.quick_launch.QuickLaunchPresenter;
import com.mg.kode.kodebrowser.ui.home.quick_launch.QuickLaunchPresenter_Factory;
import com.mg.kode.kodebrowser.ui.home.quick_launch.QuickLaunchPresenter_MembersInjector;
import com.mg.kode.kodebrowser.ui.home.quick_launch.QuickLaunchSectionContract;
import com.mg.kode.kodebrowser.ui.home.quick_launch.TaboolaClickHandler;
import com.mg.kode.kodebrowser.ui.home.quick_launch.VpnhubActivity;
import com.mg.kode.kodebrowser.ui.home.quick_launch.VpnhubActivity_MembersInjector;
import com.mg.kode.kodebrowser.ui.home.search.ISearchInteractor;
import com.mg.kode.kodebrowser.ui.home.search.SearchFragment;
import com.mg.kode.kodebrowser.ui.home.search.SearchFragment_MembersInjector;
import com.mg.kode.kodebrowser.ui.home.search.SearchInteractor;
import com.mg.kode.kodebrowser.ui.home.search.SearchScreenContract;
import com.mg.kode.kodebrowser.ui.home.search.SearchScreenPresenter;
import com.mg.kode.kodebrowser.ui.home.search.SearchScreenPresenter_Factory;
import com.mg.kode.kodebrowser.ui.home.tabs.ITabsInteractor;
import com.mg.kode.kodebrowser.ui.home.tabs.TabsFragment;
import com.mg.kode.kodebrowser.ui.home.tabs.TabsFragment_MembersInjector;
import com.mg.kode.kodebrowser.ui.home.tabs.TabsInteractor;
import com.mg.kode.kodebrowser.ui.home.tabs.TabsPresenter;
import com.mg.kode.kodebrowser.ui.home.tabs.TabsViewModel;
import com.mg.kode.kodebrowser.ui.home.tabs.TabsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mg.kode.kodebrowser.ui.imageviewer.ImageViewerActivity;
import com.mg.kode.kodebrowser.ui.imageviewer.ImageViewerActivity_MembersInjector;
import com.mg.kode.kodebrowser.ui.imageviewer.ImageViewerContract;
import com.mg.kode.kodebrowser.ui.imageviewer.ImageViewerPresenter;
import com.mg.kode.kodebrowser.ui.launch.ForceUpdateActivity;
import com.mg.kode.kodebrowser.ui.launch.ForceUpdateActivity_MembersInjector;
import com.mg.kode.kodebrowser.ui.launch.LaunchActivity;
import com.mg.kode.kodebrowser.ui.launch.LaunchActivity_MembersInjector;
import com.mg.kode.kodebrowser.ui.launch.LaunchPresenter;
import com.mg.kode.kodebrowser.ui.launch.LaunchPresenter_Factory;
import com.mg.kode.kodebrowser.ui.launch.LaunchScreenContract;
import com.mg.kode.kodebrowser.ui.launch.RateUsActivity;
import com.mg.kode.kodebrowser.ui.launch.RateUsActivity_MembersInjector;
import com.mg.kode.kodebrowser.ui.mediaviewer.LocalVideoPlayerFragment;
import com.mg.kode.kodebrowser.ui.mediaviewer.MediaViewerActivity;
import com.mg.kode.kodebrowser.ui.mediaviewer.MediaViewerActivity_MembersInjector;
import com.mg.kode.kodebrowser.ui.mediaviewer.MediaViewerContract;
import com.mg.kode.kodebrowser.ui.mediaviewer.MediaViewerInteractor;
import com.mg.kode.kodebrowser.ui.mediaviewer.MediaViewerPresenter;
import com.mg.kode.kodebrowser.ui.mediaviewer.MediaViewerPresenter_Factory;
import com.mg.kode.kodebrowser.ui.mediaviewer.VideoPlayerFragment_MembersInjector;
import com.mg.kode.kodebrowser.ui.onboarding.GdprActivity;
import com.mg.kode.kodebrowser.ui.onboarding.GdprActivity_MembersInjector;
import com.mg.kode.kodebrowser.ui.onboarding.GdprKodeActivity;
import com.mg.kode.kodebrowser.ui.onboarding.GdprKodeActivity_MembersInjector;
import com.mg.kode.kodebrowser.ui.onboarding.OnboardingActivity;
import com.mg.kode.kodebrowser.ui.onboarding.OnboardingActivity_MembersInjector;
import com.mg.kode.kodebrowser.ui.searchengine.ISearchEngineInteractor;
import com.mg.kode.kodebrowser.ui.searchengine.SearchEngineInteractor;
import com.mg.kode.kodebrowser.ui.searchengine.SearchEngineScreenContract;
import com.mg.kode.kodebrowser.ui.searchengine.SearchEngineSettingsActivity;
import com.mg.kode.kodebrowser.ui.searchengine.SearchEngineSettingsActivity_MembersInjector;
import com.mg.kode.kodebrowser.ui.searchengine.SearchEngineSettingsPresenter;
import com.mg.kode.kodebrowser.ui.settings.SettingsActivity;
import com.mg.kode.kodebrowser.ui.settings.SettingsFragment;
import com.mg.kode.kodebrowser.ui.settings.SettingsFragment_MembersInjector;
import com.mg.kode.kodebrowser.ui.settings.SupportUrlActivity;
import com.mg.kode.kodebrowser.ui.settings.passcode.AnswerSecurityQuestionDialog;
import com.mg.kode.kodebrowser.ui.settings.passcode.AnswerSecurityQuestionDialog_MembersInjector;
import com.mg.kode.kodebrowser.ui.settings.passcode.PassCodeActivity;
import com.mg.kode.kodebrowser.ui.settings.passcode.PassCodeActivity_MembersInjector;
import com.mg.kode.kodebrowser.ui.settings.passcode.PassCodeViewModel;
import com.mg.kode.kodebrowser.ui.settings.passcode.PassCodeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.mg.kode.kodebrowser.ui.settings.passcode.SecurityQuestionDialog;
import com.mg.kode.kodebrowser.ui.settings.passcode.SecurityQuestionDialog_MembersInjector;
import com.mg.kode.kodebrowser.ui.store.InAppBillingActivity_MembersInjector;
import com.mg.kode.kodebrowser.ui.store.SubscriptionExpiredActivity;
import com.mg.kode.kodebrowser.ui.store.SubscriptionExpiredActivity_MembersInjector;
import com.mg.kode.kodebrowser.ui.store.SubscriptionsActivity;
import com.mg.kode.kodebrowser.ui.store.SubscriptionsActivity_MembersInjector;
import com.mg.kode.kodebrowser.utils.AppsInstalledReceiver;
import com.mg.kode.kodebrowser.utils.AppsInstalledReceiver_MembersInjector;
import com.mg.kode.kodebrowser.utils.StorageHelper;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.mozilla.geckoview.GeckoRuntime;

/**
 * Root component for the application lifetime. It owns the memoized singletons and creates the
 * retained-activity and service sub-components. ActivityRetainedCImpl, ActivityCImpl,
 * FragmentCImpl and ViewModelCImpl are non-static inner classes, so a call such as
 * abstractAppLock() made from any of them resolves to this object's memoized instance. Every
 * screen, service and view model created under one SingletonC therefore shares one app lock, one
 * database, one OkHttp client and so on. Only the private constructor and the Builder create
 * instances.
 */
public final class DaggerKodeApplication_HiltComponents_SingletonC extends KodeApplication_HiltComponents.SingletonC {
  /**
   * Source of the application Context and Application handed to most providers. Builder.build
   * refuses to construct without it, so this field is never null after construction.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Receiver for every AppModule provider call below. The Builder substitutes a
   * default-constructed AppModule when none was supplied, and its setter rejects null, so this
   * field is never null either.
   */
  private final AppModule appModule;

  /**
   * Each memoized field starts as its own MemoizedSentinel and is replaced exactly once by the
   * built object. The sentinel doubles as the lock for that binding's first build, so each binding
   * has its own lock rather than one lock for the whole component. Because the field is volatile,
   * callers that arrive after the build see the finished object with a single read and take no
   * lock.
   */
  private volatile Object iPreferenceManager = new MemoizedSentinel();

  private volatile Object kodeUserManager = new MemoizedSentinel();

  private volatile Object iRemoteConfigManager = new MemoizedSentinel();

  /**
   * This singleton has the widest set of dependencies. Its first build can trigger the first
   * builds of the preference manager, the user manager, Firebase analytics and the remote config
   * manager, and it also takes a freshly made PackageHelper.
   */
  private volatile Object kodeInterstitialAdHolder = new MemoizedSentinel();

  private volatile Object abstractAppLock = new MemoizedSentinel();

  private volatile Object storageHelper = new MemoizedSentinel();

  /**
   * One database object for the whole component. The repositories, the download and media
   * interactors, the search repository and MediaViewerActivity all receive this same instance once
   * it exists.
   */
  private volatile Object kodeDatabase = new MemoizedSentinel();

  private volatile Object kodefileRepository = new MemoizedSentinel();

  /**
   * Holds the concrete DownloadInteractor. It is memoized separately from iDownloadInteractor
   * below, so the concrete object and the interface view of it are each fixed after their first
   * build.
   */
  private volatile Object downloadInteractor = new MemoizedSentinel();

  private volatile Object iDownloadInteractor = new MemoizedSentinel();

  /**
   * Built from tracker(), which in turn is built from googleAnalytics(). The first request for
   * this field can therefore take three nested locks in that order.
   */
  private volatile Object analyticsManager = new MemoizedSentinel();

  /**
   * One HTTP client, shared by the site-manifest and search-engine APIs and by every screen that
   * has an HTTP client injected.
   */
  private volatile Object okHttpClient = new MemoizedSentinel();

  private volatile Object siteManifestApi = new MemoizedSentinel();

  private volatile Object defaultHistoriesRepository = new MemoizedSentinel();

  private volatile Object defaultQuickLaunchRepository = new MemoizedSentinel();

  private volatile Object networkManager = new MemoizedSentinel();

  private volatile Object defaultBookmarksRepository = new MemoizedSentinel();

  private volatile Object defaultTabsRepository = new MemoizedSentinel();

  private volatile Object ccpaApi = new MemoizedSentinel();

  /**
   * The concrete media-loading interactor. The interface view of it is memoized in
   * iLoadMediaInteractor below.
   */
  private volatile Object loadMediaInteractor = new MemoizedSentinel();

  private volatile Object iLoadMediaInteractor = new MemoizedSentinel();

  private volatile Object googleAPI = new MemoizedSentinel();

  private volatile Object defaultSearchRepository = new MemoizedSentinel();

  private volatile Object geckoRuntime = new MemoizedSentinel();

  private volatile Object firebaseAnalyticsWrapper = new MemoizedSentinel();

  private volatile Object searchEnginesApi = new MemoizedSentinel();

  private volatile Object iThirdPartySDKManager = new MemoizedSentinel();

  private volatile Object googleAnalytics = new MemoizedSentinel();

  private volatile Object firebaseAnalytics = new MemoizedSentinel();

  private volatile Object resourceProvider = new MemoizedSentinel();

  private volatile Object tracker = new MemoizedSentinel();

  /**
   * Private, so instances come only from Builder.build, which has already null-checked both
   * modules. Nothing is built here: every memoized binding waits for its first request.
   */
  private DaggerKodeApplication_HiltComponents_SingletonC(AppModule appModuleParam,
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    this.appModule = appModuleParam;

  }

  /**
   * Entry point for creating the component. A caller must supply an ApplicationContextModule
   * before calling build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Unscoped: every call asks AppModule again, passing the application Context. Nothing in this
   * component caches the result, so whether callers share one SharedPreferences object is decided
   * by AppModule alone.
   */
  private SharedPreferences sharedPreferences() {
    return AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Lazy singleton built with double-checked locking. The first read sees the sentinel, the thread
   * locks on that sentinel, reads the field again in case another thread finished in the meantime,
   * and only then builds. Every later call returns the stored manager after one volatile read,
   * with no lock.
   */
  private IPreferenceManager iPreferenceManager() {
    Object local = iPreferenceManager;
    if (local instanceof MemoizedSentinel) {
      // Locks on the sentinel object itself. That object belongs to this field alone, so threads
      // waiting for other bindings are not held up by this lock.
      synchronized (local) {
        // Re-read under the lock. A thread that waited here while another thread finished the
        // build now finds the real manager and skips construction.
        local = iPreferenceManager;
        if (local instanceof MemoizedSentinel) {
          // Building the manager first calls sharedPreferences(), which is rebuilt on each call,
          // and resourceProvider(), which is memoized. The first build of the resource provider
          // can therefore happen while this lock is held.
          local = AppModule_ProvidePreferenceManagerFactory.providePreferenceManager(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), sharedPreferences(), resourceProvider());
          // reentrantCheck returns the new value to store. It throws IllegalStateException if the
          // field already holds a different, non-sentinel object, which can only happen if
          // building the manager recursively requested this same binding.
          iPreferenceManager = DoubleCheck.reentrantCheck(iPreferenceManager, local);
        }
      }
    }
    // The cast holds because, past the branch above, local is never the sentinel: it is either the
    // value just built or the one another thread stored.
    return (IPreferenceManager) local;
  }

  /**
   * Same lazy-singleton pattern as iPreferenceManager. Building it needs only the application
   * Context, so it takes no other lock.
   */
  private KodeUserManager kodeUserManager() {
    Object local = kodeUserManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = kodeUserManager;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideKodeUserManagerFactory.provideKodeUserManager(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          kodeUserManager = DoubleCheck.reentrantCheck(kodeUserManager, local);
        }
      }
    }
    return (KodeUserManager) local;
  }

  /**
   * Lazy singleton that needs neither a Context nor any other binding, only AppModule. This makes
   * it one of the cheapest first builds in the component.
   */
  private IRemoteConfigManager iRemoteConfigManager() {
    Object local = iRemoteConfigManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iRemoteConfigManager;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideRemoteConfigManagerFactory.provideRemoteConfigManager(appModule);
          iRemoteConfigManager = DoubleCheck.reentrantCheck(iRemoteConfigManager, local);
        }
      }
    }
    return (IRemoteConfigManager) local;
  }

  /**
   * Lazy singleton for the interstitial ad holder. It is injected into BaseActivity, into several
   * activity subclasses, into a presenter and into the app-install receiver, and every one of them
   * receives this same holder.
   */
  private KodeInterstitialAdHolder kodeInterstitialAdHolder() {
    Object local = kodeInterstitialAdHolder;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = kodeInterstitialAdHolder;
        if (local instanceof MemoizedSentinel) {
          // Argument order sets the order of first builds. The preference manager (with its
          // SharedPreferences and ResourceProvider) comes first, then the user manager, Firebase
          // analytics and remote config, and finally a new PackageHelper. Each memoized dependency
          // is built under its own lock while this holder's lock is held.
          local = AppModule_ProvideInterstitialAdHolderFactory.provideInterstitialAdHolder(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), iPreferenceManager(), kodeUserManager(), firebaseAnalytics(), iRemoteConfigManager(), packageHelper());
          kodeInterstitialAdHolder = DoubleCheck.reentrantCheck(kodeInterstitialAdHolder, local);
        }
      }
    }
    return (KodeInterstitialAdHolder) local;
  }

  /**
   * Unscoped: each call makes a new PackageHelper around the application Context. For example,
   * injectDownloadItemDetailsActivity2 calls this twice, so the BaseActivity field and the
   * DownloadItemDetailsActivity field end up holding two distinct objects.
   */
  private PackageHelper packageHelper() {
    return new PackageHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Lazy singleton for the app lock, shared by every activity through BaseActivity and by both
   * security-question dialogs, MainScreenViewModel, PassCodeViewModel and LaunchPresenter.
   */
  private AbstractAppLock abstractAppLock() {
    Object local = abstractAppLock;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = abstractAppLock;
        if (local instanceof MemoizedSentinel) {
          // Needs the preference manager, Firebase analytics and remote config, so the first call
          // can trigger first builds of all three.
          local = AppModule_ProvideAppLockFactory.provideAppLock(appModule, iPreferenceManager(), firebaseAnalytics(), iRemoteConfigManager());
          abstractAppLock = DoubleCheck.reentrantCheck(abstractAppLock, local);
        }
      }
    }
    return (AbstractAppLock) local;
  }

  /**
   * Lazy singleton built with the no-argument StorageHelper constructor. It needs no Context, so
   * its first build never triggers any other binding.
   */
  private StorageHelper storageHelper() {
    Object local = storageHelper;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = storageHelper;
        if (local instanceof MemoizedSentinel) {
          local = new StorageHelper();
          storageHelper = DoubleCheck.reentrantCheck(storageHelper, local);
        }
      }
    }
    return (StorageHelper) local;
  }

  /**
   * Lazy singleton for the database, opened through AppModule with the application Context.
   */
  private KodeDatabase kodeDatabase() {
    Object local = kodeDatabase;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = kodeDatabase;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideDatabaseFactory.provideDatabase(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          kodeDatabase = DoubleCheck.reentrantCheck(kodeDatabase, local);
        }
      }
    }
    return (KodeDatabase) local;
  }

  /**
   * Lazy singleton wrapping the shared database. The download interactor, the media-loading
   * interactor, MediaViewerInteractor, DownloadService, FileListFragment and FilesViewModel all
   * receive this same repository.
   */
  private KodefileRepository kodefileRepository() {
    Object local = kodefileRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = kodefileRepository;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideKodefileRepositoryFactory.provideKodefileRepository(appModule, kodeDatabase());
          kodefileRepository = DoubleCheck.reentrantCheck(kodefileRepository, local);
        }
      }
    }
    return (KodefileRepository) local;
  }

  /**
   * Lazy singleton for the concrete download interactor. The AppModule method is called by its
   * exact name, proveideDownlodInteractorImpl.
   */
  private DownloadInteractor downloadInteractor() {
    Object local = downloadInteractor;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = downloadInteractor;
        if (local instanceof MemoizedSentinel) {
          // Building it needs the database, the file repository and Firebase analytics. The file
          // repository's own first build reuses the database built just before it, so the database
          // is opened once.
          local = AppModule_ProveideDownlodInteractorImplFactory.proveideDownlodInteractorImpl(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), kodeDatabase(), kodefileRepository(), firebaseAnalytics());
          downloadInteractor = DoubleCheck.reentrantCheck(downloadInteractor, local);
        }
      }
    }
    return (DownloadInteractor) local;
  }

  /**
   * Memoized on its own: AppModule maps the memoized DownloadInteractor to this interface, and
   * storing the result means later callers skip that module call and all receive one object.
   */
  private IDownloadInteractor iDownloadInteractor() {
    Object local = iDownloadInteractor;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iDownloadInteractor;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideDownloadInteractorFactory.provideDownloadInteractor(appModule, downloadInteractor());
          iDownloadInteractor = DoubleCheck.reentrantCheck(iDownloadInteractor, local);
        }
      }
    }
    return (IDownloadInteractor) local;
  }

  /**
   * Lazy singleton for the analytics manager. For example, the first injection of DownloadService
   * reaches analyticsManager(), then tracker(), then googleAnalytics(), taking each lock in turn
   * and releasing them in reverse order once each field is stored.
   */
  private AnalyticsManager analyticsManager() {
    Object local = analyticsManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = analyticsManager;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideAnalyticsManagerFactory.provideAnalyticsManager(appModule, tracker());
          analyticsManager = DoubleCheck.reentrantCheck(analyticsManager, local);
        }
      }
    }
    return (AnalyticsManager) local;
  }

  /**
   * Lazy singleton HTTP client built with the application Context. The two Retrofit-style API
   * bindings below reuse it.
   */
  private OkHttpClient okHttpClient() {
    Object local = okHttpClient;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = okHttpClient;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideOkHttpClientFactory.provideOkHttpClient(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          okHttpClient = DoubleCheck.reentrantCheck(okHttpClient, local);
        }
      }
    }
    return (OkHttpClient) local;
  }

  /**
   * Built on the shared OkHttp client. It is shared by the history and bookmark repositories, the
   * quick-launch repository and FavIconView.
   */
  private SiteManifestApi siteManifestApi() {
    Object local = siteManifestApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = siteManifestApi;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideSiteManifestApiFactory.provideSiteManifestApi(appModule, okHttpClient());
          siteManifestApi = DoubleCheck.reentrantCheck(siteManifestApi, local);
        }
      }
    }
    return (SiteManifestApi) local;
  }

  /**
   * Concrete history repository, built directly with the Context, the shared database and the
   * site-manifest API, then memoized.
   */
  private DefaultHistoriesRepository defaultHistoriesRepository() {
    Object local = defaultHistoriesRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = defaultHistoriesRepository;
        if (local instanceof MemoizedSentinel) {
          // The constructor is called directly here rather than through AppModule. Only the
          // interface mapping in historiesRepository() goes through the module.
          local = new DefaultHistoriesRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), kodeDatabase(), siteManifestApi());
          defaultHistoriesRepository = DoubleCheck.reentrantCheck(defaultHistoriesRepository, local);
        }
      }
    }
    return (DefaultHistoriesRepository) local;
  }

  /**
   * Unscoped wrapper. The concrete repository underneath is memoized, but the AppModule mapping to
   * the interface runs again on every call.
   */
  private HistoriesRepository historiesRepository() {
    return AppModule_ProvideHistoriesRepositoryFactory.provideHistoriesRepository(appModule, defaultHistoriesRepository());
  }

  /**
   * Lazy singleton resource provider built from the application Context. It is also the first
   * dependency that iPreferenceManager() can pull in.
   */
  private ResourceProvider resourceProvider() {
    Object local = resourceProvider;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = resourceProvider;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideResourceProviderFactory.provideResourceProvider(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          resourceProvider = DoubleCheck.reentrantCheck(resourceProvider, local);
        }
      }
    }
    return (ResourceProvider) local;
  }

  /**
   * Concrete quick-launch repository. Its first build can cascade through analyticsManager(), then
   * tracker(), then googleAnalytics(), as well as the database and the site-manifest API.
   */
  private DefaultQuickLaunchRepository defaultQuickLaunchRepository() {
    Object local = defaultQuickLaunchRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = defaultQuickLaunchRepository;
        if (local instanceof MemoizedSentinel) {
          local = new DefaultQuickLaunchRepository(kodeDatabase(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), analyticsManager(), siteManifestApi());
          defaultQuickLaunchRepository = DoubleCheck.reentrantCheck(defaultQuickLaunchRepository, local);
        }
      }
    }
    return (DefaultQuickLaunchRepository) local;
  }

  /**
   * Unscoped interface mapping over the memoized repository. LaunchPresenter and the quick-launch,
   * bookmark, history and tabs interactors each call this.
   */
  private QuickLaunchRepository quickLaunchRepository() {
    return AppModule_ProvideQuickLaunchRepositoryFactory.provideQuickLaunchRepository(appModule, defaultQuickLaunchRepository());
  }

  /**
   * Lazy singleton network manager built from the application Context. It is shared by
   * DownloadService, several activities, SearchBar, FavIconView, SettingsFragment, TabsViewModel
   * and BottomBannerViewModel.
   */
  private NetworkManager networkManager() {
    Object local = networkManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = networkManager;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideNetworkManagerFactory.provideNetworkManager(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          networkManager = DoubleCheck.reentrantCheck(networkManager, local);
        }
      }
    }
    return (NetworkManager) local;
  }

  /**
   * Concrete bookmarks repository, built directly with the database, the Context and the
   * site-manifest API, then memoized.
   */
  private DefaultBookmarksRepository defaultBookmarksRepository() {
    Object local = defaultBookmarksRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = defaultBookmarksRepository;
        if (local instanceof MemoizedSentinel) {
          local = new DefaultBookmarksRepository(kodeDatabase(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), siteManifestApi());
          defaultBookmarksRepository = DoubleCheck.reentrantCheck(defaultBookmarksRepository, local);
        }
      }
    }
    return (DefaultBookmarksRepository) local;
  }

  /**
   * Unscoped interface mapping over the memoized bookmarks repository, rerun through AppModule on
   * each call.
   */
  private BookmarksRepository bookmarksRepository() {
    return AppModule_ProvideBookmarksRepositoryFactory.provideBookmarksRepository(appModule, defaultBookmarksRepository());
  }

  /**
   * Concrete tabs repository that needs only the database.
   */
  private DefaultTabsRepository defaultTabsRepository() {
    Object local = defaultTabsRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = defaultTabsRepository;
        if (local instanceof MemoizedSentinel) {
          local = new DefaultTabsRepository(kodeDatabase());
          defaultTabsRepository = DoubleCheck.reentrantCheck(defaultTabsRepository, local);
        }
      }
    }
    return (DefaultTabsRepository) local;
  }

  /**
   * Unscoped interface mapping over the memoized tabs repository, used by both browser-interactor
   * paths and both tabs-interactor paths.
   */
  private TabsRepository tabsRepository() {
    return AppModule_ProvideTabsRepositoryFactory.provideTabsRepository(appModule, defaultTabsRepository());
  }

  /**
   * Lazy singleton built by AppModule with no arguments. Unlike the site-manifest and
   * search-engine APIs, it is not handed the shared OkHttp client here.
   */
  private CcpaApi ccpaApi() {
    Object local = ccpaApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = ccpaApi;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideCcpaConfigApiFactory.provideCcpaConfigApi(appModule);
          ccpaApi = DoubleCheck.reentrantCheck(ccpaApi, local);
        }
      }
    }
    return (CcpaApi) local;
  }

  /**
   * Concrete media-loading interactor, created through AppModule's
   * provideFinishedFilesInteractorImpl with the Context, the database and the file repository.
   */
  private LoadMediaInteractor loadMediaInteractor() {
    Object local = loadMediaInteractor;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = loadMediaInteractor;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideFinishedFilesInteractorImplFactory.provideFinishedFilesInteractorImpl(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), kodeDatabase(), kodefileRepository());
          loadMediaInteractor = DoubleCheck.reentrantCheck(loadMediaInteractor, local);
        }
      }
    }
    return (LoadMediaInteractor) local;
  }

  /**
   * The interface view is memoized separately from the concrete interactor, so MediaViewerActivity
   * and MediaViewerPresenter share one object after its first build.
   */
  private ILoadMediaInteractor iLoadMediaInteractor() {
    Object local = iLoadMediaInteractor;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iLoadMediaInteractor;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideFinishedFilesInteractorFactory.provideFinishedFilesInteractor(appModule, loadMediaInteractor());
          iLoadMediaInteractor = DoubleCheck.reentrantCheck(iLoadMediaInteractor, local);
        }
      }
    }
    return (ILoadMediaInteractor) local;
  }

  /**
   * Lazy singleton API built from the application Context rather than from the shared OkHttp
   * client. Only the search repository uses it.
   */
  private GoogleAPI googleAPI() {
    Object local = googleAPI;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = googleAPI;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideRestAPIFactory.provideRestAPI(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          googleAPI = DoubleCheck.reentrantCheck(googleAPI, local);
        }
      }
    }
    return (GoogleAPI) local;
  }

  /**
   * Neither level is cached: every call makes a new argument-less DefaultNewsRepository and passes
   * it through AppModule. Each NewsInteractor therefore works on its own repository.
   */
  private NewsRepository newsRepository() {
    return AppModule_ProvideNewsRepositoryFactory.provideNewsRepository(appModule, new DefaultNewsRepository());
  }

  /**
   * Concrete search repository combining the database, the Context-based API and the preference
   * manager. It is memoized so that both search interactors share it.
   */
  private DefaultSearchRepository defaultSearchRepository() {
    Object local = defaultSearchRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = defaultSearchRepository;
        if (local instanceof MemoizedSentinel) {
          local = new DefaultSearchRepository(kodeDatabase(), googleAPI(), iPreferenceManager());
          defaultSearchRepository = DoubleCheck.reentrantCheck(defaultSearchRepository, local);
        }
      }
    }
    return (DefaultSearchRepository) local;
  }

  /**
   * Unscoped interface mapping over the memoized search repository, used by SearchInteractor and
   * SearchEngineInteractor.
   */
  private SearchRepository searchRepository() {
    return AppModule_ProvideSearchEngineRepositoryFactory.provideSearchEngineRepository(appModule, defaultSearchRepository());
  }

  /**
   * Lazy singleton browser engine runtime, built with the Context and the preference manager.
   * Because it is memoized, BrowserFragment and SettingsFragment act on the same runtime object.
   */
  private GeckoRuntime geckoRuntime() {
    Object local = geckoRuntime;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = geckoRuntime;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideGeckoRuntimeFactory.provideGeckoRuntime(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), iPreferenceManager());
          geckoRuntime = DoubleCheck.reentrantCheck(geckoRuntime, local);
        }
      }
    }
    return (GeckoRuntime) local;
  }

  /**
   * Lazy singleton wrapper around the memoized FirebaseAnalytics. SearchBar is the only target
   * that receives the wrapper instead of the raw object.
   */
  private FirebaseAnalyticsWrapper firebaseAnalyticsWrapper() {
    Object local = firebaseAnalyticsWrapper;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = firebaseAnalyticsWrapper;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideFirebaseAnalyticsWrapperFactory.provideFirebaseAnalyticsWrapper(appModule, firebaseAnalytics());
          firebaseAnalyticsWrapper = DoubleCheck.reentrantCheck(firebaseAnalyticsWrapper, local);
        }
      }
    }
    return (FirebaseAnalyticsWrapper) local;
  }

  /**
   * Built on the shared OkHttp client and memoized. SearchBar is its only consumer in this
   * component.
   */
  private SearchEnginesApi searchEnginesApi() {
    Object local = searchEnginesApi;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = searchEnginesApi;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideSearchEnginesApiFactory.provideSearchEnginesApi(appModule, okHttpClient());
          searchEnginesApi = DoubleCheck.reentrantCheck(searchEnginesApi, local);
        }
      }
    }
    return (SearchEnginesApi) local;
  }

  /**
   * Lazy singleton whose only consumer here is MainScreenViewModel. Its first build needs the
   * preference manager, both analytics objects and the Context.
   */
  private IThirdPartySDKManager iThirdPartySDKManager() {
    Object local = iThirdPartySDKManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = iThirdPartySDKManager;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideThirdPartySDKManagerFactory.provideThirdPartySDKManager(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), iPreferenceManager(), firebaseAnalytics(), googleAnalytics());
          iThirdPartySDKManager = DoubleCheck.reentrantCheck(iThirdPartySDKManager, local);
        }
      }
    }
    return (IThirdPartySDKManager) local;
  }

  /**
   * Lazy singleton that the application, HomeActivity and SettingsFragment receive directly, and
   * from which tracker() is derived.
   */
  private GoogleAnalytics googleAnalytics() {
    Object local = googleAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = googleAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvidesGoogleAnalyticsFactory.providesGoogleAnalytics(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          googleAnalytics = DoubleCheck.reentrantCheck(googleAnalytics, local);
        }
      }
    }
    return (GoogleAnalytics) local;
  }

  /**
   * Lazy singleton, injected into more targets than any other binding: the application, the
   * service, many activities and fragments, presenters and view models all receive this one
   * object.
   */
  private FirebaseAnalytics firebaseAnalytics() {
    Object local = firebaseAnalytics;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = firebaseAnalytics;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          firebaseAnalytics = DoubleCheck.reentrantCheck(firebaseAnalytics, local);
        }
      }
    }
    return (FirebaseAnalytics) local;
  }

  /**
   * Lazy singleton derived from the memoized GoogleAnalytics. Only analyticsManager() consumes it.
   */
  private Tracker tracker() {
    Object local = tracker;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = tracker;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideGoogleAnalyticsTrackerFactory.provideGoogleAnalyticsTracker(appModule, googleAnalytics());
          tracker = DoubleCheck.reentrantCheck(tracker, local);
        }
      }
    }
    return (Tracker) local;
  }

  /**
   * Public injection entry for the application object. It delegates to a private helper that also
   * returns the instance, whose result is ignored here.
   */
  @Override
  public void injectKodeApplication(KodeApplication kodeApplication) {
    injectKodeApplication2(kodeApplication);
  }

  /**
   * Public injection entry for the install broadcast receiver, delegating to the private helper
   * below.
   */
  @Override
  public void injectAppsInstalledReceiver(AppsInstalledReceiver appsInstalledReceiver) {
    injectAppsInstalledReceiver2(appsInstalledReceiver);
  }

  /**
   * Returns a new builder on every call. The builder takes no inputs, and each build() it makes
   * yields a separate ActivityRetainedCImpl with its own lifecycle object.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder();
  }

  /**
   * Returns a new builder per call. The caller must pass a Service before build().
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder();
  }

  /**
   * Fills three application fields. The two analytics getters may perform their first build here
   * if nothing else has requested them yet.
   */
  @CanIgnoreReturnValue
  private KodeApplication injectKodeApplication2(KodeApplication instance) {
    KodeApplication_MembersInjector.injectMSharedPreferences(instance, sharedPreferences());
    KodeApplication_MembersInjector.injectAnalytics(instance, googleAnalytics());
    KodeApplication_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalytics());
    return instance;
  }

  /**
   * The receiver gets the shared ad holder, so its first injection can trigger that holder's full
   * chain of first builds.
   */
  @CanIgnoreReturnValue
  private AppsInstalledReceiver injectAppsInstalledReceiver2(AppsInstalledReceiver instance) {
    AppsInstalledReceiver_MembersInjector.injectKodeInterstitialAdHolder(instance, kodeInterstitialAdHolder());
    return instance;
  }

  /**
   * Collects the two modules. Only ApplicationContextModule is mandatory.
   */
  public static final class Builder {
    private AppModule appModule;

    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException on a null argument, so passing a missing module
     * fails at the setter instead of later in build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same null check as appModule(). A second call simply replaces the earlier module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * AppModule is optional: when absent, a default-constructed one is used.
     * ApplicationContextModule is required, and checkBuilderRequirement throws
     * IllegalStateException naming that class if its setter was never called.
     */
    public KodeApplication_HiltComponents.SingletonC build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerKodeApplication_HiltComponents_SingletonC(appModule, applicationContextModule);
    }
  }

  /**
   * Builder with no inputs. Each retained component it builds is an inner object of this
   * SingletonC.
   */
  private final class ActivityRetainedCBuilder implements KodeApplication_HiltComponents.ActivityRetainedC.Builder {
    @Override
    public KodeApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl();
    }
  }

  /**
   * Collects the Service the component will serve.
   */
  private final class ServiceCBuilder implements KodeApplication_HiltComponents.ServiceC.Builder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      // Rejects null at once, so a missing service surfaces at the setter.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public KodeApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service() was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(service);
    }
  }

  /**
   * Service-level component serving the download and in-app purchase services.
   */
  private final class ServiceCImpl extends KodeApplication_HiltComponents.ServiceC {
    private ServiceCImpl(Service service) {

    }

    /**
     * Public entry that delegates to the private helper filling the download service's fields.
     */
    @Override
    public void injectDownloadService(DownloadService downloadService) {
      injectDownloadService2(downloadService);
    }

    @Override
    public void injectInAppPurchaseService(InAppPurchaseService inAppPurchaseService) {
      injectInAppPurchaseService2(inAppPurchaseService);
    }

    /**
     * Unscoped: a new BillingManager around the application Context on each call. This method is a
     * separate copy from ActivityCImpl's billingManager(), so services and activities never share
     * one.
     */
    private BillingManager billingManager() {
      return new BillingManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Six fields. Except for SharedPreferences, which is rebuilt on each call, they are the
     * memoized singletons that activities and fragments also receive.
     */
    @CanIgnoreReturnValue
    private DownloadService injectDownloadService2(DownloadService instance) {
      DownloadService_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
      DownloadService_MembersInjector.injectFilesRepo(instance, kodefileRepository());
      DownloadService_MembersInjector.injectResourceProvider(instance, resourceProvider());
      DownloadService_MembersInjector.injectAnalyticsManager(instance, analyticsManager());
      DownloadService_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalytics());
      DownloadService_MembersInjector.injectNetworkManager(instance, networkManager());
      return instance;
    }

    /**
     * The purchase service gets a fresh BillingManager but the shared KodeUserManager, so user
     * state is common with the activities while billing objects are not.
     */
    @CanIgnoreReturnValue
    private InAppPurchaseService injectInAppPurchaseService2(InAppPurchaseService instance) {
      InAppPurchaseService_MembersInjector.injectBillingManager(instance, billingManager());
      InAppPurchaseService_MembersInjector.injectKodeUserManager(instance, kodeUserManager());
      return instance;
    }
  }

  /**
   * Sub-component for the retained-activity scope. It owns one lifecycle object and creates the
   * activity components and the view-model builders.
   */
  private final class ActivityRetainedCImpl extends KodeApplication_HiltComponents.ActivityRetainedC {
    /**
     * Starts as a sentinel and is replaced once. It is scoped to this retained component, not to
     * the application.
     */
    private volatile Object lifecycle = new MemoizedSentinel();

    /**
     * A new activity-component builder per call. Every ActivityCImpl built from it shares this
     * retained component's lifecycle.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder();
    }

    /**
     * The cast holds because lifecycle() only ever returns the object made by the lifecycle
     * factory.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) lifecycle();
    }

    /**
     * Same double-checked pattern as the singleton getters, but it returns Object, and the lock is
     * the sentinel belonging to this retained component alone.
     */
    private Object lifecycle() {
      Object local = lifecycle;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = lifecycle;
          if (local instanceof MemoizedSentinel) {
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            // reentrantCheck throws IllegalStateException only if the field was already set to a
            // different object during this build.
            lifecycle = DoubleCheck.reentrantCheck(lifecycle, local);
          }
        }
      }
      return local;
    }

    /**
     * Collects the Activity for one activity component.
     */
    private final class ActivityCBuilder implements KodeApplication_HiltComponents.ActivityC.Builder {
      private Activity activity;

      @Override
      public ActivityCBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public KodeApplication_HiltComponents.ActivityC build() {
        // Throws IllegalStateException when activity() was never called, so an activity component
        // always holds a non-null Activity.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        // Each activity component gets its own new ActivityModule. Presenters, interactors and
        // schedulers provided through the module therefore come from a per-activity module object.
        return new ActivityCImpl(new ActivityModule(), activity);
      }
    }

    /**
     * Activity-level component. Being inner to ActivityRetainedCImpl, and through it to
     * SingletonC, it calls the outer memoized getters directly. Everything defined inside it
     * (presenters, interactors, BillingManager) is rebuilt on each request, so two injections
     * never share those objects.
     */
    private final class ActivityCImpl extends KodeApplication_HiltComponents.ActivityC {
      /**
       * Receiver for every ActivityModule provider call made while injecting this activity or its
       * fragments.
       */
      private final ActivityModule activityModule;

      /**
       * Kept so that getViewModelFactory() can build the activity-level view model factory for
       * this exact activity.
       */
      private final Activity activity;

      private ActivityCImpl(ActivityModule activityModuleParam, Activity activityParam) {
        this.activityModule = activityModuleParam;
        this.activity = activityParam;

      }

      /**
       * Public entry that delegates to its private helper. Every activity injection below follows
       * this pattern.
       */
      @Override
      public void injectLaunchActivity(LaunchActivity launchActivity) {
        injectLaunchActivity2(launchActivity);
      }

      @Override
      public void injectVpnhubActivity(VpnhubActivity vpnhubActivity) {
        injectVpnhubActivity2(vpnhubActivity);
      }

      @Override
      public void injectKodePremiumActivity(KodePremiumActivity kodePremiumActivity) {
        injectKodePremiumActivity2(kodePremiumActivity);
      }

      @Override
      public void injectDownloadTutorialActivity(DownloadTutorialActivity downloadTutorialActivity) {
        injectDownloadTutorialActivity2(downloadTutorialActivity);
      }

      @Override
      public void injectGdprKodeActivity(GdprKodeActivity gdprKodeActivity) {
        injectGdprKodeActivity2(gdprKodeActivity);
      }

      @Override
      public void injectFilesActivity(FilesActivity filesActivity) {
        injectFilesActivity2(filesActivity);
      }

      @Override
      public void injectSettingsActivity(SettingsActivity settingsActivity) {
        injectSettingsActivity2(settingsActivity);
      }

      @Override
      public void injectImageViewerActivity(ImageViewerActivity imageViewerActivity) {
        injectImageViewerActivity2(imageViewerActivity);
      }

      @Override
      public void injectPassCodeActivity(PassCodeActivity passCodeActivity) {
        injectPassCodeActivity2(passCodeActivity);
      }

      @Override
      public void injectForceUpdateActivity(ForceUpdateActivity forceUpdateActivity) {
        injectForceUpdateActivity2(forceUpdateActivity);
      }

      @Override
      public void injectGdprActivity(GdprActivity gdprActivity) {
        injectGdprActivity2(gdprActivity);
      }

      @Override
      public void injectRateUsActivity(RateUsActivity rateUsActivity) {
        injectRateUsActivity2(rateUsActivity);
      }

      @Override
      public void injectBookmarksActivity(BookmarksActivity bookmarksActivity) {
        injectBookmarksActivity2(bookmarksActivity);
      }

      @Override
      public void injectSearchEngineSettingsActivity(SearchEngineSettingsActivity searchEngineSettingsActivity) {
        injectSearchEngineSettingsActivity2(searchEngineSettingsActivity);
      }

      @Override
      public void injectMediaViewerActivity(MediaViewerActivity mediaViewerActivity) {
        injectMediaViewerActivity2(mediaViewerActivity);
      }

      @Override
      public void injectOnboardingActivity(OnboardingActivity onboardingActivity) {
        injectOnboardingActivity2(onboardingActivity);
      }

      @Override
      public void injectHomeActivity(HomeActivity homeActivity) {
        injectHomeActivity2(homeActivity);
      }

      @Override
      public void injectHistoryActivity(HistoryActivity historyActivity) {
        injectHistoryActivity2(historyActivity);
      }

      @Override
      public void injectDownloadItemDetailsActivity(DownloadItemDetailsActivity downloadItemDetailsActivity) {
        injectDownloadItemDetailsActivity2(downloadItemDetailsActivity);
      }

      @Override
      public void injectSubscriptionsActivity(SubscriptionsActivity subscriptionsActivity) {
        injectSubscriptionsActivity2(subscriptionsActivity);
      }

      @Override
      public void injectSubscriptionExpiredActivity(SubscriptionExpiredActivity subscriptionExpiredActivity) {
        injectSubscriptionExpiredActivity2(subscriptionExpiredActivity);
      }

      @Override
      public void injectSupportUrlActivity(SupportUrlActivity supportUrlActivity) {
        injectSupportUrlActivity2(supportUrlActivity);
      }

      /**
       * A new fragment-component builder per call. Fragments built from it share this activity
       * component's ActivityModule.
       */
      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder();
      }

      /**
       * A new view-component builder per call, for views attached directly to this activity.
       */
      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilder();
      }

      /**
       * Combines the Application, the view model key set, a fresh ViewModelCBuilder, this
       * activity's factory set, and an empty fragment-level set, because no fragment exists at
       * this level.
       */
      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(), getViewModelFactorySetOfViewModelProviderFactory(), ImmutableSet.<ViewModelProvider.Factory>of());
      }

      /**
       * Uses Guava's six-element overload of ImmutableSet.of with a trailing varargs array. The
       * empty String array adds no element, so the set holds one key per view model that
       * ViewModelCImpl can build.
       */
      private Set<String> getViewModelKeys() {
        return ImmutableSet.of(BottomBannerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BrowserViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FilesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PassCodeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TabsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), new String[0]);
      }

      /**
       * The provider map is empty, so this activity-level factory from androidx.hilt.lifecycle has
       * no view models of its own to create and only wraps the activity and Application.
       */
      private ViewModelProvider.Factory getViewModelFactory() {
        return ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(activity, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), ImmutableMap.<String, Provider<ViewModel>>of());
      }

      /**
       * Fields are set superclass first: BaseActivity, then InAppBillingActivity, then
       * LaunchActivity. The ad holder, preference manager and remote config reach two declaring
       * classes each, and both receive the same memoized object.
       */
      @CanIgnoreReturnValue
      private LaunchActivity injectLaunchActivity2(LaunchActivity instance) {
        BaseActivity_MembersInjector.injectAppLock(instance, abstractAppLock());
        BaseActivity_MembersInjector.injectMInterstitialAdHolder(instance, kodeInterstitialAdHolder());
        BaseActivity_MembersInjector.injectPackageHelper(instance, packageHelper());
        BaseActivity_MembersInjector.injectRemoteConfigManager(instance, iRemoteConfigManager());
        InAppBillingActivity_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalytics());
        InAppBillingActivity_MembersInjector.injectKodeUserManager(instance, kodeUserManager());
        // A new BillingManager, so this activity's billing object is distinct from every other
        // activity's and from the purchase service's.
        InAppBillingActivity_MembersInjector.injectBillingManager(instance, billingManager());
        InAppBillingActivity_MembersInjector.injectPreferenceManager(instance, iPreferenceManager());
        LaunchActivity_MembersInjector.injectMInterstitialAdHolder(instance, kodeInterstitialAdHolder());
        // A brand-new presenter per injection. It is not memoized at the activity or application
        // level.
        LaunchActivity_MembersInjector.injectMPresenter(instance, launchPresenterOfLaunchView());
        LaunchActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
        LaunchActivity_MembersInjector.injectDownloadInteractor(instance, iDownloadInteractor());
        LaunchActivity_MembersInjector.injectPreferenceManager(instance, iPreferenceManager());
        // DeepLinkHelper is constructed directly, so each LaunchActivity gets its own.
        LaunchActivity_MembersInjector.injectDeepLinkHelper(instance, new DeepLinkHelper());
        LaunchActivity_MembersInjector.injectRemoteConfigManager(instance, iRemoteConfigManager());
        LaunchActivity_MembersInjector.injectNetworkManager(instance, networkManager());
        return instance;
      }

      /**
       * Besides the four BaseActivity fields that every activity injection here sets, this screen
       * needs only Firebase analytics.
       */
      @CanIgnoreReturnValue
      private VpnhubActivity injectVpnhubActivity2(VpnhubActivity instance) {
        BaseActivity_MembersInjector.injectAppLock(instance, abstractAppLock());
        BaseActivity_MembersInjector.injectMInterstitialAdHolder(instance, kodeInterstitialAdHolder());
        BaseActivity_MembersInjector.injectPackageHelper(instance, packageHelper());
        BaseActivity_MembersInjector.injectRemoteConfigManager(instance, iRemoteConfigManager());
        VpnhubActivity_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalytics());
        return instance;
      }

      /**
       * Same shape as VpnhubActivity: the four BaseActivity fields plus Firebase analytics.
       */
      @CanIgnoreReturnValue
      private KodePremiumActivity injectKodePremiumActivity2(KodePremiumActivity instance) {
        BaseActivity_MembersInjector.injectAppLock(instance, abstractAppLock());
        BaseActivity_MembersInjector.injectMInterstitialAdHolder(instance, kodeInterstitialAdHolder());
        BaseActivity_MembersInjector.injectPackageHelper(instance, packageHelper());
        BaseActivity_MembersInjector.injectRemoteConfigManager(instance, iRemoteConfigManager());
        KodePremiumActivity_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalytics());
        return instance;
      }

      /**
       * Only the four BaseActivity fields. This activity declares nothing else to inject.
       */
      @CanIgnoreReturnValue
      private DownloadTutorialActivity injectDownloadTutorialActivity2(
          DownloadTutorialActivity instance) {
        BaseActivity_MembersInjector.injectAppLock(instance, abstractAppLock());
        BaseActivity_MembersInjector.injectMInterstitialAdHolder(instance, kodeInterstitialAdHolder());
        BaseActivity_MembersInjector.injectPackageHelper(instance, packageHelper());
        BaseActivity_MembersInjector.injectRemoteConfigManager(instance, iRemoteConfigManager());
        return instance;
      }

      /**
       * Adds the analytics manager and SharedPreferences on top of the BaseActivity fields.
       */
      @CanIgnoreReturnValue
      private GdprKodeActivity injectGdprKodeActivity2(GdprKodeActivity instance) {
        BaseActivity_MembersInjector.injectAppLock(instance, abstractAppLock());
        BaseActivity_MembersInjector.injectMInterstitialAdHolder(instance, kodeInterstitialAdHolder());
        BaseActivity_MembersInjector.injectPackageHelper(instance, packageHelper());
        BaseActivity_MembersInjector.injectRemoteConfigManager(instance, iRemoteConfigManager());
        GdprKodeActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManager());
        GdprKodeActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
        return instance;
      }

      /**
       * Adds the shared user manager and storage helper on top of the BaseActivity fields.
       */
      @CanIgnoreReturnValue
      private FilesActivity injectFilesActivity2(FilesActivity instance) {
        BaseActivity_MembersInjector.injectAppLock(instance, abstractAppLock());
        BaseActivity_MembersInjector.injectMInterstitialAdHolder(instance, kodeInterstitialAdHolder());
        BaseActivity_MembersInjector.injectPackageHelper(instance, packageHelper());
        BaseActivity_MembersInjector.injectRemoteConfigManager(instance, iRemoteConfigManager());
        FilesActivity_MembersInjector.injectKodeUserManager(instance, kodeUserManager());
        FilesActivity_MembersInjector.injectStorageHelper(instance, storageHelper());
        return instance;
      }

      /**
       * Only the BaseActivity fields. The settings UI is filled in SettingsFragment's own
       * injection.
       */
      @CanIgnoreReturnValue
      private SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
        BaseActivity_MembersInjector.injectAppLock(instance, abstractAppLock());
        BaseActivity_MembersInjector.injectMInterstitialAdHolder(instance, kodeInterstitialAdHolder());
        BaseActivity_MembersInjector.injectPackageHelper(instance, packageHelper());
        BaseActivity_MembersInjector.injectRemoteConfigManager(instance, iRemoteConfigManager());
        return instance;
      }

      /**
       * The presenter is built fresh here, while the HTTP client is the shared singleton.
       */
      @CanIgnoreReturnValue
      private ImageViewerActivity injectImageViewerActivity2(ImageViewerActivity instance) {
        BaseActivity_MembersInjector.injectAppLock(instance, abstractAppLock());
        BaseActivity_MembersInjector.injectMInterstitialAdHolder(instance, kodeInterstitialAdHolder());
        BaseActivity_MembersInjector.injectPackageHelper(instance, packageHelper());
        BaseActivity_MembersInjector.injectRemoteConfigManager(instance, iRemoteConfigManager());
        // Goes through presenterOfView(), which wraps a new ImageViewerPresenter built on the
        // shared download interactor.
        ImageViewerActivity_MembersInjector.injectPresenter(instance, presenterOfView());
        ImageViewerActivity_MembersInjector.injectHttpClient(instance, okHttpClient());
        return instance;
      }

      /**
       * The ad holder is set twice, once for BaseActivity and once for PassCodeActivity, and both
       * fields receive the same memoized holder.
       */
      @CanIgnoreReturnValue
      private PassCodeActivity injectPassCodeActivity2(PassCodeActivity instance) {
        BaseActivity_MembersInjector.injectAppLock(instance, abstractAppLock());
        BaseActivity_MembersInjector.injectMInterstitialAdHolder(instance, kodeInterstitialAdHolder());
        BaseActivity_MembersInjector.injectPackageHelper(instance, packageHelper());
        BaseActivity_MembersInjector.injectRemoteConfigManager(instance, iRemoteConfigManager());
        PassCodeActivity_MembersInjector.injectInterstitialAdHolder(instance, kodeInterstitialAdHolder());
        return instance;
      }

      /**
       * Remote config is set both at the BaseActivity level and the ForceUpdateActivity level, and
       * both fields hold one instance.
       */
      @CanIgnoreReturnValue
      private ForceUpdateActivity injectForceUpdateActivity2(ForceUpdateActivity instance) {
        BaseActivity_MembersInjector.injectAppLock(instance, abstractAppLock());
        BaseActivity_MembersInjector.injectMInterstitialAdHolder(instance, kodeInterstitialAdHolder());
        BaseActivity_MembersInjector.injectPackageHelper(instance, packageHelper());
        BaseActivity_MembersInjector.injectRemoteConfigManager(instance, iRemoteConfigManager());
        ForceUpdateActivity_MembersInjector.injectRemoteConfigManager(instance, iRemoteConfigManager());
        return instance;
      }

      /**
       * Four fields beyond BaseActivity. SharedPreferences is fetched anew, the rest are
       * singletons.
       */
      @CanIgnoreReturnValue
      private GdprActivity injectGdprActivity2(GdprActivity instance) {
        BaseActivity_MembersInjector.injectAppLock(instance, abstractAppLock());
        BaseActivity_MembersInjector.injectMInterstitialAdHolder(instance, kodeInterstitialAdHolder());
        BaseActivity_MembersInjector.injectPackageHelper(instance, packageHelper());
        BaseActivity_MembersInjector.injectRemoteConfigManager(instance, iRemoteConfigManager());
        GdprActivity_MembersInjector.injectPreferenceManager(instance, iPreferenceManager());
        GdprActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManager());
        GdprActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
        GdprActivity_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalytics());
        return instance;
      }

      /**
       * Remote config again reaches both the base-class field and the subclass field as one
       * object.
       */
      @CanIgnoreReturnValue
      private RateUsActivity injectRateUsActivity2(RateUsActivity instance) {
        BaseActivity_MembersInjector.injectAppLock(instance, abstractAppLock());
        BaseActivity_MembersInjector.injectMInterstitialAdHolder(instance, kodeInterstitialAdHolder());
        BaseActivity_MembersInjector.injectPackageHelper(instance, packageHelper());
        BaseActivity_MembersInjector.injectRemoteConfigManager(instance, iRemoteConfigManager());
        RateUsActivity_MembersInjector.injectPreferenceManager(instance, iPreferenceManager());
        RateUsActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManager());
        RateUsActivity_MembersInjector.injectRemoteConfigManager(instance, iRemoteConfigManager());
        RateUsActivity_MembersInjector.injectNetworkManager(instance, networkManager());
        return instance;
      }

      /**
       * The presenter comes from the chain BookmarksPresenter, then BookmarksInteractor, then the
       * bookmarks and quick-launch repositories, all rebuilt for this injection except the
       * memoized concrete repositories.
       */
      @CanIgnoreReturnValue
      private BookmarksActivity injectBookmarksActivity2(BookmarksActivity instance) {
        BaseActivity_MembersInjector.injectAppLock(instance, abstractAppLock());
        BaseActivity_MembersInjector.injectMInterstitialAdHolder(instance, kodeInterstitialAdHolder());
        BaseActivity_MembersInjector.injectPackageHelper(instance, packageHelper());
        BaseActivity_MembersInjector.injectRemoteConfigManager(instance, iRemoteConfigManager());
        BookmarksActivity_MembersInjector.injectPresenter(instance, presenter());
        BookmarksActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManager());
        return instance;
      }

      /**
       * Receives a presenter wrapped by ActivityModule over a new SearchEngineSettingsPresenter
       * and a new SearchEngineInteractor.
       */
      @CanIgnoreReturnValue
      private SearchEngineSettingsActivity injectSearchEngineSettingsActivity2(
          SearchEngineSettingsActivity instance) {
        BaseActivity_MembersInjector.injectAppLock(instance, abstractAppLock());
        BaseActivity_MembersInjector.injectMInterstitialAdHolder(instance, kodeInterstitialAdHolder());
        BaseActivity_MembersInjector.injectPackageHelper(instance, packageHelper());
        BaseActivity_MembersInjector.injectRemoteConfigManager(instance, iRemoteConfigManager());
        SearchEngineSettingsActivity_MembersInjector.injectMPresenter(instance, searchEngineSettingsPresenterOfSearchEngineSettingsView());
        return instance;
      }

      /**
       * Ten fields beyond BaseActivity, the most of any activity. The database and the
       * media-loading interactor are injected both directly and inside the presenter, and each
       * position receives the same memoized objects.
       */
      @CanIgnoreReturnValue
      private MediaViewerActivity injectMediaViewerActivity2(MediaViewerActivity instance) {
        BaseActivity_MembersInjector.injectAppLock(instance, abstractAppLock());
        BaseActivity_MembersInjector.injectMInterstitialAdHolder(instance, kodeInterstitialAdHolder());
        BaseActivity_MembersInjector.injectPackageHelper(instance, packageHelper());
        BaseActivity_MembersInjector.injectRemoteConfigManager(instance, iRemoteConfigManager());
        MediaViewerActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManager());
        MediaViewerActivity_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalytics());
        // presenter2() builds MediaViewerPresenter from a new MediaViewerInteractor, a new browser
        // interactor from ActivityModule, and the shared media-loading interactor.
        MediaViewerActivity_MembersInjector.injectMPresenter(instance, presenter2());
        MediaViewerActivity_MembersInjector.injectPreferenceManager(instance, iPreferenceManager());
        MediaViewerActivity_MembersInjector.injectMInterstitialAdHolder(instance, kodeInterstitialAdHolder());
        MediaViewerActivity_MembersInjector.injectAppDb(instance, kodeDatabase());
        MediaViewerActivity_MembersInjector.injectInteractor(instance, iLoadMediaInteractor());
        MediaViewerActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
        MediaViewerActivity_MembersInjector.injectRemoteConfigManager(instance, iRemoteConfigManager());
        MediaViewerActivity_MembersInjector.injectKodeUserManager(instance, kodeUserManager());
        return instance;
      }

      /**
       * Goes through InAppBillingActivity as LaunchActivity does, so Firebase analytics is set at
       * two levels and both fields hold the same object.
       */
      @CanIgnoreReturnValue
      private OnboardingActivity injectOnboardingActivity2(OnboardingActivity instance) {
        BaseActivity_MembersInjector.injectAppLock(instance, abstractAppLock());
        BaseActivity_MembersInjector.injectMInterstitialAdHolder(instance, kodeInterstitialAdHolder());
        BaseActivity_MembersInjector.injectPackageHelper(instance, packageHelper());
        BaseActivity_MembersInjector.injectRemoteConfigManager(instance, iRemoteConfigManager());
        InAppBillingActivity_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalytics());
        InAppBillingActivity_MembersInjector.injectKodeUserManager(instance, kodeUserManager());
        InAppBillingActivity_MembersInjector.injectBillingManager(instance, billingManager());
        InAppBillingActivity_MembersInjector.injectPreferenceManager(instance, iPreferenceManager());
        OnboardingActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
        OnboardingActivity_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalytics());
        return instance;
      }

      /**
       * The ad holder and remote config are set at both the BaseActivity and HomeActivity levels.
       * A new DeepLinkHelper is made for this injection, as in LaunchActivity.
       */
      @CanIgnoreReturnValue
      private HomeActivity injectHomeActivity2(HomeActivity instance) {
        BaseActivity_MembersInjector.injectAppLock(instance, abstractAppLock());
        BaseActivity_MembersInjector.injectMInterstitialAdHolder(instance, kodeInterstitialAdHolder());
        BaseActivity_MembersInjector.injectPackageHelper(instance, packageHelper());
        BaseActivity_MembersInjector.injectRemoteConfigManager(instance, iRemoteConfigManager());
        HomeActivity_MembersInjector.injectMInterstitialAdHolder(instance, kodeInterstitialAdHolder());
        HomeActivity_MembersInjector.injectPreferenceManager(instance, iPreferenceManager());
        HomeActivity_MembersInjector.injectGoogleAnalytics(instance, googleAnalytics());
        HomeActivity_MembersInjector.injectDeepLinkHelper(instance, new DeepLinkHelper());
        HomeActivity_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalytics());
        HomeActivity_MembersInjector.injectRemoteConfigManager(instance, iRemoteConfigManager());
        HomeActivity_MembersInjector.injectStorageHelper(instance, storageHelper());
        HomeActivity_MembersInjector.injectNetworkManager(instance, networkManager());
        return instance;
      }

      /**
       * The history presenter is built directly, not through an ActivityModule mapping, and it
       * wraps a module-provided history interactor.
       */
      @CanIgnoreReturnValue
      private HistoryActivity injectHistoryActivity2(HistoryActivity instance) {
        BaseActivity_MembersInjector.injectAppLock(instance, abstractAppLock());
        BaseActivity_MembersInjector.injectMInterstitialAdHolder(instance, kodeInterstitialAdHolder());
        BaseActivity_MembersInjector.injectPackageHelper(instance, packageHelper());
        BaseActivity_MembersInjector.injectRemoteConfigManager(instance, iRemoteConfigManager());
        HistoryActivity_MembersInjector.injectMPresenter(instance, historyPresenter());
        HistoryActivity_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalytics());
        return instance;
      }

      /**
       * packageHelper() is called twice, so the BaseActivity field and this activity's own field
       * hold two different PackageHelper objects. Remote config, by contrast, is the same object
       * in both fields.
       */
      @CanIgnoreReturnValue
      private DownloadItemDetailsActivity injectDownloadItemDetailsActivity2(
          DownloadItemDetailsActivity instance) {
        BaseActivity_MembersInjector.injectAppLock(instance, abstractAppLock());
        BaseActivity_MembersInjector.injectMInterstitialAdHolder(instance, kodeInterstitialAdHolder());
        BaseActivity_MembersInjector.injectPackageHelper(instance, packageHelper());
        BaseActivity_MembersInjector.injectRemoteConfigManager(instance, iRemoteConfigManager());
        DownloadItemDetailsActivity_MembersInjector.injectPackageHelper(instance, packageHelper());
        // detailsPresenterOfDetailsView() returns a presenter whose ad-holder field has already
        // been set before ActivityModule receives it.
        DownloadItemDetailsActivity_MembersInjector.injectPresenter(instance, detailsPresenterOfDetailsView());
        DownloadItemDetailsActivity_MembersInjector.injectPreferenceManager(instance, iPreferenceManager());
        DownloadItemDetailsActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManager());
        DownloadItemDetailsActivity_MembersInjector.injectOkHttpClient(instance, okHttpClient());
        DownloadItemDetailsActivity_MembersInjector.injectRemoteConfigManager(instance, iRemoteConfigManager());
        DownloadItemDetailsActivity_MembersInjector.injectKodeUserManager(instance, kodeUserManager());
        return instance;
      }

      /**
       * The InAppBillingActivity fields come first, then the SubscriptionsActivity fields. The
       * preference manager, Firebase analytics and user manager each land in two fields that share
       * one object.
       */
      @CanIgnoreReturnValue
      private SubscriptionsActivity injectSubscriptionsActivity2(SubscriptionsActivity instance) {
        BaseActivity_MembersInjector.injectAppLock(instance, abstractAppLock());
        BaseActivity_MembersInjector.injectMInterstitialAdHolder(instance, kodeInterstitialAdHolder());
        BaseActivity_MembersInjector.injectPackageHelper(instance, packageHelper());
        BaseActivity_MembersInjector.injectRemoteConfigManager(instance, iRemoteConfigManager());
        InAppBillingActivity_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalytics());
        InAppBillingActivity_MembersInjector.injectKodeUserManager(instance, kodeUserManager());
        InAppBillingActivity_MembersInjector.injectBillingManager(instance, billingManager());
        InAppBillingActivity_MembersInjector.injectPreferenceManager(instance, iPreferenceManager());
        SubscriptionsActivity_MembersInjector.injectPreferenceManager(instance, iPreferenceManager());
        SubscriptionsActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManager());
        SubscriptionsActivity_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalytics());
        SubscriptionsActivity_MembersInjector.injectKodeUserManager(instance, kodeUserManager());
        SubscriptionsActivity_MembersInjector.injectNetworkManager(instance, networkManager());
        return instance;
      }

      /**
       * One field beyond BaseActivity: the shared preference manager.
       */
      @CanIgnoreReturnValue
      private SubscriptionExpiredActivity injectSubscriptionExpiredActivity2(
          SubscriptionExpiredActivity instance) {
        BaseActivity_MembersInjector.injectAppLock(instance, abstractAppLock());
        BaseActivity_MembersInjector.injectMInterstitialAdHolder(instance, kodeInterstitialAdHolder());
        BaseActivity_MembersInjector.injectPackageHelper(instance, packageHelper());
        BaseActivity_MembersInjector.injectRemoteConfigManager(instance, iRemoteConfigManager());
        SubscriptionExpiredActivity_MembersInjector.injectPreferenceManager(instance, iPreferenceManager());
        return instance;
      }

      /**
       * Only the BaseActivity fields.
       */
      @CanIgnoreReturnValue
      private SupportUrlActivity injectSupportUrlActivity2(SupportUrlActivity instance) {
        BaseActivity_MembersInjector.injectAppLock(instance, abstractAppLock());
        BaseActivity_MembersInjector.injectMInterstitialAdHolder(instance, kodeInterstitialAdHolder());
        BaseActivity_MembersInjector.injectPackageHelper(instance, packageHelper());
        BaseActivity_MembersInjector.injectRemoteConfigManager(instance, iRemoteConfigManager());
        return instance;
      }

      /**
       * A one-element set wrapping a freshly built activity-level factory. Each call produces a
       * new set and a new factory.
       */
      private Set<ViewModelProvider.Factory> getViewModelFactorySetOfViewModelProviderFactory() {
        return ImmutableSet.<ViewModelProvider.Factory>of(getViewModelFactory());
      }

      /**
       * New on each call, built on the memoized download interactor.
       */
      private ImageViewerPresenter<ImageViewerContract.View> imageViewerPresenterOfView() {
        return new ImageViewerPresenter<ImageViewerContract.View>(iDownloadInteractor());
      }

      /**
       * ActivityModule turns the concrete presenter into the contract type that
       * ImageViewerActivity declares.
       */
      private ImageViewerContract.Presenter<ImageViewerContract.View> presenterOfView() {
        return ActivityModule_ProvideImageViewerPresenterFactory.provideImageViewerPresenter(activityModule, imageViewerPresenterOfView());
      }

      /**
       * New presenter with a new NewsInteractor, which itself wraps a new DefaultNewsRepository.
       */
      private NewsFeedPresenter<NewsFeedSectionContract.NewsFeedView> newsFeedPresenterOfNewsFeedView2(
          ) {
        return new NewsFeedPresenter<NewsFeedSectionContract.NewsFeedView>(iNewsInteractor());
      }

      /**
       * Contract-typed view of the news-feed presenter, produced by ActivityModule.
       */
      private NewsFeedSectionContract.NewsFeedPresenter<NewsFeedSectionContract.NewsFeedView> newsFeedPresenterOfNewsFeedView(
          ) {
        return ActivityModule_ProvideNewsFeedPresenterFactory.provideNewsFeedPresenter(activityModule, newsFeedPresenterOfNewsFeedView2());
      }

      /**
       * Construction and field injection happen in two steps. The factory's newInstance uses the
       * constructor arguments, then injectDetailsPresenter sets the ad holder, and only then is
       * the presenter handed to ActivityModule.
       */
      private DetailsPresenter<DetailsContract.DetailsView> detailsPresenterOfDetailsView2(
          ) {
        return injectDetailsPresenter(DetailsPresenter_Factory.newInstance(iDownloadInteractor(), storageHelper()));
      }

      /**
       * Sets the one non-constructor field, the shared ad holder, and returns the same object so
       * the call can be chained.
       */
      @CanIgnoreReturnValue
      private DetailsPresenter<DetailsContract.DetailsView> injectDetailsPresenter(
          DetailsPresenter<DetailsContract.DetailsView> instance) {
        DetailsPresenter_MembersInjector.injectMInterstitialAdHolder(instance, kodeInterstitialAdHolder());
        return instance;
      }

      /**
       * ActivityModule maps the fully injected presenter to the contract type that
       * DownloadItemDetailsActivity receives.
       */
      private DetailsContract.DetailsPresenter<DetailsContract.DetailsView> detailsPresenterOfDetailsView(
          ) {
        return ActivityModule_ProvideDetailsPresenterFactory.provideDetailsPresenter(activityModule, detailsPresenterOfDetailsView2());
      }

      /**
       * Seven constructor arguments. The schedulers provider comes from this activity's
       * ActivityModule. The concrete presenter is injected as is, without an ActivityModule
       * mapping step.
       */
      private LaunchPresenter<LaunchScreenContract.LaunchView> launchPresenterOfLaunchView() {
        return LaunchPresenter_Factory.newInstance(quickLaunchRepository(), sharedPreferences(), iTabsInteractor(), ActivityModule_ProvideSchedulersProviderFactory.provideSchedulersProvider(activityModule), ccpaApi(), abstractAppLock(), iRemoteConfigManager());
      }

      /**
       * Built through the presenter factory and then field-injected with the preference manager
       * before ActivityModule sees it.
       */
      private QuickLaunchPresenter<QuickLaunchSectionContract.QuickLaunchView> quickLaunchPresenterOfQuickLaunchView2(
          ) {
        return injectQuickLaunchPresenter(QuickLaunchPresenter_Factory.newInstance(iQuickLaunchInteractor()));
      }

      /**
       * Sets the preference-manager field, which is not a constructor argument.
       */
      @CanIgnoreReturnValue
      private QuickLaunchPresenter<QuickLaunchSectionContract.QuickLaunchView> injectQuickLaunchPresenter(
          QuickLaunchPresenter<QuickLaunchSectionContract.QuickLaunchView> instance) {
        QuickLaunchPresenter_MembersInjector.injectPreferenceManager(instance, iPreferenceManager());
        return instance;
      }

      /**
       * Contract-typed quick-launch presenter, as injected into QuickLaunchFragment.
       */
      private QuickLaunchSectionContract.QuickLaunchPresenter<QuickLaunchSectionContract.QuickLaunchView> quickLaunchPresenterOfQuickLaunchView(
          ) {
        return ActivityModule_ProvideQuickLaunchPresenterFactory.provideQuickLaunchPresenter(activityModule, quickLaunchPresenterOfQuickLaunchView2());
      }

      /**
       * Plain constructor over a new interactor, so each BookmarksActivity injection gets its own
       * presenter and interactor.
       */
      private BookmarksPresenter bookmarksPresenter() {
        return new BookmarksPresenter(iBookmarksInteractor());
      }

      /**
       * ActivityModule maps BookmarksPresenter to BookmarksContract.Presenter.
       */
      private BookmarksContract.Presenter presenter() {
        return ActivityModule_ProvideBookmarksPresenterFactory.provideBookmarksPresenter(activityModule, bookmarksPresenter());
      }

      /**
       * Plain constructor over a new search-engine interactor.
       */
      private SearchEngineSettingsPresenter<SearchEngineScreenContract.SearchEngineSettingsView> searchEngineSettingsPresenterOfSearchEngineSettingsView2(
          ) {
        return new SearchEngineSettingsPresenter<SearchEngineScreenContract.SearchEngineSettingsView>(iSearchEngineInteractor());
      }

      /**
       * Contract-typed search-engine presenter for SearchEngineSettingsActivity.
       */
      private SearchEngineScreenContract.SearchEngineSettingsPresenter<SearchEngineScreenContract.SearchEngineSettingsView> searchEngineSettingsPresenterOfSearchEngineSettingsView(
          ) {
        return ActivityModule_ProvidesSearchEngineSettingsPresenterFactory.providesSearchEngineSettingsPresenter(activityModule, searchEngineSettingsPresenterOfSearchEngineSettingsView2());
      }

      /**
       * Combines a new MediaViewerInteractor, a new module-provided browser interactor, and the
       * shared media-loading interactor.
       */
      private MediaViewerPresenter mediaViewerPresenter() {
        return MediaViewerPresenter_Factory.newInstance(mediaViewerInteractor(), iBrowserInteractor(), iLoadMediaInteractor());
      }

      /**
       * ActivityModule maps MediaViewerPresenter to MediaViewerContract.Presenter.
       */
      private MediaViewerContract.Presenter presenter2() {
        return ActivityModule_ProvideMediaViewerPresenterFactory.provideMediaViewerPresenter(activityModule, mediaViewerPresenter());
      }

      /**
       * Plain constructor over the module-provided history interactor.
       */
      private HistoryPresenter historyPresenter() {
        return new HistoryPresenter(iHistoryInteractor());
      }

      /**
       * Built through its factory with a new search interactor. This presenter receives no field
       * injection afterwards.
       */
      private SearchScreenPresenter<SearchScreenContract.SearchView> searchScreenPresenterOfSearchView(
          ) {
        return SearchScreenPresenter_Factory.newInstance(iSearchInteractor());
      }

      /**
       * Contract-typed search presenter for SearchFragment.
       */
      private SearchScreenContract.SearchPresenter<SearchScreenContract.SearchView> searchPresenterOfSearchView(
          ) {
        return ActivityModule_ProvideSearchScreenPresenterFactory.provideSearchScreenPresenter(activityModule, searchScreenPresenterOfSearchView());
      }

      /**
       * Each call wraps a new NewsInteractor, so the news list and the news feed never share an
       * interactor or repository.
       */
      private NewsListPresenter<NewsListContract.NewsListView> newsListPresenterOfNewsListView2(
          ) {
        return new NewsListPresenter<NewsListContract.NewsListView>(iNewsInteractor());
      }

      /**
       * Contract-typed news-list presenter for NewsListFragment.
       */
      private NewsListContract.NewsListPresenter<NewsListContract.NewsListView> newsListPresenterOfNewsListView(
          ) {
        return ActivityModule_ProvideNewsListPresenterFactory.provideNewsListPresenter(activityModule, newsListPresenterOfNewsListView2());
      }

      /**
       * Wraps the quick-launch repository's interface mapping, rebuilt on each call.
       */
      private QuickLaunchInteractor quickLaunchInteractor() {
        return new QuickLaunchInteractor(quickLaunchRepository());
      }

      /**
       * Interface view from ActivityModule, used only by the quick-launch presenter.
       */
      private IQuickLaunchInteractor iQuickLaunchInteractor() {
        return ActivityModule_ProvidesQuickLaunchInteractorFactory.providesQuickLaunchInteractor(activityModule, quickLaunchInteractor());
      }

      /**
       * Combines the bookmarks and quick-launch repositories.
       */
      private BookmarksInteractor bookmarksInteractor() {
        return new BookmarksInteractor(bookmarksRepository(), quickLaunchRepository());
      }

      /**
       * Interface view of the bookmarks interactor, supplied by ActivityModule.
       */
      private IBookmarksInteractor iBookmarksInteractor() {
        return ActivityModule_ProvideBookmarkInteractorFactory.provideBookmarkInteractor(activityModule, bookmarksInteractor());
      }

      /**
       * A separate copy of the service-level method: a new BillingManager per call. Launch,
       * Onboarding and Subscriptions activities each receive their own.
       */
      private BillingManager billingManager() {
        return new BillingManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
      }

      /**
       * Search-engine interactor over the shared concrete search repository.
       */
      private SearchEngineInteractor searchEngineInteractor() {
        return new SearchEngineInteractor(searchRepository());
      }

      /**
       * Interface view through ActivityModule for the search-engine settings presenter.
       */
      private ISearchEngineInteractor iSearchEngineInteractor() {
        return ActivityModule_ProvidesSearchEngineInteractorFactory.providesSearchEngineInteractor(activityModule, searchEngineInteractor());
      }

      /**
       * Module-provided browser interactor built from the Context, the tabs and histories
       * repositories and remote config. Each call asks ActivityModule again.
       */
      private IBrowserInteractor iBrowserInteractor() {
        return ActivityModule_ProvideBrowserInteractorFactory.provideBrowserInteractor(activityModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), tabsRepository(), historiesRepository(), iRemoteConfigManager());
      }

      /**
       * Built directly on the shared database and file repository.
       */
      private MediaViewerInteractor mediaViewerInteractor() {
        return new MediaViewerInteractor(kodeDatabase(), kodefileRepository());
      }

      /**
       * Combines the histories and quick-launch repositories.
       */
      private HistoryInteractor historyInteractor() {
        return new HistoryInteractor(historiesRepository(), quickLaunchRepository());
      }

      /**
       * Interface view through ActivityModule, consumed by HistoryPresenter.
       */
      private IHistoryInteractor iHistoryInteractor() {
        return ActivityModule_ProvideHistoryInteractorFactory.provideHistoryInteractor(activityModule, historyInteractor());
      }

      /**
       * Search interactor over the shared concrete search repository.
       */
      private SearchInteractor searchInteractor() {
        return new SearchInteractor(searchRepository());
      }

      /**
       * Interface view through ActivityModule, consumed by SearchScreenPresenter.
       */
      private ISearchInteractor iSearchInteractor() {
        return ActivityModule_ProvideSearchInteractorFactory.provideSearchInteractor(activityModule, searchInteractor());
      }

      /**
       * Each call wraps a new news repository.
       */
      private NewsInteractor newsInteractor() {
        return new NewsInteractor(newsRepository());
      }

      /**
       * Interface view through ActivityModule, used by both news presenters.
       */
      private INewsInteractor iNewsInteractor() {
        return ActivityModule_ProvidesNewsInteractorInteractorFactory.providesNewsInteractorInteractor(activityModule, newsInteractor());
      }

      /**
       * Here ActivityModule assembles the tabs interactor from three repositories. ViewModelCImpl
       * instead calls the TabsInteractor constructor directly, so TabsPresenter and TabsViewModel
       * obtain their interactors by different paths.
       */
      private ITabsInteractor iTabsInteractor() {
        return ActivityModule_ProvideTabsInteractorFactory.provideTabsInteractor(activityModule, tabsRepository(), bookmarksRepository(), quickLaunchRepository());
      }

      /**
       * Collects the View for a view-level component attached directly to an activity.
       */
      private final class ViewCBuilder implements KodeApplication_HiltComponents.ViewC.Builder {
        private View view;

        @Override
        public ViewCBuilder view(View view) {
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public KodeApplication_HiltComponents.ViewC build() {
          // Throws IllegalStateException if view() was never called.
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewCImpl(view);
        }
      }

      /**
       * Collects the Fragment for a fragment-level component.
       */
      private final class FragmentCBuilder implements KodeApplication_HiltComponents.FragmentC.Builder {
        private Fragment fragment;

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public KodeApplication_HiltComponents.FragmentC build() {
          // Throws IllegalStateException when fragment() was never called, so FragmentCImpl always
          // holds a non-null fragment.
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCImpl(fragment);
        }
      }

      /**
       * Injects custom views attached directly to an activity. Being inner to ActivityCImpl, it
       * reaches the singletons through the enclosing components.
       */
      private final class ViewCImpl extends KodeApplication_HiltComponents.ViewC {
        private ViewCImpl(View view) {

        }

        @Override
        public void injectSearchBar(SearchBar searchBar) {
          injectSearchBar2(searchBar);
        }

        @Override
        public void injectFavIconView(FavIconView favIconView) {
          injectFavIconView2(favIconView);
        }

        /**
         * Nine fields. The history and bookmark repositories are the interface mappings, fetched
         * anew, while the concrete repositories beneath them are shared. This is the only target
         * that receives the Firebase wrapper instead of the raw Firebase object.
         */
        @CanIgnoreReturnValue
        private SearchBar injectSearchBar2(SearchBar instance) {
          SearchBar_MembersInjector.injectHttpClient(instance, okHttpClient());
          SearchBar_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsWrapper());
          SearchBar_MembersInjector.injectNetworkManager(instance, networkManager());
          SearchBar_MembersInjector.injectPreferences(instance, sharedPreferences());
          SearchBar_MembersInjector.injectHistoryRepository(instance, historiesRepository());
          SearchBar_MembersInjector.injectBookmarksRepository(instance, bookmarksRepository());
          SearchBar_MembersInjector.injectPackageHelper(instance, packageHelper());
          SearchBar_MembersInjector.injectSearchEnginesApi(instance, searchEnginesApi());
          SearchBar_MembersInjector.injectAnalyticsManager(instance, analyticsManager());
          return instance;
        }

        /**
         * Both fields are shared singletons, so every FavIconView uses one site-manifest API and
         * one network manager.
         */
        @CanIgnoreReturnValue
        private FavIconView injectFavIconView2(FavIconView instance) {
          FavIconView_MembersInjector.injectSiteManifestApi(instance, siteManifestApi());
          FavIconView_MembersInjector.injectNetworkManager(instance, networkManager());
          return instance;
        }
      }

      /**
       * Fragment-level component. It shares its enclosing ActivityCImpl's ActivityModule, so
       * module-provided presenters and interactors built for fragments come from the same module
       * object as the activity's.
       */
      private final class FragmentCImpl extends KodeApplication_HiltComponents.FragmentC {
        /**
         * Used only to build the fragment-level view model factory.
         */
        private final Fragment fragment;

        private FragmentCImpl(Fragment fragmentParam) {
          this.fragment = fragmentParam;

        }

        @Override
        public void injectFileListFragment(FileListFragment fileListFragment) {
          injectFileListFragment2(fileListFragment);
        }

        @Override
        public void injectLocalVideoPlayerFragment(LocalVideoPlayerFragment localVideoPlayerFragment) {
          injectLocalVideoPlayerFragment2(localVideoPlayerFragment);
        }

        @Override
        public void injectQuickLaunchFragment(QuickLaunchFragment quickLaunchFragment) {
          injectQuickLaunchFragment2(quickLaunchFragment);
        }

        @Override
        public void injectBrowserFragment(BrowserFragment browserFragment) {
          injectBrowserFragment2(browserFragment);
        }

        @Override
        public void injectTabsFragment(TabsFragment tabsFragment) {
          injectTabsFragment2(tabsFragment);
        }

        @Override
        public void injectSearchEngineFragment(SearchEngineFragment searchEngineFragment) {
          injectSearchEngineFragment2(searchEngineFragment);
        }

        @Override
        public void injectSearchFragment(SearchFragment searchFragment) {
          injectSearchFragment2(searchFragment);
        }

        @Override
        public void injectEditBookmarkDialogFragment(EditBookmarkDialogFragment editBookmarkDialogFragment) {
          injectEditBookmarkDialogFragment2(editBookmarkDialogFragment);
        }

        @Override
        public void injectImageFoundDialog(ImageFoundDialog imageFoundDialog) {
          injectImageFoundDialog2(imageFoundDialog);
        }

        @Override
        public void injectNewsFeedHolderFragment(NewsFeedHolderFragment newsFeedHolderFragment) {
          injectNewsFeedHolderFragment2(newsFeedHolderFragment);
        }

        @Override
        public void injectSettingsFragment(SettingsFragment settingsFragment) {
          injectSettingsFragment2(settingsFragment);
        }

        @Override
        public void injectSecurityQuestionDialog(SecurityQuestionDialog securityQuestionDialog) {
          injectSecurityQuestionDialog2(securityQuestionDialog);
        }

        @Override
        public void injectAnswerSecurityQuestionDialog(
            AnswerSecurityQuestionDialog answerSecurityQuestionDialog) {
          injectAnswerSecurityQuestionDialog2(answerSecurityQuestionDialog);
        }

        @Override
        public void injectMediaActionsDialog(MediaActionsDialog mediaActionsDialog) {
          injectMediaActionsDialog2(mediaActionsDialog);
        }

        @Override
        public void injectNewsListFragment(NewsListFragment newsListFragment) {
          injectNewsListFragment2(newsListFragment);
        }

        /**
         * A new builder per call, for views created inside this fragment.
         */
        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          return new ViewWithFragmentCBuilder();
        }

        /**
         * Unlike the activity version, it passes both factory sets: the activity set from the
         * enclosing ActivityCImpl and this fragment's own set. Keys and the retained-level
         * ViewModelCBuilder are shared with the activity.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), ActivityCImpl.this.getViewModelKeys(), new ViewModelCBuilder(), ActivityCImpl.this.getViewModelFactorySetOfViewModelProviderFactory(), getViewModelFactorySetOfViewModelProviderFactory());
        }

        /**
         * A one-element set around a fresh fragment-level factory, rebuilt per call.
         */
        private Set<ViewModelProvider.Factory> getViewModelFactorySetOfViewModelProviderFactory() {
          return ImmutableSet.<ViewModelProvider.Factory>of(getViewModelFactory());
        }

        /**
         * Like the activity factory, the provider map is empty, so this factory only wraps the
         * fragment and the Application.
         */
        private ViewModelProvider.Factory getViewModelFactory() {
          return ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(fragment, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), ImmutableMap.<String, Provider<ViewModel>>of());
        }

        /**
         * A new handler per call around the shared OkHttp client.
         */
        private TaboolaClickHandler taboolaClickHandler() {
          return new TaboolaClickHandler(okHttpClient());
        }

        /**
         * Built with the module-provided tabs interactor from the enclosing activity component,
         * plus the shared preference manager and Firebase analytics.
         */
        private TabsPresenter tabsPresenter() {
          return new TabsPresenter(iPreferenceManager(), iTabsInteractor(), firebaseAnalytics());
        }

        /**
         * Six fields, all memoized singletons, so every FileListFragment works on the same
         * repository and download interactor as FilesViewModel.
         */
        @CanIgnoreReturnValue
        private FileListFragment injectFileListFragment2(FileListFragment instance) {
          FileListFragment_MembersInjector.injectKodeFileRepository(instance, kodefileRepository());
          FileListFragment_MembersInjector.injectDownloadInteractor(instance, iDownloadInteractor());
          FileListFragment_MembersInjector.injectPreferenceManager(instance, iPreferenceManager());
          FileListFragment_MembersInjector.injectOkHttpClient(instance, okHttpClient());
          FileListFragment_MembersInjector.injectRemoteConfigManager(instance, iRemoteConfigManager());
          FileListFragment_MembersInjector.injectKodeUserManager(instance, kodeUserManager());
          return instance;
        }

        /**
         * Its only field is declared at the VideoPlayerFragment level, hence that class's
         * injector.
         */
        @CanIgnoreReturnValue
        private LocalVideoPlayerFragment injectLocalVideoPlayerFragment2(
            LocalVideoPlayerFragment instance) {
          VideoPlayerFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManager());
          return instance;
        }

        /**
         * The presenter and click handler are new for each injection. The remaining three fields
         * are shared singletons.
         */
        @CanIgnoreReturnValue
        private QuickLaunchFragment injectQuickLaunchFragment2(QuickLaunchFragment instance) {
          QuickLaunchFragment_MembersInjector.injectPresenter(instance, quickLaunchPresenterOfQuickLaunchView());
          QuickLaunchFragment_MembersInjector.injectTaboolaClickHandler(instance, taboolaClickHandler());
          QuickLaunchFragment_MembersInjector.injectPreferenceManager(instance, iPreferenceManager());
          QuickLaunchFragment_MembersInjector.injectKodeUserManager(instance, kodeUserManager());
          QuickLaunchFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalytics());
          return instance;
        }

        /**
         * Receives the application Context rather than the fragment's own Context, plus the shared
         * GeckoRuntime.
         */
        @CanIgnoreReturnValue
        private BrowserFragment injectBrowserFragment2(BrowserFragment instance) {
          BrowserFragment_MembersInjector.injectPreferenceManager(instance, iPreferenceManager());
          BrowserFragment_MembersInjector.injectRemoteConfigManager(instance, iRemoteConfigManager());
          BrowserFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          BrowserFragment_MembersInjector.injectGeckoRuntime(instance, geckoRuntime());
          BrowserFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalytics());
          return instance;
        }

        /**
         * A fresh TabsPresenter per injection, alongside four shared singletons.
         */
        @CanIgnoreReturnValue
        private TabsFragment injectTabsFragment2(TabsFragment instance) {
          TabsFragment_MembersInjector.injectPresenter(instance, tabsPresenter());
          TabsFragment_MembersInjector.injectPreferenceManager(instance, iPreferenceManager());
          TabsFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManager());
          TabsFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalytics());
          TabsFragment_MembersInjector.injectKodeUserManager(instance, kodeUserManager());
          return instance;
        }

        /**
         * Its only field, SharedPreferences, is fetched anew on each injection.
         */
        @CanIgnoreReturnValue
        private SearchEngineFragment injectSearchEngineFragment2(SearchEngineFragment instance) {
          SearchEngineFragment_MembersInjector.injectPreferences(instance, sharedPreferences());
          return instance;
        }

        /**
         * A new search presenter with a new search interactor, plus the shared HTTP client.
         */
        @CanIgnoreReturnValue
        private SearchFragment injectSearchFragment2(SearchFragment instance) {
          SearchFragment_MembersInjector.injectHttpClient(instance, okHttpClient());
          SearchFragment_MembersInjector.injectMPresenter(instance, searchPresenterOfSearchView());
          return instance;
        }

        /**
         * Its only field is the shared Firebase analytics object.
         */
        @CanIgnoreReturnValue
        private EditBookmarkDialogFragment injectEditBookmarkDialogFragment2(
            EditBookmarkDialogFragment instance) {
          EditBookmarkDialogFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalytics());
          return instance;
        }

        /**
         * Two shared singletons: the user manager and remote config.
         */
        @CanIgnoreReturnValue
        private ImageFoundDialog injectImageFoundDialog2(ImageFoundDialog instance) {
          ImageFoundDialog_MembersInjector.injectKodeUserManager(instance, kodeUserManager());
          ImageFoundDialog_MembersInjector.injectRemoteConfigManager(instance, iRemoteConfigManager());
          return instance;
        }

        /**
         * A new news-feed presenter with its own interactor and repository.
         */
        @CanIgnoreReturnValue
        private NewsFeedHolderFragment injectNewsFeedHolderFragment2(
            NewsFeedHolderFragment instance) {
          NewsFeedHolderFragment_MembersInjector.injectMPresenter(instance, newsFeedPresenterOfNewsFeedView());
          return instance;
        }

        /**
         * Nine fields. Its GeckoRuntime is the same object BrowserFragment uses, so settings
         * applied through it act on the running browser engine instance.
         */
        @CanIgnoreReturnValue
        private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
          SettingsFragment_MembersInjector.injectMSharedPrefs(instance, sharedPreferences());
          SettingsFragment_MembersInjector.injectHistoriesRepository(instance, historiesRepository());
          SettingsFragment_MembersInjector.injectAppPrefManager(instance, iPreferenceManager());
          SettingsFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManager());
          SettingsFragment_MembersInjector.injectGetGoogleAnalytics(instance, googleAnalytics());
          SettingsFragment_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalytics());
          SettingsFragment_MembersInjector.injectKodeUserManager(instance, kodeUserManager());
          SettingsFragment_MembersInjector.injectGeckoRuntime(instance, geckoRuntime());
          SettingsFragment_MembersInjector.injectNetworkManager(instance, networkManager());
          return instance;
        }

        /**
         * Shares the app lock with every activity and with PassCodeViewModel.
         */
        @CanIgnoreReturnValue
        private SecurityQuestionDialog injectSecurityQuestionDialog2(
            SecurityQuestionDialog instance) {
          SecurityQuestionDialog_MembersInjector.injectAppLock(instance, abstractAppLock());
          SecurityQuestionDialog_MembersInjector.injectResourceProvider(instance, resourceProvider());
          return instance;
        }

        /**
         * Same two shared fields as SecurityQuestionDialog.
         */
        @CanIgnoreReturnValue
        private AnswerSecurityQuestionDialog injectAnswerSecurityQuestionDialog2(
            AnswerSecurityQuestionDialog instance) {
          AnswerSecurityQuestionDialog_MembersInjector.injectAppLock(instance, abstractAppLock());
          AnswerSecurityQuestionDialog_MembersInjector.injectResourceProvider(instance, resourceProvider());
          return instance;
        }

        /**
         * Same two shared singletons as ImageFoundDialog.
         */
        @CanIgnoreReturnValue
        private MediaActionsDialog injectMediaActionsDialog2(MediaActionsDialog instance) {
          MediaActionsDialog_MembersInjector.injectKodeUserManager(instance, kodeUserManager());
          MediaActionsDialog_MembersInjector.injectRemoteConfigManager(instance, iRemoteConfigManager());
          return instance;
        }

        /**
         * A new news-list presenter with its own interactor, plus the shared HTTP client.
         */
        @CanIgnoreReturnValue
        private NewsListFragment injectNewsListFragment2(NewsListFragment instance) {
          NewsListFragment_MembersInjector.injectMPresenter(instance, newsListPresenterOfNewsListView());
          NewsListFragment_MembersInjector.injectHttpClient(instance, okHttpClient());
          return instance;
        }

        /**
         * Collects the View for a view component nested inside this fragment.
         */
        private final class ViewWithFragmentCBuilder implements KodeApplication_HiltComponents.ViewWithFragmentC.Builder {
          private View view;

          @Override
          public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
          }

          @Override
          public KodeApplication_HiltComponents.ViewWithFragmentC build() {
            // Throws IllegalStateException if view() was never called.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(view);
          }
        }

        /**
         * Declares no injection methods of its own.
         */
        private final class ViewWithFragmentCImpl extends KodeApplication_HiltComponents.ViewWithFragmentC {
          private ViewWithFragmentCImpl(View view) {

          }
        }
      }
    }

    /**
     * Inner to ActivityRetainedCImpl, so view models are tied to the retained component rather
     * than to any single activity or fragment component.
     */
    private final class ViewModelCBuilder implements KodeApplication_HiltComponents.ViewModelC.Builder {
      private SavedStateHandle savedStateHandle;

      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        // Null is rejected here, so build() only checks that the setter ran.
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
      }

      @Override
      public KodeApplication_HiltComponents.ViewModelC build() {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        // A new ActivityModule for each view-model component. The browser interactor, schedulers
        // and biometric helper built here never come from an activity's module object.
        return new ViewModelCImpl(new ActivityModule(), savedStateHandle);
      }
    }

    /**
     * View-model component. It caches one provider per view model type and builds the view models
     * themselves anew on each provider get.
     */
    private final class ViewModelCImpl extends KodeApplication_HiltComponents.ViewModelC {
      /**
       * Receiver for the ActivityModule calls made while building view models: schedulers, browser
       * interactor and biometric helper.
       */
      private final ActivityModule activityModule;

      /**
       * Provider fields are volatile and stay null until first use. They are filled without a
       * lock, as the getters below show.
       */
      private volatile Provider<BottomBannerViewModel> bottomBannerViewModelProvider;

      private volatile Provider<BrowserViewModel> browserViewModelProvider;

      private volatile Provider<FilesViewModel> filesViewModelProvider;

      private volatile Provider<MainScreenViewModel> mainScreenViewModelProvider;

      private volatile Provider<PassCodeViewModel> passCodeViewModelProvider;

      private volatile Provider<TabsViewModel> tabsViewModelProvider;

      private ViewModelCImpl(ActivityModule activityModuleParam,
          SavedStateHandle savedStateHandleParam) {
        this.activityModule = activityModuleParam;

      }

      /**
       * Map from each view model's fully qualified class name to its provider. The raw Provider
       * casts widen Provider of a subtype to Provider of ViewModel, which is why the unchecked
       * warning is suppressed. A new map is built per call, but its providers come from the cached
       * fields.
       */
      @SuppressWarnings("unchecked")
      @Override
      public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // builderWithExpectedSize(6) matches the six put calls. Putting a duplicate key would make
        // build() throw, so each class name appears once.
        return ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(6).put("com.mg.kode.kodebrowser.ui.banners.bottom.BottomBannerViewModel", ((Provider) bottomBannerViewModelProvider())).put("com.mg.kode.kodebrowser.ui.home.browser.BrowserViewModel", ((Provider) browserViewModelProvider())).put("com.mg.kode.kodebrowser.ui.files.FilesViewModel", ((Provider) filesViewModelProvider())).put("com.mg.kode.kodebrowser.ui.home.MainScreenViewModel", ((Provider) mainScreenViewModelProvider())).put("com.mg.kode.kodebrowser.ui.settings.passcode.PassCodeViewModel", ((Provider) passCodeViewModelProvider())).put("com.mg.kode.kodebrowser.ui.home.tabs.TabsViewModel", ((Provider) tabsViewModelProvider())).build();
      }

      /**
       * Lazy provider with no lock. Two threads racing here may each create one SwitchingProvider;
       * both carry id 0, behave identically, and the later write simply replaces the earlier.
       */
      private Provider<BottomBannerViewModel> bottomBannerViewModelProvider() {
        Provider<BottomBannerViewModel> local = bottomBannerViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(0);
          bottomBannerViewModelProvider = local;
        }
        return local;
      }

      /**
       * Same lock-free lazy pattern as the bottom-banner provider, with id 1 selecting
       * browserViewModel().
       */
      private Provider<BrowserViewModel> browserViewModelProvider() {
        Provider<BrowserViewModel> local = browserViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(1);
          browserViewModelProvider = local;
        }
        return local;
      }

      /**
       * Same pattern, with id 2 selecting filesViewModel().
       */
      private Provider<FilesViewModel> filesViewModelProvider() {
        Provider<FilesViewModel> local = filesViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(2);
          filesViewModelProvider = local;
        }
        return local;
      }

      /**
       * Same pattern, with id 3 selecting mainScreenViewModel().
       */
      private Provider<MainScreenViewModel> mainScreenViewModelProvider() {
        Provider<MainScreenViewModel> local = mainScreenViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(3);
          mainScreenViewModelProvider = local;
        }
        return local;
      }

      /**
       * Same pattern, with id 4 selecting passCodeViewModel().
       */
      private Provider<PassCodeViewModel> passCodeViewModelProvider() {
        Provider<PassCodeViewModel> local = passCodeViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(4);
          passCodeViewModelProvider = local;
        }
        return local;
      }

      /**
       * Same pattern, with id 5 selecting tabsViewModel().
       */
      private Provider<TabsViewModel> tabsViewModelProvider() {
        Provider<TabsViewModel> local = tabsViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(5);
          tabsViewModelProvider = local;
        }
        return local;
      }

      /**
       * A new view model per get, with a new browser interactor from this component's
       * ActivityModule and the schedulers provider from that same module.
       */
      private BrowserViewModel browserViewModel() {
        return new BrowserViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), iBrowserInteractor(), ActivityModule_ProvideSchedulersProviderFactory.provideSchedulersProvider(activityModule), resourceProvider(), iPreferenceManager(), firebaseAnalytics(), iRemoteConfigManager());
      }

      /**
       * Shares the file repository, download interactor, preferences and storage helper with the
       * activities and fragments, so file state seen here matches FileListFragment's.
       */
      private FilesViewModel filesViewModel() {
        return new FilesViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), kodefileRepository(), iDownloadInteractor(), iPreferenceManager(), storageHelper());
      }

      /**
       * The only consumer of iThirdPartySDKManager in this component, so the first
       * MainScreenViewModel can trigger that manager's first build, with both analytics objects.
       */
      private MainScreenViewModel mainScreenViewModel() {
        return new MainScreenViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), abstractAppLock(), iPreferenceManager(), iThirdPartySDKManager(), kodeUserManager(), storageHelper());
      }

      /**
       * The biometric helper is rebuilt through ActivityModule for each view model. The app lock,
       * resources and remote config are shared.
       */
      private PassCodeViewModel passCodeViewModel() {
        return new PassCodeViewModel(abstractAppLock(), resourceProvider(), iRemoteConfigManager(), iBiometricHelper());
      }

      /**
       * TabsInteractor is constructed directly here, unlike the ActivityModule path that feeds
       * TabsPresenter.
       */
      private TabsViewModel tabsViewModel() {
        return new TabsViewModel(tabsInteractor(), firebaseAnalytics(), kodeUserManager(), networkManager(), iRemoteConfigManager());
      }

      /**
       * Needs only three shared singletons, so building it never creates a presenter or
       * interactor.
       */
      private BottomBannerViewModel bottomBannerViewModel() {
        return new BottomBannerViewModel(iRemoteConfigManager(), kodeUserManager(), networkManager());
      }

      /**
       * Duplicates ActivityCImpl's method but calls this component's own ActivityModule, so the
       * activity and its view models never share a browser interactor.
       */
      private IBrowserInteractor iBrowserInteractor() {
        return ActivityModule_ProvideBrowserInteractorFactory.provideBrowserInteractor(activityModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), tabsRepository(), historiesRepository(), iRemoteConfigManager());
      }

      /**
       * Built directly from the three repository mappings. Each call creates a new interactor.
       */
      private TabsInteractor tabsInteractor() {
        return new TabsInteractor(tabsRepository(), bookmarksRepository(), quickLaunchRepository());
      }

      /**
       * New per call through ActivityModule with the application Context.
       */
      private IBiometricHelper iBiometricHelper() {
        return ActivityModule_ProvideBiometricHelperFactory.provideBiometricHelper(activityModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
      }

      /**
       * A single provider class serves all six view model types. The id chosen at creation picks
       * which builder method get() calls, which avoids one provider class per type.
       */
      private final class SwitchingProvider<T> implements javax.inject.Provider<T> {
        /**
         * Fixed at creation. The getters above use only ids 0 to 5.
         */
        private final int id;

        SwitchingProvider(int id) {
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // Each case builds a new instance, so two get() calls on one provider return two
          // distinct view models. The ids must match those passed in the provider getters.
          switch (id) {
            case 0: // com.mg.kode.kodebrowser.ui.banners.bottom.BottomBannerViewModel
            return (T) bottomBannerViewModel();

            case 1: // com.mg.kode.kodebrowser.ui.home.browser.BrowserViewModel
            return (T) browserViewModel();

            case 2: // com.mg.kode.kodebrowser.ui.files.FilesViewModel
            return (T) filesViewModel();

            case 3: // com.mg.kode.kodebrowser.ui.home.MainScreenViewModel
            return (T) mainScreenViewModel();

            case 4: // com.mg.kode.kodebrowser.ui.settings.passcode.PassCodeViewModel
            return (T) passCodeViewModel();

            case 5: // com.mg.kode.kodebrowser.ui.home.tabs.TabsViewModel
            return (T) tabsViewModel();

            // Reached only by an id outside 0 to 5. No such id is passed in this component, so
            // AssertionError marks a mismatch between the getters and this switch.
            default: throw new AssertionError(id);
          }
        }
      }
    }
  }
}
