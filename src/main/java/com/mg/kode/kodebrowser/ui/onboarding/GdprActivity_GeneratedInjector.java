package com.mg.kode.kodebrowser.ui.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = GdprActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GdprActivity_GeneratedInjector {
  void injectGdprActivity(GdprActivity gdprActivity);
}
