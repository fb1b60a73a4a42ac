/*
 * Builds the tabs interactor from three repositories: the tabs, bookmarks and quick-launch
 * repositories. get pulls one instance from each stored provider and passes all three to the
 * module's provideTabsInteractor, whose result is returned as ITabsInteractor. Construction does
 * no work, and every get call repeats the provider lookups and the module call, since nothing is
 * cached here. The module instance and all three providers must be non-null by the time get runs.
 */
package com.mg.kode.kodebrowser.di.modules;

import com.mg.kode.kodebrowser.data.BookmarksRepository;
import com.mg.kode.kodebrowser.data.QuickLaunchRepository;
import com.mg.kode.kodebrowser.data.TabsRepository;
import com.mg.kode.kodebrowser.ui.home.tabs.ITabsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideTabsInteractorFactory implements Factory<ITabsInteractor> {
  private final ActivityModule module;

  private final Provider<TabsRepository> tabsRepositoryProvider;

  private final Provider<BookmarksRepository> bookmarksRepositoryProvider;

  private final Provider<QuickLaunchRepository> quickLaunchRepositoryProvider;

  public ActivityModule_ProvideTabsInteractorFactory(
      ActivityModule module,
      Provider<TabsRepository> tabsRepositoryProvider,
      Provider<BookmarksRepository> bookmarksRepositoryProvider,
      Provider<QuickLaunchRepository> quickLaunchRepositoryProvider) {
    this.module = module;
    this.tabsRepositoryProvider = tabsRepositoryProvider;
    this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;
    this.quickLaunchRepositoryProvider = quickLaunchRepositoryProvider;
  }

  @Override
  public ITabsInteractor get() {
    // Java evaluates the arguments left to right, so the repositories are requested in the order
    // tabs, bookmarks, then quick launch. An exception from an earlier provider stops the later
    // providers from being asked at all.
    return provideTabsInteractor(
        module,
        tabsRepositoryProvider.get(),
        bookmarksRepositoryProvider.get(),
        quickLaunchRepositoryProvider.get());
  }

  public static ActivityModule_ProvideTabsInteractorFactory create(
      ActivityModule module,
      Provider<TabsRepository> tabsRepositoryProvider,
      Provider<BookmarksRepository> bookmarksRepositoryProvider,
      Provider<QuickLaunchRepository> quickLaunchRepositoryProvider) {
    return new ActivityModule_ProvideTabsInteractorFactory(
        module,
        tabsRepositoryProvider,
        bookmarksRepositoryProvider,
        quickLaunchRepositoryProvider);
  }

  public static ITabsInteractor provideTabsInteractor(
      ActivityModule instance,
      TabsRepository tabsRepository,
      BookmarksRepository bookmarksRepository,
      QuickLaunchRepository quickLaunchRepository) {
    // A null result from the module method becomes a NullPointerException here, so ITabsInteractor
    // consumers can rely on a non-null value.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTabsInteractor(tabsRepository, bookmarksRepository, quickLaunchRepository));
  }
}
