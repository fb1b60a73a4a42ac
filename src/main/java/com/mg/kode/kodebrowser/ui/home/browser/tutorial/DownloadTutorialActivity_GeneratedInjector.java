package com.mg.kode.kodebrowser.ui.home.browser.tutorial;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = DownloadTutorialActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DownloadTutorialActivity_GeneratedInjector {
  void injectDownloadTutorialActivity(DownloadTutorialActivity downloadTutorialActivity);
}
