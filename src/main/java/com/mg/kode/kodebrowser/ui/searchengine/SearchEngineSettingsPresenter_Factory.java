/*
 * Dagger factory that makes a fresh SearchEngineSettingsPresenter for view type V on each get
 * call, taking the ISearchEngineInteractor from its provider at that moment.
 */
package com.mg.kode.kodebrowser.ui.searchengine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchEngineSettingsPresenter_Factory<V extends SearchEngineScreenContract.SearchEngineSettingsView> implements Factory<SearchEngineSettingsPresenter<V>> {
  private final Provider<ISearchEngineInteractor> interactorProvider;

  public SearchEngineSettingsPresenter_Factory(
      Provider<ISearchEngineInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SearchEngineSettingsPresenter<V> get() {
    return newInstance(interactorProvider.get());
  }

  /**
   * V only carries the view type through to the presenter. Because of erasure it is not checked at
   * runtime, and the factory holds nothing but the interactor provider.
   */
  public static <V extends SearchEngineScreenContract.SearchEngineSettingsView> SearchEngineSettingsPresenter_Factory<V> create(
      Provider<ISearchEngineInteractor> interactorProvider) {
    return new SearchEngineSettingsPresenter_Factory<V>(interactorProvider);
  }

  public static <V extends SearchEngineScreenContract.SearchEngineSettingsView> SearchEngineSettingsPresenter<V> newInstance(
      ISearchEngineInteractor interactor) {
    return new SearchEngineSettingsPresenter<V>(interactor);
  }
}
