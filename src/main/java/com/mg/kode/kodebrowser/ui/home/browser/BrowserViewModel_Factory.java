/*
 * Builds BrowserViewModel instances for dependency injection by holding one Provider for each of
 * its seven constructor arguments. create wraps the providers in a factory. Each get call asks
 * every provider for a value and passes the values to newInstance in constructor order. No view
 * model is cached here, so each get makes a new one; whether the dependencies are shared depends
 * on how their providers are bound.
 */
package com.mg.kode.kodebrowser.ui.home.browser;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.ResourceProvider;
import com.mg.kode.kodebrowser.ui.base.BasePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field holds the provider for the constructor parameter of the same position.
 */
public final class BrowserViewModel_Factory implements Factory<BrowserViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<IBrowserInteractor> browserInteractorProvider;

  private final Provider<BasePresenter.SchedulersProvider> schedulersProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<IRemoteConfigManager> remoteConfigManagerProvider;

  public BrowserViewModel_Factory(Provider<Context> contextProvider,
      Provider<IBrowserInteractor> browserInteractorProvider,
      Provider<BasePresenter.SchedulersProvider> schedulersProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider) {
    this.contextProvider = contextProvider;
    this.browserInteractorProvider = browserInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.resourceProvider = resourceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  /**
   * Static entry point equal to calling the constructor with the same seven providers.
   */
  public static BrowserViewModel_Factory create(Provider<Context> contextProvider,
      Provider<IBrowserInteractor> browserInteractorProvider,
      Provider<BasePresenter.SchedulersProvider> schedulersProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IRemoteConfigManager> remoteConfigManagerProvider) {
    return new BrowserViewModel_Factory(contextProvider, browserInteractorProvider, schedulersProvider, resourceProvider, preferenceManagerProvider, firebaseAnalyticsProvider, remoteConfigManagerProvider);
  }

  /**
   * Lets callers build the view model directly from ready values, with no providers involved.
   */
  public static BrowserViewModel newInstance(Context context, IBrowserInteractor browserInteractor,
      BasePresenter.SchedulersProvider schedulersProvider, ResourceProvider resourceProvider,
      IPreferenceManager preferenceManager, FirebaseAnalytics firebaseAnalytics,
      IRemoteConfigManager remoteConfigManager) {
    return new BrowserViewModel(context, browserInteractor, schedulersProvider, resourceProvider, preferenceManager, firebaseAnalytics, remoteConfigManager);
  }

  @Override
  public BrowserViewModel get() {
    // Calls every provider afresh on each call, so a provider that creates new objects yields new
    // dependencies for every view model.
    return newInstance(contextProvider.get(), browserInteractorProvider.get(), schedulersProvider.get(), resourceProvider.get(), preferenceManagerProvider.get(), firebaseAnalyticsProvider.get(), remoteConfigManagerProvider.get());
  }
}
