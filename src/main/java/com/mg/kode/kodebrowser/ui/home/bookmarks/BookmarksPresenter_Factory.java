/*
 * Supplies BookmarksPresenter instances to Dagger from a single IBookmarksInteractor provider. It
 * resolves that provider on every get() and constructs a new presenter each time. create builds
 * the factory, and newInstance bypasses the provider.
 */
package com.mg.kode.kodebrowser.ui.home.bookmarks;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarksPresenter_Factory implements Factory<BookmarksPresenter> {
  private final Provider<IBookmarksInteractor> interactorProvider;

  public BookmarksPresenter_Factory(Provider<IBookmarksInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public BookmarksPresenter get() {
    return newInstance(interactorProvider.get());
  }

  public static BookmarksPresenter_Factory create(
      Provider<IBookmarksInteractor> interactorProvider) {
    return new BookmarksPresenter_Factory(interactorProvider);
  }

  public static BookmarksPresenter newInstance(IBookmarksInteractor interactor) {
    return new BookmarksPresenter(interactor);
  }
}
