/*
 * Registers PassCodeViewModel with Hilt's view model lookup. BindsModule, installed in
 * ViewModelComponent, puts the view model into a map of ViewModel bindings keyed by its fully
 * qualified class name. KeyModule, installed in ActivityRetainedComponent, adds the same name to
 * the key set. The two strings must match exactly for the view model to be found.
 */
package com.mg.kode.kodebrowser.ui.settings.passcode;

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
    topLevelClass = PassCodeViewModel.class
)
public final class PassCodeViewModel_HiltModules {
  /**
   * Private constructor; the class only holds the two nested modules.
   */
  private PassCodeViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.mg.kode.kodebrowser.ui.settings.passcode.PassCodeViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PassCodeViewModel vm);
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
      // Must equal the StringKey in BindsModule character for character.
      return "com.mg.kode.kodebrowser.ui.settings.passcode.PassCodeViewModel";
    }
  }
}
