/*
 * Turns a QuickLaunchInteractor from the injected provider into the IQuickLaunchInteractor
 * interface by routing it through the module's providesQuickLaunchInteractor. Each get call
 * resolves a fresh dependency and invokes the module again, and the factory itself keeps no state
 * beyond the module and provider references.
 */
package com.mg.kode.kodebrowser.di.modules;

import com.mg.kode.kodebrowser.ui.home.quick_launch.IQuickLaunchInteractor;
import com.mg.kode.kodebrowser.ui.home.quick_launch.QuickLaunchInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvidesQuickLaunchInteractorFactory implements Factory<IQuickLaunchInteractor> {
  private final ActivityModule module;

  private final Provider<QuickLaunchInteractor> interactorProvider;

  public ActivityModule_ProvidesQuickLaunchInteractorFactory(ActivityModule module,
      Provider<QuickLaunchInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IQuickLaunchInteractor get() {
    return providesQuickLaunchInteractor(module, interactorProvider.get());
  }

  public static ActivityModule_ProvidesQuickLaunchInteractorFactory create(ActivityModule module,
      Provider<QuickLaunchInteractor> interactorProvider) {
    return new ActivityModule_ProvidesQuickLaunchInteractorFactory(module, interactorProvider);
  }

  public static IQuickLaunchInteractor providesQuickLaunchInteractor(ActivityModule instance,
      QuickLaunchInteractor interactor) {
    // If the module method yields null, a NullPointerException is thrown here, so get's result is
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.providesQuickLaunchInteractor(interactor));
  }
}
