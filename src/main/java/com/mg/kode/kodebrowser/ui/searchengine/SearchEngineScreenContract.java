package com.mg.kode.kodebrowser.ui.searchengine;

import com.mg.kode.kodebrowser.ui.base.BaseContract;

/**
 * The search engine settings screen and its presenter.
 */
public interface SearchEngineScreenContract {

    interface SearchEngineSettingsView extends BaseContract.View {
    }

    interface SearchEngineSettingsPresenter<V extends SearchEngineSettingsView> extends BaseContract.Presenter<V> {
    }
}
