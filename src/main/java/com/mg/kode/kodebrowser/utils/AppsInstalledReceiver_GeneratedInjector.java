package com.mg.kode.kodebrowser.utils;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AppsInstalledReceiver.class)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface AppsInstalledReceiver_GeneratedInjector {
  void injectAppsInstalledReceiver(AppsInstalledReceiver appsInstalledReceiver);
}
