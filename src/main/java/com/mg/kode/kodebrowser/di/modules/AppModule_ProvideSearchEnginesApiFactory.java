/*
 * Builds SearchEnginesApi for dependency injection by handing an OkHttpClient from its provider to
 * AppModule.provideSearchEnginesApi. The module decides how the client is used, and a null result
 * is rejected before it reaches any consumer.
 */
package com.mg.kode.kodebrowser.di.modules;

import com.mg.kode.kodebrowser.data.network.SearchEnginesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideSearchEnginesApiFactory implements Factory<SearchEnginesApi> {
  private final AppModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  public AppModule_ProvideSearchEnginesApiFactory(AppModule module,
      Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public SearchEnginesApi get() {
    // The HTTP client is resolved on each get(), and this factory keeps no copy of it between
    // calls.
    return provideSearchEnginesApi(module, httpClientProvider.get());
  }

  public static AppModule_ProvideSearchEnginesApiFactory create(AppModule module,
      Provider<OkHttpClient> httpClientProvider) {
    return new AppModule_ProvideSearchEnginesApiFactory(module, httpClientProvider);
  }

  public static SearchEnginesApi provideSearchEnginesApi(AppModule instance,
      OkHttpClient httpClient) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchEnginesApi(httpClient));
  }
}
