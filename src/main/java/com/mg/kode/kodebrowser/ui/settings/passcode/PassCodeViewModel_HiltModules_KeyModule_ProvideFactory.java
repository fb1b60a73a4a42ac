package com.mg.kode.kodebrowser.ui.settings.passcode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PassCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PassCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PassCodeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PassCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PassCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
