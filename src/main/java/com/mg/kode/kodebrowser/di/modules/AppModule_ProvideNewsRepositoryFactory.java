/*
 * Presents DefaultNewsRepository as a NewsRepository. get() fetches the concrete repository from
 * its Provider and passes it through AppModule.provideNewsRepository, whose return value is what
 * consumers receive.
 */
package com.mg.kode.kodebrowser.di.modules;

import com.mg.kode.kodebrowser.data.DefaultNewsRepository;
import com.mg.kode.kodebrowser.data.NewsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNewsRepositoryFactory implements Factory<NewsRepository> {
  private final AppModule module;

  private final Provider<DefaultNewsRepository> repositoryProvider;

  public AppModule_ProvideNewsRepositoryFactory(AppModule module,
      Provider<DefaultNewsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Asks the provider and the module again on every call; nothing is stored here.
   */
  @Override
  public NewsRepository get() {
    return provideNewsRepository(module, repositoryProvider.get());
  }

  public static AppModule_ProvideNewsRepositoryFactory create(AppModule module,
      Provider<DefaultNewsRepository> repositoryProvider) {
    return new AppModule_ProvideNewsRepositoryFactory(module, repositoryProvider);
  }

  /**
   * A null from the module is turned into a NullPointerException.
   */
  public static NewsRepository provideNewsRepository(AppModule instance,
      DefaultNewsRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewsRepository(repository));
  }
}
