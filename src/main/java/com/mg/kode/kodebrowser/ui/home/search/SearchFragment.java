package com.mg.kode.kodebrowser.ui.home.search;

import com.mg.kode.kodebrowser.ui.base.BaseFragment;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

/**
 * A search screen named by the Dagger component only: nothing opens it.
 */
public class SearchFragment extends BaseFragment implements SearchScreenContract.SearchView {

    @Inject
    OkHttpClient httpClient;
    @Inject
    SearchScreenContract.SearchPresenter<SearchScreenContract.SearchView> mPresenter;
}
