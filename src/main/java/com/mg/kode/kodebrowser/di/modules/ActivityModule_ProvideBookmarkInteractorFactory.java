/*
 * Exposes the concrete BookmarksInteractor as the IBookmarksInteractor interface. It hands the
 * object from interactorProvider to ActivityModule.provideBookmarkInteractor. The static helpers
 * let callers build the factory, or run the module method without an instance.
 */
package com.mg.kode.kodebrowser.di.modules;

import com.mg.kode.kodebrowser.ui.home.bookmarks.BookmarksInteractor;
import com.mg.kode.kodebrowser.ui.home.bookmarks.IBookmarksInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideBookmarkInteractorFactory implements Factory<IBookmarksInteractor> {
  private final ActivityModule module;

  private final Provider<BookmarksInteractor> interactorProvider;

  public ActivityModule_ProvideBookmarkInteractorFactory(ActivityModule module,
      Provider<BookmarksInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  public static ActivityModule_ProvideBookmarkInteractorFactory create(ActivityModule module,
      Provider<BookmarksInteractor> interactorProvider) {
    return new ActivityModule_ProvideBookmarkInteractorFactory(module, interactorProvider);
  }

  public static IBookmarksInteractor provideBookmarkInteractor(ActivityModule instance,
      BookmarksInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarkInteractor(interactor));
  }

  @Override
  public IBookmarksInteractor get() {
    return provideBookmarkInteractor(module, interactorProvider.get());
  }
}
