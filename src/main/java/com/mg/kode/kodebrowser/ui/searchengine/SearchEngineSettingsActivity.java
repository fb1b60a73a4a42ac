package com.mg.kode.kodebrowser.ui.searchengine;

import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * Lists the search engines. Nothing opens it: it compiles with what its callers name.
 */
@AndroidEntryPoint
public class SearchEngineSettingsActivity extends Hilt_SearchEngineSettingsActivity implements SearchEngineScreenContract.SearchEngineSettingsView {

    RecyclerView mList;

    @Inject
    SearchEngineScreenContract.SearchEngineSettingsPresenter<SearchEngineScreenContract.SearchEngineSettingsView> mPresenter;
}
