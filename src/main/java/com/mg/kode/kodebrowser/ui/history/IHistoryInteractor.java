package com.mg.kode.kodebrowser.ui.history;

import com.mg.kode.kodebrowser.data.model.UniqueWebPage;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * The visited pages the history screen lists, and the quick launch it adds them to.
 */
public interface IHistoryInteractor {

    Single<List<UniqueWebPage>> getHistories();

    Completable deleteHistory(UniqueWebPage page);

    void saveToQuickLaunch(String title, String url);

    Single<Boolean> isQuickLaunchAlreadyAdded(String url);
}
