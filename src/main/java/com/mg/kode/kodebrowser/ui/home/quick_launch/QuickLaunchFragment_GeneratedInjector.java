package com.mg.kode.kodebrowser.ui.home.quick_launch;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = QuickLaunchFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface QuickLaunchFragment_GeneratedInjector {
  void injectQuickLaunchFragment(QuickLaunchFragment quickLaunchFragment);
}
