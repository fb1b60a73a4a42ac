/*
 * Builds the GeckoRuntime through AppModule from a Context and an IPreferenceManager, both taken
 * from Providers at the moment get() runs. The static provideGeckoRuntime does the same work for
 * callers that already hold the two values.
 */
package com.mg.kode.kodebrowser.di.modules;

import android.content.Context;

import com.mg.kode.kodebrowser.data.local.IPreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.mozilla.geckoview.GeckoRuntime;

public final class AppModule_ProvideGeckoRuntimeFactory implements Factory<GeckoRuntime> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  public AppModule_ProvideGeckoRuntimeFactory(AppModule module, Provider<Context> contextProvider,
      Provider<IPreferenceManager> preferenceManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  /**
   * The Context is fetched before the preference manager because Java evaluates arguments left to
   * right. No runtime is cached here, so repeated calls ask the module for a runtime each time.
   */
  @Override
  public GeckoRuntime get() {
    return provideGeckoRuntime(module, contextProvider.get(), preferenceManagerProvider.get());
  }

  public static AppModule_ProvideGeckoRuntimeFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<IPreferenceManager> preferenceManagerProvider) {
    return new AppModule_ProvideGeckoRuntimeFactory(module, contextProvider, preferenceManagerProvider);
  }

  /**
   * A null runtime from the module surfaces as a NullPointerException.
   */
  public static GeckoRuntime provideGeckoRuntime(AppModule instance, Context context,
      IPreferenceManager preferenceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideGeckoRuntime(context, preferenceManager));
  }
}
