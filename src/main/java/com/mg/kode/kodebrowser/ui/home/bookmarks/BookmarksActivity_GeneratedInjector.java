package com.mg.kode.kodebrowser.ui.home.bookmarks;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = BookmarksActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BookmarksActivity_GeneratedInjector {
  void injectBookmarksActivity(BookmarksActivity bookmarksActivity);
}
