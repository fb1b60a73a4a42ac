/*
 * Binds the concrete BookmarksPresenter to the BookmarksContract.Presenter interface. get() takes
 * a presenter from presenterProvider and passes it through
 * ActivityModule.provideBookmarksPresenter, and the result is null-checked before it is returned.
 */
package com.mg.kode.kodebrowser.di.modules;

import com.mg.kode.kodebrowser.ui.home.bookmarks.BookmarksContract;
import com.mg.kode.kodebrowser.ui.home.bookmarks.BookmarksPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideBookmarksPresenterFactory implements Factory<BookmarksContract.Presenter> {
  private final ActivityModule module;

  /**
   * Source of the concrete presenter, queried on every get() call rather than at construction.
   */
  private final Provider<BookmarksPresenter> presenterProvider;

  public ActivityModule_ProvideBookmarksPresenterFactory(ActivityModule module,
      Provider<BookmarksPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static ActivityModule_ProvideBookmarksPresenterFactory create(ActivityModule module,
      Provider<BookmarksPresenter> presenterProvider) {
    return new ActivityModule_ProvideBookmarksPresenterFactory(module, presenterProvider);
  }

  /**
   * Rejects a null result from the module with NullPointerException. The presenter argument itself
   * is passed straight to the module.
   */
  public static BookmarksContract.Presenter provideBookmarksPresenter(ActivityModule instance,
      BookmarksPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarksPresenter(presenter));
  }

  @Override
  public BookmarksContract.Presenter get() {
    return provideBookmarksPresenter(module, presenterProvider.get());
  }
}
