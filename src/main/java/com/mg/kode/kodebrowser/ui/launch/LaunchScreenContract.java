package com.mg.kode.kodebrowser.ui.launch;

import android.content.Context;

import com.mg.kode.kodebrowser.ui.base.BaseContract;

/**
 * The splash screen and the presenter that decides which screen follows it.
 */
public interface LaunchScreenContract {

    interface LaunchView extends BaseContract.View {

        Context getContext();

        void showLoading();

        /**
         * The next screen has been started (or handed to the app lock).
         */
        void onLoadComplete();

        void onError(String message);
    }

    interface LaunchPresenter<V extends LaunchView> extends BaseContract.Presenter<V> {
    }
}
