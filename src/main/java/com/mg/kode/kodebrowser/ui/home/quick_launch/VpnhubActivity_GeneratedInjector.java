package com.mg.kode.kodebrowser.ui.home.quick_launch;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = VpnhubActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface VpnhubActivity_GeneratedInjector {
  void injectVpnhubActivity(VpnhubActivity vpnhubActivity);
}
