package com.mg.kode.kodebrowser.ui.home.browser.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ImageFoundDialog.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ImageFoundDialog_GeneratedInjector {
  void injectImageFoundDialog(ImageFoundDialog imageFoundDialog);
}
