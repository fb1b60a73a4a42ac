/*
 * Exposes DefaultHistoriesRepository under the HistoriesRepository interface. get() fetches the
 * concrete repository and passes it through AppModule.provideHistoriesRepository, which decides
 * the object that is returned.
 */
package com.mg.kode.kodebrowser.di.modules;

import com.mg.kode.kodebrowser.data.DefaultHistoriesRepository;
import com.mg.kode.kodebrowser.data.HistoriesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHistoriesRepositoryFactory implements Factory<HistoriesRepository> {
  private final AppModule module;

  /**
   * Typed to the concrete class, so consumers that ask for HistoriesRepository depend on whatever
   * binding supplies DefaultHistoriesRepository.
   */
  private final Provider<DefaultHistoriesRepository> repositoryProvider;

  public AppModule_ProvideHistoriesRepositoryFactory(AppModule module,
      Provider<DefaultHistoriesRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Nothing is cached; there is one module call per get().
   */
  @Override
  public HistoriesRepository get() {
    return provideHistoriesRepository(module, repositoryProvider.get());
  }

  public static AppModule_ProvideHistoriesRepositoryFactory create(AppModule module,
      Provider<DefaultHistoriesRepository> repositoryProvider) {
    return new AppModule_ProvideHistoriesRepositoryFactory(module, repositoryProvider);
  }

  /**
   * A null result from the module is turned into a NullPointerException.
   */
  public static HistoriesRepository provideHistoriesRepository(AppModule instance,
      DefaultHistoriesRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideHistoriesRepository(repository));
  }
}
