package com.mg.kode.kodebrowser.ui.searchengine;

import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * Lists the search engines. Opened by no line of the first commit: it compiles with what its callers name and is not a job.
 */
@AndroidEntryPoint
public class SearchEngineSettingsActivity extends Hilt_SearchEngineSettingsActivity implements SearchEngineScreenContract.SearchEngineSettingsView {

    RecyclerView mList;

    @Inject
    SearchEngineScreenContract.SearchEngineSettingsPresenter<SearchEngineScreenContract.SearchEngineSettingsView> mPresenter;
}
