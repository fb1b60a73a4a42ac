/*
 * Supplies a CcpaApi with no injected dependencies; get and the static helper both call the
 * module's provideCcpaConfigApi directly.
 */
package com.mg.kode.kodebrowser.di.modules;

import com.mg.kode.kodebrowser.data.network.CcpaApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCcpaConfigApiFactory implements Factory<CcpaApi> {
  private final AppModule module;

  public AppModule_ProvideCcpaConfigApiFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Provides CCPA config Api.
   *
   * @return Ccpa config Api.
   */
  @Override
  public CcpaApi get() {
    return provideCcpaConfigApi(module);
  }

  public static AppModule_ProvideCcpaConfigApiFactory create(AppModule module) {
    return new AppModule_ProvideCcpaConfigApiFactory(module);
  }

  /**
   * Provides CCPA config Api.
   *
   * @return Ccpa config Api.
   */
  public static CcpaApi provideCcpaConfigApi(AppModule instance) {
    // Any null returned by the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCcpaConfigApi());
  }
}
