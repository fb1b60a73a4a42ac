/*
 * Supplies GoogleAPI to dependency injection by taking a Context from its provider and passing it
 * to AppModule.provideRestAPI.
 */
package com.mg.kode.kodebrowser.di.modules;

import android.content.Context;

import com.mg.kode.kodebrowser.data.network.GoogleAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRestAPIFactory implements Factory<GoogleAPI> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideRestAPIFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleAPI get() {
    // A Context is pulled from the provider on every call and nothing is cached here, so each
    // get() asks the module again.
    return provideRestAPI(module, contextProvider.get());
  }

  public static AppModule_ProvideRestAPIFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideRestAPIFactory(module, contextProvider);
  }

  public static GoogleAPI provideRestAPI(AppModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // consumers never receive a null GoogleAPI.
    return Preconditions.checkNotNullFromProvides(instance.provideRestAPI(context));
  }
}
