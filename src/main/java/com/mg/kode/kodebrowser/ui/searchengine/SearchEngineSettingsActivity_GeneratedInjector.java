package com.mg.kode.kodebrowser.ui.searchengine;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SearchEngineSettingsActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SearchEngineSettingsActivity_GeneratedInjector {
  void injectSearchEngineSettingsActivity(SearchEngineSettingsActivity searchEngineSettingsActivity);
}
