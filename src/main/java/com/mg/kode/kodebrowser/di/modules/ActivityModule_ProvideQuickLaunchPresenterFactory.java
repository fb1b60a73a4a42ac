/*
 * Supplies the quick launch presenter, typed as QuickLaunchSectionContract.QuickLaunchPresenter
 * over QuickLaunchSectionContract.QuickLaunchView. get() resolves a QuickLaunchPresenter from
 * presenterProvider and hands it to ActivityModule.provideQuickLaunchPresenter. The result is
 * checked for null before it is returned.
 */
package com.mg.kode.kodebrowser.di.modules;

import com.mg.kode.kodebrowser.ui.home.quick_launch.QuickLaunchPresenter;
import com.mg.kode.kodebrowser.ui.home.quick_launch.QuickLaunchSectionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideQuickLaunchPresenterFactory implements Factory<QuickLaunchSectionContract.QuickLaunchPresenter<QuickLaunchSectionContract.QuickLaunchView>> {
  private final ActivityModule module;

  /**
   * Shares the QuickLaunchView type argument with the bound interface, so the concrete presenter
   * passes to the module unchanged.
   */
  private final Provider<QuickLaunchPresenter<QuickLaunchSectionContract.QuickLaunchView>> presenterProvider;

  public ActivityModule_ProvideQuickLaunchPresenterFactory(ActivityModule module,
      Provider<QuickLaunchPresenter<QuickLaunchSectionContract.QuickLaunchView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static ActivityModule_ProvideQuickLaunchPresenterFactory create(ActivityModule module,
      Provider<QuickLaunchPresenter<QuickLaunchSectionContract.QuickLaunchView>> presenterProvider) {
    return new ActivityModule_ProvideQuickLaunchPresenterFactory(module, presenterProvider);
  }

  /**
   * Lets callers that already hold a module and a presenter run the binding directly. A null from
   * the module throws NullPointerException.
   */
  public static QuickLaunchSectionContract.QuickLaunchPresenter<QuickLaunchSectionContract.QuickLaunchView> provideQuickLaunchPresenter(
      ActivityModule instance, QuickLaunchPresenter<QuickLaunchSectionContract.QuickLaunchView> presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideQuickLaunchPresenter(presenter));
  }

  @Override
  public QuickLaunchSectionContract.QuickLaunchPresenter<QuickLaunchSectionContract.QuickLaunchView> get() {
    return provideQuickLaunchPresenter(module, presenterProvider.get());
  }
}
