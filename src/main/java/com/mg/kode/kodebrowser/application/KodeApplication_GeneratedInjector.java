package com.mg.kode.kodebrowser.application;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = KodeApplication.class)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface KodeApplication_GeneratedInjector {
  void injectKodeApplication(KodeApplication kodeApplication);
}
