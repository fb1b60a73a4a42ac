package com.mg.kode.kodebrowser.ui.home.tabs;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.ui.model.Tab;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Opens, lists and closes the tabs for the tabs screen: the work runs in the background, one step
 * at a time in the order asked, so the results come back on the main thread in that order too (a
 * list read before a close never shows after the list read after it).
 */
public class TabsPresenter {

    private final IPreferenceManager preferenceManager;

    private final ITabsInteractor interactor;

    private final FirebaseAnalytics firebaseAnalytics;

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public TabsPresenter(IPreferenceManager preferenceManager, ITabsInteractor interactor,
                         FirebaseAnalytics firebaseAnalytics) {
        this.preferenceManager = preferenceManager;
        this.interactor = interactor;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    public void loadTabs(Consumer<List<Tab>> onLoaded) {
        run(interactor.getAllTabs(), onLoaded);
    }

    public void openTab(String url, Consumer<Long> onOpened) {
        run(interactor.openTab(url), onOpened);
    }

    public void closeTab(long tabId, Action onClosed) {
        run(interactor.closeTab(tabId), onClosed);
    }

    public void closeAllTabs(Action onClosed) {
        firebaseAnalytics.logEvent("kode_tabs_closeAll", null);
        run(interactor.closeAllTabs(), onClosed);
    }

    public void onDetach() {
        disposables.clear();
    }

    private <T> void run(Single<T> single, Consumer<T> onSuccess) {
        disposables.add(single.subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, Timber::e));
    }

    private void run(Completable completable, Action onComplete) {
        disposables.add(completable.subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onComplete, Timber::e));
    }
}
