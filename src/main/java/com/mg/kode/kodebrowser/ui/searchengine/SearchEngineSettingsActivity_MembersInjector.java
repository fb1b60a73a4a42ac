package com.mg.kode.kodebrowser.ui.searchengine;

import dagger.internal.InjectedFieldSignature;

public final class SearchEngineSettingsActivity_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.searchengine.SearchEngineSettingsActivity.mPresenter")
  public static void injectMPresenter(SearchEngineSettingsActivity instance, SearchEngineScreenContract.SearchEngineSettingsPresenter<SearchEngineScreenContract.SearchEngineSettingsView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
