package com.mg.kode.kodebrowser.ui.history;

import javax.inject.Inject;

public class HistoryPresenter {

    private final IHistoryInteractor interactor;

    @Inject
    public HistoryPresenter(IHistoryInteractor interactor) {
        this.interactor = interactor;
    }
}
