/*
 * Maps a DefaultBookmarksRepository from the injected provider onto the BookmarksRepository type
 * through the module's provideBookmarksRepository. Each get call resolves the concrete repository
 * and invokes the module again, since this class caches nothing.
 */
package com.mg.kode.kodebrowser.di.modules;

import com.mg.kode.kodebrowser.data.BookmarksRepository;
import com.mg.kode.kodebrowser.data.DefaultBookmarksRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBookmarksRepositoryFactory implements Factory<BookmarksRepository> {
  private final AppModule module;

  private final Provider<DefaultBookmarksRepository> repositoryProvider;

  public AppModule_ProvideBookmarksRepositoryFactory(AppModule module,
      Provider<DefaultBookmarksRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BookmarksRepository get() {
    return provideBookmarksRepository(module, repositoryProvider.get());
  }

  public static AppModule_ProvideBookmarksRepositoryFactory create(AppModule module,
      Provider<DefaultBookmarksRepository> repositoryProvider) {
    return new AppModule_ProvideBookmarksRepositoryFactory(module, repositoryProvider);
  }

  public static BookmarksRepository provideBookmarksRepository(AppModule instance,
      DefaultBookmarksRepository repository) {
    // A null from the module fails fast with a NullPointerException rather than reaching
    // repository users such as the tabs interactor factory.
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarksRepository(repository));
  }
}
