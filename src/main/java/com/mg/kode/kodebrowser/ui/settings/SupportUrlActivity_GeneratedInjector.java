package com.mg.kode.kodebrowser.ui.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SupportUrlActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SupportUrlActivity_GeneratedInjector {
  void injectSupportUrlActivity(SupportUrlActivity supportUrlActivity);
}
