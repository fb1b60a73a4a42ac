package com.mg.kode.kodebrowser.data;

import androidx.annotation.Nullable;

import com.mg.kode.kodebrowser.data.model.UniqueWebPage;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * The bookmarks, newest first. A url is bookmarked at most once.
 */
public interface BookmarksRepository {

    Single<List<UniqueWebPage>> getAllBookmarks();

    /**
     * Stores a new bookmark when page is null (nothing happens for a url already bookmarked), else
     * gives the page the title and url. Runs in the background.
     */
    void saveBookmark(@Nullable UniqueWebPage page, String title, String url);

    Completable deleteBookmark(UniqueWebPage page);

    Completable deleteAllBookmarks();

    /**
     * Completes for a web address that is not bookmarked yet; otherwise fails with an error whose
     * message says why.
     */
    Completable validateUrl(String url);

    Single<Boolean> duplicateUrl(String url);
}
