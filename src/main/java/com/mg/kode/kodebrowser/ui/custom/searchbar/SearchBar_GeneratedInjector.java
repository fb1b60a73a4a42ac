package com.mg.kode.kodebrowser.ui.custom.searchbar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SearchBar.class)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface SearchBar_GeneratedInjector {
  void injectSearchBar(SearchBar searchBar);
}
