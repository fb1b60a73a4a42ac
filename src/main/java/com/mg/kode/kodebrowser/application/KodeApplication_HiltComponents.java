package com.mg.kode.kodebrowser.application;

import com.mg.kode.kodebrowser.service.DownloadService_GeneratedInjector;
import com.mg.kode.kodebrowser.service.InAppPurchaseService_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.custom.FavIconView_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.custom.searchbar.SearchBar_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.dialog.SearchEngineFragment_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.files.FileListFragment_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.files.FilesActivity_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.files.details.DownloadItemDetailsActivity_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.history.HistoryActivity_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.home.HomeActivity_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.home.bookmarks.BookmarksActivity_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.home.bookmarks.EditBookmarkDialogFragment_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.home.browser.BrowserFragment_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.home.browser.dialogs.ImageFoundDialog_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.home.browser.dialogs.MediaActionsDialog_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.home.browser.tutorial.DownloadTutorialActivity_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.home.news_feed_section.NewsFeedHolderFragment_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.home.news_feed_section.news_listing.NewsListFragment_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.home.quick_launch.KodePremiumActivity_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.home.quick_launch.QuickLaunchFragment_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.home.quick_launch.VpnhubActivity_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.home.search.SearchFragment_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.home.tabs.TabsFragment_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.imageviewer.ImageViewerActivity_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.launch.ForceUpdateActivity_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.launch.LaunchActivity_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.launch.RateUsActivity_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.mediaviewer.LocalVideoPlayerFragment_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.mediaviewer.MediaViewerActivity_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.onboarding.GdprActivity_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.onboarding.GdprKodeActivity_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.onboarding.OnboardingActivity_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.searchengine.SearchEngineSettingsActivity_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.settings.SettingsActivity_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.settings.SettingsFragment_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.settings.SupportUrlActivity_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.settings.passcode.AnswerSecurityQuestionDialog_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.settings.passcode.PassCodeActivity_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.settings.passcode.SecurityQuestionDialog_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.store.SubscriptionExpiredActivity_GeneratedInjector;
import com.mg.kode.kodebrowser.ui.store.SubscriptionsActivity_GeneratedInjector;
import com.mg.kode.kodebrowser.utils.AppsInstalledReceiver_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component hierarchy of the app: each abstract class is one Hilt component, implementing the
 * entry points Hilt's managers cast it to and the generated injector of every class it injects.
 * DaggerKodeApplication_HiltComponents_SingletonC holds the implementations.
 */
public final class KodeApplication_HiltComponents {
  private KodeApplication_HiltComponents() {
  }

  public abstract static class SingletonC implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      KodeApplication_GeneratedInjector,
      AppsInstalledReceiver_GeneratedInjector {
  }

  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      LaunchActivity_GeneratedInjector,
      VpnhubActivity_GeneratedInjector,
      KodePremiumActivity_GeneratedInjector,
      DownloadTutorialActivity_GeneratedInjector,
      GdprKodeActivity_GeneratedInjector,
      FilesActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      ImageViewerActivity_GeneratedInjector,
      PassCodeActivity_GeneratedInjector,
      ForceUpdateActivity_GeneratedInjector,
      GdprActivity_GeneratedInjector,
      RateUsActivity_GeneratedInjector,
      BookmarksActivity_GeneratedInjector,
      SearchEngineSettingsActivity_GeneratedInjector,
      MediaViewerActivity_GeneratedInjector,
      OnboardingActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      HistoryActivity_GeneratedInjector,
      DownloadItemDetailsActivity_GeneratedInjector,
      SubscriptionsActivity_GeneratedInjector,
      SubscriptionExpiredActivity_GeneratedInjector,
      SupportUrlActivity_GeneratedInjector {
    interface Builder extends ActivityComponentBuilder {
    }
  }

  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      FileListFragment_GeneratedInjector,
      LocalVideoPlayerFragment_GeneratedInjector,
      QuickLaunchFragment_GeneratedInjector,
      BrowserFragment_GeneratedInjector,
      TabsFragment_GeneratedInjector,
      SearchEngineFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      EditBookmarkDialogFragment_GeneratedInjector,
      ImageFoundDialog_GeneratedInjector,
      NewsFeedHolderFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      SecurityQuestionDialog_GeneratedInjector,
      AnswerSecurityQuestionDialog_GeneratedInjector,
      MediaActionsDialog_GeneratedInjector,
      NewsListFragment_GeneratedInjector {
    interface Builder extends FragmentComponentBuilder {
    }
  }

  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent,
      SearchBar_GeneratedInjector,
      FavIconView_GeneratedInjector {
    interface Builder extends ViewComponentBuilder {
    }
  }

  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent,
      DownloadService_GeneratedInjector,
      InAppPurchaseService_GeneratedInjector {
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
