/*
 * Supplies KodeUserManager by passing a Context, fetched from its Provider at get() time, to
 * AppModule.provideKodeUserManager.
 */
package com.mg.kode.kodebrowser.di.modules;

import android.content.Context;

import com.mg.kode.kodebrowser.managers.KodeUserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideKodeUserManagerFactory implements Factory<KodeUserManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideKodeUserManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call fetches the Context anew and calls the module again; this class holds no manager.
   */
  @Override
  public KodeUserManager get() {
    return provideKodeUserManager(module, contextProvider.get());
  }

  public static AppModule_ProvideKodeUserManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideKodeUserManagerFactory(module, contextProvider);
  }

  /**
   * A null manager from the module is rejected with a NullPointerException rather than injected.
   */
  public static KodeUserManager provideKodeUserManager(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideKodeUserManager(context));
  }
}
