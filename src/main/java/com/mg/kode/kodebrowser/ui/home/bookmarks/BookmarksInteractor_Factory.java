/*
 * Supplies BookmarksInteractor instances to Dagger. On each get() it pulls both repositories from
 * their providers and passes them to the constructor through newInstance. create wires the
 * factory, and newInstance builds an interactor directly from repositories already in hand. The
 * factory caches nothing, so any sharing of the interactor depends on how its binding is scoped.
 */
package com.mg.kode.kodebrowser.ui.home.bookmarks;

import com.mg.kode.kodebrowser.data.BookmarksRepository;
import com.mg.kode.kodebrowser.data.QuickLaunchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarksInteractor_Factory implements Factory<BookmarksInteractor> {
  private final Provider<BookmarksRepository> repositoryProvider;

  private final Provider<QuickLaunchRepository> quickLaunchRepositoryProvider;

  public BookmarksInteractor_Factory(Provider<BookmarksRepository> repositoryProvider,
      Provider<QuickLaunchRepository> quickLaunchRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.quickLaunchRepositoryProvider = quickLaunchRepositoryProvider;
  }

  @Override
  public BookmarksInteractor get() {
    // The bookmarks repository goes first and the quick launch repository second, matching the
    // constructor's parameter order.
    return newInstance(repositoryProvider.get(), quickLaunchRepositoryProvider.get());
  }

  public static BookmarksInteractor_Factory create(
      Provider<BookmarksRepository> repositoryProvider,
      Provider<QuickLaunchRepository> quickLaunchRepositoryProvider) {
    return new BookmarksInteractor_Factory(repositoryProvider, quickLaunchRepositoryProvider);
  }

  public static BookmarksInteractor newInstance(BookmarksRepository repository,
      QuickLaunchRepository quickLaunchRepository) {
    return new BookmarksInteractor(repository, quickLaunchRepository);
  }
}
