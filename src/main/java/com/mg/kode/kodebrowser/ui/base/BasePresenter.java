package com.mg.kode.kodebrowser.ui.base;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the attached view between onAttach and onDetach; getView() is null outside that span.
 */
public class BasePresenter<V extends BaseContract.View> implements BaseContract.Presenter<V> {

    private V view;

    @Override
    public void onAttach(V view) {
        this.view = view;
    }

    @Override
    public void onDetach() {
        view = null;
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * The schedulers presenters subscribe and observe on: background work on io(), results on the
     * Android main thread.
     */
    public static class SchedulersProvider {

        public Scheduler io() {
            return Schedulers.io();
        }

        public Scheduler mainThread() {
            return AndroidSchedulers.mainThread();
        }
    }
}
