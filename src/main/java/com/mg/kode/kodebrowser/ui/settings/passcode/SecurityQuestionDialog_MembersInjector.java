package com.mg.kode.kodebrowser.ui.settings.passcode;

import com.mg.kode.kodebrowser.managers.AbstractAppLock;
import com.mg.kode.kodebrowser.managers.ResourceProvider;

import dagger.internal.InjectedFieldSignature;

public final class SecurityQuestionDialog_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.settings.passcode.SecurityQuestionDialog.appLock")
  public static void injectAppLock(SecurityQuestionDialog instance, AbstractAppLock appLock) {
    instance.appLock = appLock;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.settings.passcode.SecurityQuestionDialog.resourceProvider")
  public static void injectResourceProvider(SecurityQuestionDialog instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
