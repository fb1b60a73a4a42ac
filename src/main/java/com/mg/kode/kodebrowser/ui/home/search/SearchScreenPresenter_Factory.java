package com.mg.kode.kodebrowser.ui.home.search;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchScreenPresenter_Factory<V extends SearchScreenContract.SearchView> implements Factory<SearchScreenPresenter<V>> {
  private final Provider<ISearchInteractor> interactorProvider;

  public SearchScreenPresenter_Factory(Provider<ISearchInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SearchScreenPresenter<V> get() {
    return newInstance(interactorProvider.get());
  }

  public static <V extends SearchScreenContract.SearchView> SearchScreenPresenter_Factory<V> create(
      Provider<ISearchInteractor> interactorProvider) {
    return new SearchScreenPresenter_Factory<V>(interactorProvider);
  }

  public static <V extends SearchScreenContract.SearchView> SearchScreenPresenter<V> newInstance(
      ISearchInteractor interactor) {
    return new SearchScreenPresenter<V>(interactor);
  }
}
