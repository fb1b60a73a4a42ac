package com.mg.kode.kodebrowser.ui.files;

import com.mg.kode.kodebrowser.data.KodefileRepository;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.KodeUserManager;

import dagger.internal.InjectedFieldSignature;

import okhttp3.OkHttpClient;

public final class FileListFragment_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.files.FileListFragment.repository")
  public static void injectKodeFileRepository(FileListFragment instance, KodefileRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.files.FileListFragment.downloadInteractor")
  public static void injectDownloadInteractor(FileListFragment instance, IDownloadInteractor downloadInteractor) {
    instance.downloadInteractor = downloadInteractor;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.files.FileListFragment.preferenceManager")
  public static void injectPreferenceManager(FileListFragment instance, IPreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.files.FileListFragment.okHttpClient")
  public static void injectOkHttpClient(FileListFragment instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.files.FileListFragment.remoteConfigManager")
  public static void injectRemoteConfigManager(FileListFragment instance, IRemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.files.FileListFragment.userManager")
  public static void injectKodeUserManager(FileListFragment instance, KodeUserManager userManager) {
    instance.userManager = userManager;
  }
}
