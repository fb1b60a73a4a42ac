package com.mg.kode.kodebrowser.ui.history;

import com.mg.kode.kodebrowser.data.HistoriesRepository;
import com.mg.kode.kodebrowser.data.QuickLaunchRepository;
import com.mg.kode.kodebrowser.data.model.UniqueWebPage;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class HistoryInteractor implements IHistoryInteractor {

    private final HistoriesRepository historiesRepository;

    private final QuickLaunchRepository quickLaunchRepository;

    @Inject
    public HistoryInteractor(HistoriesRepository historiesRepository, QuickLaunchRepository quickLaunchRepository) {
        this.historiesRepository = historiesRepository;
        this.quickLaunchRepository = quickLaunchRepository;
    }

    @Override
    public Single<List<UniqueWebPage>> getHistories() {
        return historiesRepository.getAllHistories();
    }

    @Override
    public Completable deleteHistory(UniqueWebPage page) {
        return historiesRepository.deleteHistory(page);
    }

    @Override
    public void saveToQuickLaunch(String title, String url) {
        quickLaunchRepository.addNewQuickLaunch(title, url);
    }

    @Override
    public Single<Boolean> isQuickLaunchAlreadyAdded(String url) {
        return quickLaunchRepository.duplicateUrl(url);
    }
}
