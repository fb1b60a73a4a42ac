/*
 * Builds SiteManifestApi for dependency injection from an OkHttpClient supplied by a provider.
 * get() delegates to the static provideSiteManifestApi, which calls
 * AppModule.provideSiteManifestApi and refuses a null result.
 */
package com.mg.kode.kodebrowser.di.modules;

import com.mg.kode.kodebrowser.data.network.SiteManifestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideSiteManifestApiFactory implements Factory<SiteManifestApi> {
  private final AppModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  public AppModule_ProvideSiteManifestApiFactory(AppModule module,
      Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public SiteManifestApi get() {
    // Each call resolves a client and calls the module again, and this factory caches nothing.
    return provideSiteManifestApi(module, httpClientProvider.get());
  }

  public static AppModule_ProvideSiteManifestApiFactory create(AppModule module,
      Provider<OkHttpClient> httpClientProvider) {
    return new AppModule_ProvideSiteManifestApiFactory(module, httpClientProvider);
  }

  public static SiteManifestApi provideSiteManifestApi(AppModule instance,
      OkHttpClient httpClient) {
    // A null API from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSiteManifestApi(httpClient));
  }
}
