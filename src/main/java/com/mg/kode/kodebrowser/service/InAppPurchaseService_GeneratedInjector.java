package com.mg.kode.kodebrowser.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = InAppPurchaseService.class)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface InAppPurchaseService_GeneratedInjector {
  void injectInAppPurchaseService(InAppPurchaseService inAppPurchaseService);
}
