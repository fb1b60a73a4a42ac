/*
 * Wires Hilt dependency injection into the lifecycle of SearchEngineSettingsActivity. onCreate
 * calls inject before BaseActivity's onCreate runs. inject asks a lazily built
 * ActivityComponentManager for its component, casts it to the injector interface and fills the
 * activity's injected fields. The same activity-level setup also supplies the default ViewModel
 * factory.
 */
package com.mg.kode.kodebrowser.ui.searchengine;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.mg.kode.kodebrowser.ui.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SearchEngineSettingsActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the double-checked creation in componentManager hands other threads a fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes injection one-shot per instance, so a second call to inject leaves the already injected
   * fields alone.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first check avoids taking the lock once the manager exists. The second check, inside the
    // lock, stops two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((SearchEngineSettingsActivity_GeneratedInjector) generatedComponent()).injectSearchEngineSettingsActivity(UnsafeCasts.<SearchEngineSettingsActivity>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injecting before super.onCreate means the fields are already set for anything BaseActivity's
    // onCreate goes on to call.
    inject();
    super.onCreate(savedInstanceState);
  }
}
