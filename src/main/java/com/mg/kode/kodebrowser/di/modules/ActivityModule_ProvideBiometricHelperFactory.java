/*
 * Supplies an IBiometricHelper to Dagger's object graph. It pulls a Context from its provider and
 * passes it to ActivityModule.provideBiometricHelper. get() is the instance path. The static
 * create and provideBiometricHelper let callers build the factory, or run the module method
 * directly without one.
 */
package com.mg.kode.kodebrowser.di.modules;

import android.content.Context;

import com.mg.kode.kodebrowser.managers.biometric.IBiometricHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideBiometricHelperFactory implements Factory<IBiometricHelper> {
  private final ActivityModule module;

  private final Provider<Context> contextProvider;

  public ActivityModule_ProvideBiometricHelperFactory(ActivityModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ActivityModule_ProvideBiometricHelperFactory create(ActivityModule module,
      Provider<Context> contextProvider) {
    return new ActivityModule_ProvideBiometricHelperFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null, so a null helper never reaches
   * an injection site.
   */
  public static IBiometricHelper provideBiometricHelper(ActivityModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideBiometricHelper(context));
  }

  @Override
  public IBiometricHelper get() {
    return provideBiometricHelper(module, contextProvider.get());
  }
}
