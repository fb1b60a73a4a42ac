package com.mg.kode.kodebrowser.ui.home.bookmarks;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = EditBookmarkDialogFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EditBookmarkDialogFragment_GeneratedInjector {
  void injectEditBookmarkDialogFragment(EditBookmarkDialogFragment editBookmarkDialogFragment);
}
