/*
 * Gives InAppPurchaseService lazy, thread-safe creation of its ServiceComponentManager, and
 * injects the job service's @Inject fields once in onCreate, before the job callbacks can use
 * them.
 */
package com.mg.kode.kodebrowser.service;

import android.app.job.JobService;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_InAppPurchaseService extends JobService implements GeneratedComponentManagerHolder {
  /**
   * volatile together with componentManagerLock gives double-checked locking, so only one manager
   * is created even when first calls race.
   */
  private volatile ServiceComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so userManager and billingManager are set before
    // onStartJob can be called.
    injectMembersOnce();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Constructs a new {@link ServiceComponentManager}. Override to provide a custom {@link ServiceComponentManager}.
   */
  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectMembersOnce() {
    if (!injected) {
      // Set before injecting, so any later call skips injection.
      injected = true;
      ((InAppPurchaseService_GeneratedInjector) generatedComponent()).injectInAppPurchaseService(UnsafeCasts.unsafeCast(this));
    }
  }
}
