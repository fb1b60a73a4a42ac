package com.mg.kode.kodebrowser.ui.files;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = FileListFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FileListFragment_GeneratedInjector {
  void injectFileListFragment(FileListFragment fileListFragment);
}
