/*
 * Registers BrowserViewModel with Hilt's view-model lookup. KeyModule adds its class name to the
 * key set in the activity-retained component, and BindsModule maps that same name to the instance
 * in the view-model component. Both string literals must match each other and the class's full
 * name, or lookup fails.
 */
package com.mg.kode.kodebrowser.ui.home.browser;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = BrowserViewModel.class
)
public final class BrowserViewModel_HiltModules {
  /**
   * Only a holder for the nested modules, so it is never instantiated.
   */
  private BrowserViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.mg.kode.kodebrowser.ui.home.browser.BrowserViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.mg.kode.kodebrowser.ui.home.browser.BrowserViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BrowserViewModel vm);
  }
}
