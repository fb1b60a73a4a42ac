package com.mg.kode.kodebrowser.ui.history;

import com.mg.kode.kodebrowser.data.HistoriesRepository;
import com.mg.kode.kodebrowser.data.QuickLaunchRepository;

import javax.inject.Inject;

public class HistoryInteractor implements IHistoryInteractor {

    private final HistoriesRepository historiesRepository;

    private final QuickLaunchRepository quickLaunchRepository;

    @Inject
    public HistoryInteractor(HistoriesRepository historiesRepository, QuickLaunchRepository quickLaunchRepository) {
        this.historiesRepository = historiesRepository;
        this.quickLaunchRepository = quickLaunchRepository;
    }
}
