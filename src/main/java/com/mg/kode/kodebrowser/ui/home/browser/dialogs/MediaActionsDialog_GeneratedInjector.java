package com.mg.kode.kodebrowser.ui.home.browser.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MediaActionsDialog.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MediaActionsDialog_GeneratedInjector {
  void injectMediaActionsDialog(MediaActionsDialog mediaActionsDialog);
}
