/*
 * Dagger factory that builds a new SearchEngineInteractor on every get call. Each call takes a
 * SearchRepository from the supplied provider at that moment, not when the factory is constructed.
 */
package com.mg.kode.kodebrowser.ui.searchengine;

import com.mg.kode.kodebrowser.data.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchEngineInteractor_Factory implements Factory<SearchEngineInteractor> {
  private final Provider<SearchRepository> repositoryProvider;

  public SearchEngineInteractor_Factory(Provider<SearchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchEngineInteractor get() {
    // The provider is queried on each call, so whether interactors share one repository depends on
    // that provider's scoping.
    return newInstance(repositoryProvider.get());
  }

  public static SearchEngineInteractor_Factory create(Provider<SearchRepository> repositoryProvider) {
    return new SearchEngineInteractor_Factory(repositoryProvider);
  }

  public static SearchEngineInteractor newInstance(SearchRepository repository) {
    return new SearchEngineInteractor(repository);
  }
}
