/*
 * Declares the bookmark operations used by the bookmarks screen: loading, deleting and checking
 * URLs return Single or Completable for reactive callers, while saving to bookmarks or quick
 * launch returns nothing.
 */
package com.mg.kode.kodebrowser.ui.home.bookmarks;

import com.mg.kode.kodebrowser.data.model.UniqueWebPage;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface IBookmarksInteractor {

    Single<List<UniqueWebPage>> getBookmarks();

    Completable deleteBookmark(UniqueWebPage bookmark);

    Completable validateUrl(String url);

    void saveBookmark(UniqueWebPage bookmark, String title, String url);

    void saveToQuickLaunch(String title, String url);

    Completable deleteAllBookmarks();

    Single<Boolean> isQuickLaunchAlreadyAdded(String url);
}
