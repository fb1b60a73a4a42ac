package com.mg.kode.kodebrowser.ui.home.tabs;

import com.mg.kode.kodebrowser.data.BookmarksRepository;
import com.mg.kode.kodebrowser.data.QuickLaunchRepository;
import com.mg.kode.kodebrowser.data.TabsRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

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
    public Completable closeAllTabs() {
        return tabsRepository.closeAllTabs();
    }
}
