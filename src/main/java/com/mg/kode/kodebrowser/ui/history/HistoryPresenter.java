package com.mg.kode.kodebrowser.ui.history;

import com.mg.kode.kodebrowser.data.model.UniqueWebPage;
import com.mg.kode.kodebrowser.ui.base.BaseContract;
import com.mg.kode.kodebrowser.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The history screen's presenter: loads the visited pages (newest first), deletes one, and adds one
 * to quick launch unless its url is there already. Repository work runs on io; results reach the
 * view on the main thread, only while one is attached.
 */
public class HistoryPresenter extends BasePresenter<HistoryPresenter.View> {

    public interface View extends BaseContract.View {

        void showHistories(List<UniqueWebPage> histories);

        void showQuickLaunchAdded(boolean duplicated);
    }

    private final IHistoryInteractor interactor;

    @Inject
    public HistoryPresenter(IHistoryInteractor interactor) {
        this.interactor = interactor;
    }

    public void loadData() {
        interactor.getHistories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(histories -> {
                    if (isViewAttached()) getView().showHistories(histories);
                }, error -> Timber.e(error, "Error loading history"));
    }

    public void deleteHistory(UniqueWebPage page) {
        interactor.deleteHistory(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loadData, error -> Timber.e(error, "Error deleting history"));
    }

    public void addToQuickLaunch(UniqueWebPage page) {
        interactor.isQuickLaunchAlreadyAdded(page.getUrl())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(duplicated -> {
                    if (!duplicated) interactor.saveToQuickLaunch(page.getTitle(), page.getUrl());
                    if (isViewAttached()) getView().showQuickLaunchAdded(duplicated);
                }, error -> Timber.e(error, "Error checking quick launch"));
    }
}
