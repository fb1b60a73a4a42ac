/*
 * Exposes DefaultQuickLaunchRepository as a QuickLaunchRepository. get() takes the concrete
 * repository from its Provider and returns whatever AppModule.provideQuickLaunchRepository makes
 * of it.
 */
package com.mg.kode.kodebrowser.di.modules;

import com.mg.kode.kodebrowser.data.DefaultQuickLaunchRepository;
import com.mg.kode.kodebrowser.data.QuickLaunchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideQuickLaunchRepositoryFactory implements Factory<QuickLaunchRepository> {
  private final AppModule module;

  /**
   * Resolved only inside get(), so constructing this factory does not build the repository.
   */
  private final Provider<DefaultQuickLaunchRepository> repositoryProvider;

  public AppModule_ProvideQuickLaunchRepositoryFactory(AppModule module,
      Provider<DefaultQuickLaunchRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * One provider lookup and one module call per invocation; no result is kept.
   */
  @Override
  public QuickLaunchRepository get() {
    return provideQuickLaunchRepository(module, repositoryProvider.get());
  }

  public static AppModule_ProvideQuickLaunchRepositoryFactory create(AppModule module,
      Provider<DefaultQuickLaunchRepository> repositoryProvider) {
    return new AppModule_ProvideQuickLaunchRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Rejects a null repository from the module with a NullPointerException.
   */
  public static QuickLaunchRepository provideQuickLaunchRepository(AppModule instance,
      DefaultQuickLaunchRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideQuickLaunchRepository(repository));
  }
}
