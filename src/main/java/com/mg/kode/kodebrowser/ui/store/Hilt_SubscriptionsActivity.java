/*
 * Base for SubscriptionsActivity that injects its dependencies before InAppBillingActivity's
 * onCreate runs and supplies Hilt's view model factory. componentManager lazily creates a single
 * ActivityComponentManager under a double-checked lock. injectIfNecessary uses it to inject this
 * activity through SubscriptionsActivity_GeneratedInjector exactly once.
 */
package com.mg.kode.kodebrowser.ui.store;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SubscriptionsActivity extends InAppBillingActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile so the double-checked read in componentManager never sees a partly built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so injection is not repeated.
   */
  private boolean injected = false;

  Hilt_SubscriptionsActivity() {
    super();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this);
  }

  /**
   * Called at most once, from componentManager; subclasses may override it.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Second check inside the lock keeps concurrent first calls from creating two managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((SubscriptionsActivity_GeneratedInjector) generatedComponent()).injectSubscriptionsActivity(UnsafeCasts.<SubscriptionsActivity>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Must come first: InAppBillingActivity.onCreate calls initBilling, which uses the injected
    // billingManager.
    injectIfNecessary();
    super.onCreate(savedInstanceState);
  }
}
