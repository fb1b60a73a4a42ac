package com.mg.kode.kodebrowser.data;

import android.content.Context;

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
public class DefaultHistoriesRepository implements HistoriesRepository {

    private final WebPageDao dao;

    @Inject
    public DefaultHistoriesRepository(Context context, KodeDatabase database, SiteManifestApi siteManifestApi) {
        this.dao = database.webPageDao();
    }

    @Override
    public void addHistory(String url, String title) {
        Background.run(() -> dao.replace(new UniqueWebPage(UniqueWebPage.TYPE_HISTORY, title, new WebPage(url, null))));
    }

    @Override
    public Single<List<UniqueWebPage>> getAllHistories() {
        return Single.fromCallable(() -> dao.getNewestFirst(UniqueWebPage.TYPE_HISTORY));
    }

    @Override
    public Completable deleteHistory(UniqueWebPage page) {
        return Completable.fromAction(() -> dao.delete(page));
    }

    @Override
    public Completable clearAllHistories() {
        return Completable.fromAction(() -> dao.deleteAll(UniqueWebPage.TYPE_HISTORY));
    }
}
