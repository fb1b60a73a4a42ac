/*
 * Supplies a LoadMediaInteractor by handing a Context, a KodeDatabase and a KodefileRepository,
 * each pulled from its own Provider, to AppModule.provideFinishedFilesInteractorImpl. The instance
 * get() path and the static create and provide helpers share one rule: the module's result must
 * not be null.
 */
package com.mg.kode.kodebrowser.di.modules;

import android.content.Context;

import com.mg.kode.kodebrowser.data.KodefileRepository;
import com.mg.kode.kodebrowser.data.local.KodeDatabase;
import com.mg.kode.kodebrowser.ui.file_system.LoadMediaInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFinishedFilesInteractorImplFactory implements Factory<LoadMediaInteractor> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<KodeDatabase> databaseProvider;

  private final Provider<KodefileRepository> repositoryProvider;

  public AppModule_ProvideFinishedFilesInteractorImplFactory(AppModule module,
      Provider<Context> contextProvider, Provider<KodeDatabase> databaseProvider,
      Provider<KodefileRepository> repositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Resolves the three dependencies left to right (context, then database, then repository) on
   * every call and caches nothing, so each call reaches the module method again. If any provider
   * throws, the module is never invoked.
   */
  @Override
  public LoadMediaInteractor get() {
    return provideFinishedFilesInteractorImpl(module, contextProvider.get(), databaseProvider.get(), repositoryProvider.get());
  }

  public static AppModule_ProvideFinishedFilesInteractorImplFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<KodeDatabase> databaseProvider,
      Provider<KodefileRepository> repositoryProvider) {
    return new AppModule_ProvideFinishedFilesInteractorImplFactory(module, contextProvider, databaseProvider, repositoryProvider);
  }

  /**
   * checkNotNullFromProvides turns a null from the module into a NullPointerException here,
   * instead of letting it reach the consumer.
   */
  public static LoadMediaInteractor provideFinishedFilesInteractorImpl(AppModule instance,
      Context context, KodeDatabase database, KodefileRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideFinishedFilesInteractorImpl(context, database, repository));
  }
}
