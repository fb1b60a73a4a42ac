/*
 * Supplies NetworkManager by handing the Context from its Provider to
 * AppModule.provideNetworkManager.
 */
package com.mg.kode.kodebrowser.di.modules;

import android.content.Context;

import com.mg.kode.kodebrowser.managers.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNetworkManagerFactory implements Factory<NetworkManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Keeps the Context provider unresolved until get() is called.
   */
  public AppModule_ProvideNetworkManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached: each call resolves the Context and invokes the module once more.
   */
  @Override
  public NetworkManager get() {
    return provideNetworkManager(module, contextProvider.get());
  }

  public static AppModule_ProvideNetworkManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideNetworkManagerFactory(module, contextProvider);
  }

  /**
   * Direct entry for callers that already hold the module and a Context. A null result raises a
   * NullPointerException.
   */
  public static NetworkManager provideNetworkManager(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkManager(context));
  }
}
