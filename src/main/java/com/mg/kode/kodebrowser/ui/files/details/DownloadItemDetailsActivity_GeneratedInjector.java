package com.mg.kode.kodebrowser.ui.files.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = DownloadItemDetailsActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DownloadItemDetailsActivity_GeneratedInjector {
  void injectDownloadItemDetailsActivity(DownloadItemDetailsActivity downloadItemDetailsActivity);
}
