/*
 * Adds Hilt injection to SupportUrlActivity. A lazily created ActivityComponentManager supplies
 * the component, which is cast to the SupportUrlActivity injector and used to fill the activity's
 * fields before BaseActivity's onCreate. The default ViewModel factory comes from Hilt's activity
 * factories.
 */
package com.mg.kode.kodebrowser.ui.settings;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.mg.kode.kodebrowser.ui.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SupportUrlActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so threads reading it through the double-checked path in componentManager never see
   * a partly built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Ensures fields are injected once per instance however many times inject is called.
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
    // Lock-free read for the common case, then a recheck under the lock, so only one manager is
    // ever assigned.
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
      ((SupportUrlActivity_GeneratedInjector) generatedComponent()).injectSupportUrlActivity(UnsafeCasts.<SupportUrlActivity>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection first, so BaseActivity's onCreate can already rely on the injected fields.
    inject();
    super.onCreate(savedInstanceState);
  }
}
