package com.mg.kode.kodebrowser.ui.store;

import com.mg.kode.kodebrowser.data.local.IPreferenceManager;

import dagger.internal.InjectedFieldSignature;

public final class SubscriptionExpiredActivity_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.store.SubscriptionExpiredActivity.preferenceManager")
  public static void injectPreferenceManager(SubscriptionExpiredActivity instance, IPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
