package com.mg.kode.kodebrowser.ui.home.tabs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TabsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TabsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TabsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TabsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
