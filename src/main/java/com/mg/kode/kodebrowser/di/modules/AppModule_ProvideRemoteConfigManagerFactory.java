/*
 * Supplies IRemoteConfigManager straight from AppModule.provideRemoteConfigManager. That method
 * takes no dependencies, so this factory holds only the module.
 */
package com.mg.kode.kodebrowser.di.modules;

import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRemoteConfigManagerFactory implements Factory<IRemoteConfigManager> {
  private final AppModule module;

  public AppModule_ProvideRemoteConfigManagerFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Calls the module on every invocation. A null result becomes a NullPointerException in
   * provideRemoteConfigManager.
   */
  @Override
  public IRemoteConfigManager get() {
    return provideRemoteConfigManager(module);
  }

  public static AppModule_ProvideRemoteConfigManagerFactory create(AppModule module) {
    return new AppModule_ProvideRemoteConfigManagerFactory(module);
  }

  public static IRemoteConfigManager provideRemoteConfigManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigManager());
  }
}
