/*
 * Registers FilesViewModel with Hilt's view model lookup. KeyModule adds the class name to the key
 * set in the activity-retained component. BindsModule maps that same string to the view model
 * instance in the view model component. The two string keys must match exactly, or a
 * ViewModelProvider backed by Hilt's factory cannot find this view model.
 */
package com.mg.kode.kodebrowser.ui.files;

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

@OriginatingElement(topLevelClass = FilesViewModel.class)
public final class FilesViewModel_HiltModules {
  private FilesViewModel_HiltModules() {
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
      return "com.mg.kode.kodebrowser.ui.files.FilesViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.mg.kode.kodebrowser.ui.files.FilesViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FilesViewModel vm);
  }
}
