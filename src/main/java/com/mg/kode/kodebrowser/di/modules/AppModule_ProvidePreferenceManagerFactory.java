/*
 * Builds the IPreferenceManager from a Context, SharedPreferences and a ResourceProvider. Each is
 * pulled from its own Provider when get() runs and passed to AppModule.providePreferenceManager.
 * The static providePreferenceManager makes the same call for callers that already hold the three
 * values.
 */
package com.mg.kode.kodebrowser.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.managers.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferenceManagerFactory implements Factory<IPreferenceManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * This is a javax.inject Provider that wraps the ResourceProvider, not the ResourceProvider
   * itself; get() unwraps it.
   */
  private final Provider<ResourceProvider> resourceProvider;

  public AppModule_ProvidePreferenceManagerFactory(AppModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Resolves the Context, then SharedPreferences, then the ResourceProvider, and calls the module
   * each time without caching.
   */
  @Override
  public IPreferenceManager get() {
    return providePreferenceManager(module, contextProvider.get(), sharedPreferencesProvider.get(), resourceProvider.get());
  }

  public static AppModule_ProvidePreferenceManagerFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new AppModule_ProvidePreferenceManagerFactory(module, contextProvider, sharedPreferencesProvider, resourceProvider);
  }

  /**
   * A null manager from the module raises a NullPointerException.
   */
  public static IPreferenceManager providePreferenceManager(AppModule instance, Context context,
      SharedPreferences sharedPreferences, ResourceProvider resourceProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceManager(context, sharedPreferences, resourceProvider));
  }
}
