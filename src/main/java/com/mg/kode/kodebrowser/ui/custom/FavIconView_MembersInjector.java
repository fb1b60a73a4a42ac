package com.mg.kode.kodebrowser.ui.custom;

import com.mg.kode.kodebrowser.data.network.SiteManifestApi;
import com.mg.kode.kodebrowser.managers.NetworkManager;

import dagger.internal.InjectedFieldSignature;

public final class FavIconView_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.custom.FavIconView.siteManifestApi")
  public static void injectSiteManifestApi(FavIconView instance, SiteManifestApi siteManifestApi) {
    instance.siteManifestApi = siteManifestApi;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.custom.FavIconView.networkManager")
  public static void injectNetworkManager(FavIconView instance, NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }
}
