package com.mg.kode.kodebrowser.ui.banners.bottom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BottomBannerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BottomBannerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BottomBannerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BottomBannerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BottomBannerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
