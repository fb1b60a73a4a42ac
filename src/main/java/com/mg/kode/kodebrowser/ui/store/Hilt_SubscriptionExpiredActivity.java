/*
 * Base for SubscriptionExpiredActivity that injects its dependencies before BaseActivity's
 * onCreate runs and supplies Hilt's view model factory. componentManager lazily creates a single
 * ActivityComponentManager under a double-checked lock, and generatedComponent goes through it.
 * injectIfNecessary casts that component to SubscriptionExpiredActivity_GeneratedInjector and
 * injects this activity once.
 */
package com.mg.kode.kodebrowser.ui.store;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.mg.kode.kodebrowser.ui.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_SubscriptionExpiredActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile is what makes the double-checked locking in componentManager work: other threads see
   * either null or a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so any repeat call to injectIfNecessary skips injection.
   */
  private boolean injected = false;

  Hilt_SubscriptionExpiredActivity() {
    super();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Returns Hilt's factory, so Hilt view models resolve through the default ViewModelProvider
    // path.
    return DefaultViewModelFactories.getActivityFactory(this);
  }

  /**
   * Subclasses may override this to supply another manager; componentManager calls it at most once
   * per activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Re-checked inside the lock so two threads racing past the first check still create only
        // one manager.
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
      ((SubscriptionExpiredActivity_GeneratedInjector) generatedComponent()).injectSubscriptionExpiredActivity(UnsafeCasts.<SubscriptionExpiredActivity>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection comes before super.onCreate, so injected fields are already set during the base
    // class's onCreate.
    injectIfNecessary();
    super.onCreate(savedInstanceState);
  }
}
