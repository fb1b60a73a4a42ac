package com.mg.kode.kodebrowser.ui.files;

import com.mg.kode.kodebrowser.managers.KodeUserManager;
import com.mg.kode.kodebrowser.utils.StorageHelper;

import dagger.internal.InjectedFieldSignature;

public final class FilesActivity_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.files.FilesActivity.userManager")
  public static void injectKodeUserManager(FilesActivity instance, KodeUserManager userManager) {
    instance.userManager = userManager;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.files.FilesActivity.storageHelper")
  public static void injectStorageHelper(FilesActivity instance, StorageHelper storageHelper) {
    instance.storageHelper = storageHelper;
  }
}
