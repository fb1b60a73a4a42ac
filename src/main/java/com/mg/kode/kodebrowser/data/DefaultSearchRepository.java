package com.mg.kode.kodebrowser.data;

import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.data.local.KodeDatabase;
import com.mg.kode.kodebrowser.data.local.SearchEngineDao;
import com.mg.kode.kodebrowser.data.model.SearchEngine;
import com.mg.kode.kodebrowser.data.network.GoogleAPI;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DefaultSearchRepository implements SearchRepository {

    private final SearchEngineDao dao;

    @Inject
    public DefaultSearchRepository(KodeDatabase database, GoogleAPI googleAPI, IPreferenceManager preferenceManager) {
        this.dao = database.searchEngineDao();
    }

    @Override
    public Single<List<SearchEngine>> getSearchEngines() {
        return Single.fromCallable(dao::getAll);
    }
}
