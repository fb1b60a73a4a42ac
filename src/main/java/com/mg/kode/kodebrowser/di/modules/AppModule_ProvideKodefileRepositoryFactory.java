/*
 * Builds the KodefileRepository on top of KodeDatabase: get() takes the database from its Provider
 * and hands it to AppModule.provideKodefileRepository.
 */
package com.mg.kode.kodebrowser.di.modules;

import com.mg.kode.kodebrowser.data.KodefileRepository;
import com.mg.kode.kodebrowser.data.local.KodeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideKodefileRepositoryFactory implements Factory<KodefileRepository> {
  private final AppModule module;

  /**
   * Fetched on each get(), so the database is requested only when a repository is actually asked
   * for.
   */
  private final Provider<KodeDatabase> databaseProvider;

  public AppModule_ProvideKodefileRepositoryFactory(AppModule module,
      Provider<KodeDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public KodefileRepository get() {
    return provideKodefileRepository(module, databaseProvider.get());
  }

  public static AppModule_ProvideKodefileRepositoryFactory create(AppModule module,
      Provider<KodeDatabase> databaseProvider) {
    return new AppModule_ProvideKodefileRepositoryFactory(module, databaseProvider);
  }

  /**
   * Fails with a NullPointerException if the module returns no repository.
   */
  public static KodefileRepository provideKodefileRepository(AppModule instance,
      KodeDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideKodefileRepository(database));
  }
}
