package com.mg.kode.kodebrowser.ui.settings.passcode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PassCodeActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PassCodeActivity_GeneratedInjector {
  void injectPassCodeActivity(PassCodeActivity passCodeActivity);
}
