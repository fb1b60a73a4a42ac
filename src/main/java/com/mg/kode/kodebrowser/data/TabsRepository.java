package com.mg.kode.kodebrowser.data;

import com.mg.kode.kodebrowser.data.model.KodeTab;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * The open browser tabs, in the order they were opened.
 */
public interface TabsRepository {

    /**
     * Opens a tab and emits its id.
     */
    Single<Long> addTab(String title, String url);

    Single<List<KodeTab>> getAllTabs();

    Single<KodeTab> getTabBy(long id);

    Completable updateTab(long id, long updatedAt);

    Completable updateTab(long id, String title, String url, long updatedAt, byte[] preview, byte[] state, String userAgent);

    Completable closeTab(long id);

    Completable closeAllTabs();
}
