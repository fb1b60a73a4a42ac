package com.mg.kode.kodebrowser.data;

import com.mg.kode.kodebrowser.data.local.KodeDatabase;
import com.mg.kode.kodebrowser.data.local.TabDao;
import com.mg.kode.kodebrowser.data.model.KodeTab;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DefaultTabsRepository implements TabsRepository {

    private final TabDao dao;

    @Inject
    public DefaultTabsRepository(KodeDatabase database) {
        this.dao = database.tabDao();
    }

    @Override
    public Single<Long> addTab(String title, String url) {
        return Single.fromCallable(() -> dao.insert(new KodeTab(title, url)));
    }

    @Override
    public Single<List<KodeTab>> getAllTabs() {
        return Single.fromCallable(dao::getAll);
    }

    @Override
    public Single<KodeTab> getTabBy(long id) {
        return Single.fromCallable(() -> dao.getById(id));
    }

    @Override
    public Completable updateTab(long id, long updatedAt) {
        return Completable.fromAction(() -> dao.touch(id, updatedAt));
    }

    @Override
    public Completable updateTab(long id, String title, String url, long updatedAt, byte[] preview, byte[] state, String userAgent) {
        return Completable.fromAction(() -> dao.update(id, title, url, updatedAt, preview, state, userAgent));
    }

    @Override
    public Completable closeTab(long id) {
        return Completable.fromAction(() -> dao.delete(id));
    }

    @Override
    public Completable closeAllTabs() {
        return Completable.fromAction(dao::deleteAll);
    }
}
