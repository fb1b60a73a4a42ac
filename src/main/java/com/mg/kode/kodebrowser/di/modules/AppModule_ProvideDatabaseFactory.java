/*
 * Obtains the KodeDatabase by resolving an Android Context and passing it to the module's
 * provideDatabase. The factory caches nothing, so every get call reaches the module method again.
 */
package com.mg.kode.kodebrowser.di.modules;

import android.content.Context;

import com.mg.kode.kodebrowser.data.local.KodeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDatabaseFactory implements Factory<KodeDatabase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideDatabaseFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public KodeDatabase get() {
    return provideDatabase(module, contextProvider.get());
  }

  public static AppModule_ProvideDatabaseFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideDatabaseFactory(module, contextProvider);
  }

  public static KodeDatabase provideDatabase(AppModule instance, Context context) {
    // A null database from the module causes a NullPointerException here instead of a later
    // failure at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
  }
}
