package com.mg.kode.kodebrowser.ui.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = GdprKodeActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GdprKodeActivity_GeneratedInjector {
  void injectGdprKodeActivity(GdprKodeActivity gdprKodeActivity);
}
