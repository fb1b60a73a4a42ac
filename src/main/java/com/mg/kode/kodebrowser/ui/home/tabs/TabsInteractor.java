package com.mg.kode.kodebrowser.ui.home.tabs;

import com.mg.kode.kodebrowser.data.BookmarksRepository;
import com.mg.kode.kodebrowser.data.QuickLaunchRepository;
import com.mg.kode.kodebrowser.data.TabsRepository;
import com.mg.kode.kodebrowser.ui.model.Tab;
import com.mg.kode.kodebrowser.ui.model.converter.TabViewModelConverter;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

/**
 * The tabs, and the bookmarks and quick-launch entries a tab's page can be saved to.
 */
public class TabsInteractor implements ITabsInteractor {

    private final TabsRepository tabsRepository;

    private final BookmarksRepository bookmarksRepository;

    private final QuickLaunchRepository quickLaunchRepository;

    @Inject
    public TabsInteractor(TabsRepository tabsRepository, BookmarksRepository bookmarksRepository,
                          QuickLaunchRepository quickLaunchRepository) {
        this.tabsRepository = tabsRepository;
        this.bookmarksRepository = bookmarksRepository;
        this.quickLaunchRepository = quickLaunchRepository;
    }

    @Override
    public Single<List<Tab>> getAllTabs() {
        return tabsRepository.getAllTabs().flatMap(tabs -> Observable.fromIterable(tabs)
                .map(TabViewModelConverter::toViewModel)
                .toList());
    }

    @Override
    public Single<Long> openTab(String url) {
        return tabsRepository.addTab("", url);
    }

    @Override
    public Completable closeTab(long tabId) {
        return tabsRepository.closeTab(tabId);
    }

    @Override
    public Completable closeAllTabs() {
        return tabsRepository.closeAllTabs();
    }

    public void saveBookmark(String title, String url) {
        bookmarksRepository.saveBookmark(null, title, url);
    }

    public void saveQuickLaunch(String title, String url) {
        quickLaunchRepository.addNewQuickLaunch(title, url);
    }

    /**
     * Whether url is already a bookmark (first) and a quick-launch entry (second).
     */
    public Single<Pair<Boolean, Boolean>> findSaved(String url) {
        return Single.zip(bookmarksRepository.duplicateUrl(url), quickLaunchRepository.duplicateUrl(url), Pair::new);
    }
}
