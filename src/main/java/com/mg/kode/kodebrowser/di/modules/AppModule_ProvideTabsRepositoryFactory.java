/*
 * Binds the TabsRepository interface to DefaultTabsRepository. get() takes the concrete repository
 * from its provider, passes it to AppModule.provideTabsRepository, and returns that method's
 * result as the interface. The static create builds the factory, and the static
 * provideTabsRepository lets a component call the module without a factory instance.
 */
package com.mg.kode.kodebrowser.di.modules;

import com.mg.kode.kodebrowser.data.DefaultTabsRepository;
import com.mg.kode.kodebrowser.data.TabsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTabsRepositoryFactory implements Factory<TabsRepository> {
  private final AppModule module;

  private final Provider<DefaultTabsRepository> repositoryProvider;

  public AppModule_ProvideTabsRepositoryFactory(AppModule module,
      Provider<DefaultTabsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TabsRepository get() {
    // The repository provider is consulted on every call, so any single-instance behaviour has to
    // come from that provider's scope.
    return provideTabsRepository(module, repositoryProvider.get());
  }

  public static AppModule_ProvideTabsRepositoryFactory create(AppModule module,
      Provider<DefaultTabsRepository> repositoryProvider) {
    return new AppModule_ProvideTabsRepositoryFactory(module, repositoryProvider);
  }

  public static TabsRepository provideTabsRepository(AppModule instance,
      DefaultTabsRepository repository) {
    // If the module returns null, NullPointerException is thrown instead of a null being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideTabsRepository(repository));
  }
}
