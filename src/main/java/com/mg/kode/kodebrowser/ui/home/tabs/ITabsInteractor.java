package com.mg.kode.kodebrowser.ui.home.tabs;

import com.mg.kode.kodebrowser.ui.model.Tab;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * The browser's tabs, as the tabs screen and the launch screen use them.
 */
public interface ITabsInteractor {

    /**
     * The open tabs, in the order they were opened.
     */
    Single<List<Tab>> getAllTabs();

    /**
     * Opens a tab on url (empty for the quick-launch screen) and emits its id.
     */
    Single<Long> openTab(String url);

    Completable closeTab(long tabId);

    Completable closeAllTabs();
}
