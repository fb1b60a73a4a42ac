package com.mg.kode.kodebrowser.ui.dialog;

import android.content.SharedPreferences;

import dagger.internal.InjectedFieldSignature;

public final class SearchEngineFragment_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.dialog.SearchEngineFragment.sharedPreferences")
  public static void injectPreferences(SearchEngineFragment instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
