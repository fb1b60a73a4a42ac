package com.mg.kode.kodebrowser.ui.home.quick_launch;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = KodePremiumActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface KodePremiumActivity_GeneratedInjector {
  void injectKodePremiumActivity(KodePremiumActivity kodePremiumActivity);
}
