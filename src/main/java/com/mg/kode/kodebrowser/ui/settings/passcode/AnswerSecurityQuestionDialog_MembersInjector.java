package com.mg.kode.kodebrowser.ui.settings.passcode;

import com.mg.kode.kodebrowser.managers.AbstractAppLock;
import com.mg.kode.kodebrowser.managers.ResourceProvider;

import dagger.internal.InjectedFieldSignature;

public final class AnswerSecurityQuestionDialog_MembersInjector {
  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.settings.passcode.AnswerSecurityQuestionDialog.appLock")
  public static void injectAppLock(AnswerSecurityQuestionDialog instance, AbstractAppLock appLock) {
    instance.appLock = appLock;
  }

  @InjectedFieldSignature("com.mg.kode.kodebrowser.ui.settings.passcode.AnswerSecurityQuestionDialog.resourceProvider")
  public static void injectResourceProvider(AnswerSecurityQuestionDialog instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
