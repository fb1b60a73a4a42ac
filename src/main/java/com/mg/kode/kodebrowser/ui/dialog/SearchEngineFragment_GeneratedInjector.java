package com.mg.kode.kodebrowser.ui.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SearchEngineFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchEngineFragment_GeneratedInjector {
  void injectSearchEngineFragment(SearchEngineFragment searchEngineFragment);
}
