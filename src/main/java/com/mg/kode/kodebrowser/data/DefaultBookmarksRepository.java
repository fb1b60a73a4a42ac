package com.mg.kode.kodebrowser.data;

import android.content.Context;
import android.util.Patterns;

import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.local.KodeDatabase;
import com.mg.kode.kodebrowser.data.local.WebPageDao;
import com.mg.kode.kodebrowser.data.model.UniqueWebPage;
import com.mg.kode.kodebrowser.data.model.WebPage;
import com.mg.kode.kodebrowser.data.network.SiteManifestApi;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DefaultBookmarksRepository implements BookmarksRepository {

    private final WebPageDao dao;
    private final Context context;

    @Inject
    public DefaultBookmarksRepository(KodeDatabase database, Context context, SiteManifestApi siteManifestApi) {
        this.dao = database.webPageDao();
        this.context = context;
    }

    @Override
    public Single<List<UniqueWebPage>> getAllBookmarks() {
        return Single.fromCallable(() -> dao.getNewestFirst(UniqueWebPage.TYPE_BOOKMARK));
    }

    @Override
    public void saveBookmark(UniqueWebPage page, String title, String url) {
        if (page == null) {
            Background.run(() -> dao.insert(new UniqueWebPage(UniqueWebPage.TYPE_BOOKMARK, title, new WebPage(url, null))));
        } else {
            page.setTitle(title);
            page.setWebPage(new WebPage(url, page.getWebPage().getIconName()));
            Background.run(() -> dao.update(page));
        }
    }

    @Override
    public Completable deleteBookmark(UniqueWebPage page) {
        return Completable.fromAction(() -> dao.delete(page));
    }

    @Override
    public Completable deleteAllBookmarks() {
        return Completable.fromAction(() -> dao.deleteAll(UniqueWebPage.TYPE_BOOKMARK));
    }

    @Override
    public Completable validateUrl(String url) {
        return Completable.fromAction(() -> {
            if (!Patterns.WEB_URL.matcher(url).matches()) {
                throw new IllegalArgumentException(context.getString(R.string.invalid_url_error));
            }
            if (dao.count(UniqueWebPage.TYPE_BOOKMARK, url) > 0) {
                throw new IllegalArgumentException(context.getString(R.string.already_bookmarked_url_error));
            }
        });
    }

    @Override
    public Single<Boolean> duplicateUrl(String url) {
        return Single.fromCallable(() -> dao.count(UniqueWebPage.TYPE_BOOKMARK, url) > 0);
    }
}
