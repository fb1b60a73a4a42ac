package com.mg.kode.kodebrowser.ui.home.tabs;

import io.reactivex.Completable;

/**
 * The browser's tabs, as the tabs screen and the launch screen use them.
 */
public interface ITabsInteractor {

    Completable closeAllTabs();
}
