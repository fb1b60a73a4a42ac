/*
 * Registers MainScreenViewModel with Hilt's view model lookup in two halves. KeyModule adds the
 * class's fully qualified name to the key set in the activity-retained component. BindsModule maps
 * that same string to the view model binding in the view model component. Both strings must match
 * exactly, or a lookup by key will not find the binding.
 */
package com.mg.kode.kodebrowser.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(topLevelClass = MainScreenViewModel.class)
public final class MainScreenViewModel_HiltModules {
  private MainScreenViewModel_HiltModules() {}

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.mg.kode.kodebrowser.ui.home.MainScreenViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.mg.kode.kodebrowser.ui.home.MainScreenViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MainScreenViewModel vm);
  }
}
