package com.mg.kode.kodebrowser.data;

import com.mg.kode.kodebrowser.data.model.UniqueWebPage;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * The visited pages, each url once, most recently visited first.
 */
public interface HistoriesRepository {

    /**
     * Records a visit in the background; a url visited before moves to the top with the new title.
     */
    void addHistory(String url, String title);

    Single<List<UniqueWebPage>> getAllHistories();

    Completable deleteHistory(UniqueWebPage page);

    Completable clearAllHistories();
}
