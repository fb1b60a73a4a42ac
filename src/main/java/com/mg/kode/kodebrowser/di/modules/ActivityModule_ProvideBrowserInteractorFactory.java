/*
 * Builds the IBrowserInteractor from four dependencies: a Context, the tabs and histories
 * repositories, and the remote config manager. It resolves each provider and passes the values to
 * ActivityModule.provideBrowserInteractor. The module is stored once, and the providers are
 * resolved only when get() runs, so constructing the factory creates none of the dependencies.
 * create and the static provideBrowserInteractor mirror the constructor and get() for callers that
 * already hold the arguments.
 */
package com.mg.kode.kodebrowser.di.modules;

import android.content.Context;

import com.mg.kode.kodebrowser.data.HistoriesRepository;
import com.mg.kode.kodebrowser.data.TabsRepository;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.ui.home.browser.IBrowserInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideBrowserInteractorFactory implements Factory<IBrowserInteractor> {
  private final ActivityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<TabsRepository> tabsRepositoryProvider;

  private final Provider<HistoriesRepository> historiesRepositoryProvider;

  private final Provider<IRemoteConfigManager> remoteConfigManagerProvider;

  /**
   * Argument order must match the field assignments below. The four providers have distinct
   * generic types, so swapping two of them fails to compile rather than miswiring the interactor.
   */
  public ActivityModule_ProvideBrowserInteractorFactory(ActivityModule module,
      Provider<Context> contextProvider, Provider<TabsRepository> tabsRepositoryProvider,
      Provider<HistoriesRepository> historiesRepositoryProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.tabsRepositoryProvider = tabsRepositoryProvider;
    this.historiesRepositoryProvider = historiesRepositoryProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  public static ActivityModule_ProvideBrowserInteractorFactory create(ActivityModule module,
      Provider<Context> contextProvider, Provider<TabsRepository> tabsRepositoryProvider,
      Provider<HistoriesRepository> historiesRepositoryProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider) {
    return new ActivityModule_ProvideBrowserInteractorFactory(module, contextProvider, tabsRepositoryProvider, historiesRepositoryProvider, remoteConfigManagerProvider);
  }

  public static IBrowserInteractor provideBrowserInteractor(ActivityModule instance,
      Context context, TabsRepository tabsRepository,
      HistoriesRepository historiesRepository, IRemoteConfigManager remoteConfigManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrowserInteractor(context, tabsRepository, historiesRepository, remoteConfigManager));
  }

  @Override
  public IBrowserInteractor get() {
    // The providers are called in declaration order, context first, so any side effects of
    // building them happen in that sequence before the module method runs.
    return provideBrowserInteractor(module, contextProvider.get(), tabsRepositoryProvider.get(), historiesRepositoryProvider.get(), remoteConfigManagerProvider.get());
  }
}
