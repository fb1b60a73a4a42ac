package com.mg.kode.kodebrowser.ui.settings.passcode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SecurityQuestionDialog.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SecurityQuestionDialog_GeneratedInjector {
  void injectSecurityQuestionDialog(SecurityQuestionDialog securityQuestionDialog);
}
