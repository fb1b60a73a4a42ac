package com.mg.kode.kodebrowser.ui.home.quick_launch;

import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import timber.log.Timber;

public class QuickLaunchPresenter<V extends QuickLaunchSectionContract.QuickLaunchView> extends BasePresenter<V> implements QuickLaunchSectionContract.QuickLaunchPresenter<V> {

    @Inject
    IPreferenceManager preferenceManager;

    private final IQuickLaunchInteractor interactor;

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public QuickLaunchPresenter(IQuickLaunchInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void loadQuickLaunches() {
        disposables.add(interactor.getQuickLaunches()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(quickLaunches -> {
                    if (isViewAttached()) {
                        getView().showQuickLaunches(quickLaunches);
                    }
                }, Timber::e));
    }

    @Override
    public void onDetach() {
        disposables.clear();
        super.onDetach();
    }
}
