/*
 * Binds the SearchRepository interface to a DefaultSearchRepository. get() takes the concrete
 * repository from its provider and passes it through AppModule.provideSearchEngineRepository, and
 * that method's result becomes the injected interface. The static create and provide methods let a
 * component build the factory or call the module directly.
 */
package com.mg.kode.kodebrowser.di.modules;

import com.mg.kode.kodebrowser.data.DefaultSearchRepository;
import com.mg.kode.kodebrowser.data.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSearchEngineRepositoryFactory implements Factory<SearchRepository> {
  private final AppModule module;

  private final Provider<DefaultSearchRepository> repositoryProvider;

  public AppModule_ProvideSearchEngineRepositoryFactory(AppModule module,
      Provider<DefaultSearchRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchRepository get() {
    // The repository is requested from its provider on each call, so whether the same instance
    // comes back depends on how that provider is scoped.
    return provideSearchEngineRepository(module, repositoryProvider.get());
  }

  public static AppModule_ProvideSearchEngineRepositoryFactory create(AppModule module,
      Provider<DefaultSearchRepository> repositoryProvider) {
    return new AppModule_ProvideSearchEngineRepositoryFactory(module, repositoryProvider);
  }

  public static SearchRepository provideSearchEngineRepository(AppModule instance,
      DefaultSearchRepository repository) {
    // A null result from the module fails here with NullPointerException rather than later at the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchEngineRepository(repository));
  }
}
