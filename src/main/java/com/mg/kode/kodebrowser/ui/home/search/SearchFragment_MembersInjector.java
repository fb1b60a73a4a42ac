package com.mg.kode.kodebrowser.ui.home.search;

import dagger.internal.InjectedFieldSignature;

import okhttp3.OkHttpClient;

public final class SearchFragment_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.search.SearchFragment.httpClient")
  public static void injectHttpClient(SearchFragment instance, OkHttpClient httpClient) {
    instance.httpClient = httpClient;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.home.search.SearchFragment.mPresenter")
  public static void injectMPresenter(SearchFragment instance, SearchScreenContract.SearchPresenter<SearchScreenContract.SearchView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
