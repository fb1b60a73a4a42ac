/*
 * Supplies BasePresenter.SchedulersProvider from ActivityModule.provideSchedulersProvider. That
 * method takes no arguments, so the factory holds only the module and has no providers to resolve.
 */
package com.mg.kode.kodebrowser.di.modules;

import com.mg.kode.kodebrowser.ui.base.BasePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideSchedulersProviderFactory implements Factory<BasePresenter.SchedulersProvider> {
  private final ActivityModule module;

  public ActivityModule_ProvideSchedulersProviderFactory(ActivityModule module) {
    this.module = module;
  }

  public static ActivityModule_ProvideSchedulersProviderFactory create(ActivityModule module) {
    return new ActivityModule_ProvideSchedulersProviderFactory(module);
  }

  /**
   * Calls the module and throws NullPointerException if it returns null.
   */
  public static BasePresenter.SchedulersProvider provideSchedulersProvider(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulersProvider());
  }

  @Override
  public BasePresenter.SchedulersProvider get() {
    return provideSchedulersProvider(module);
  }
}
