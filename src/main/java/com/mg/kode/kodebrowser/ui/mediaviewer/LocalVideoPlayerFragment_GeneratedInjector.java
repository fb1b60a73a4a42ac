package com.mg.kode.kodebrowser.ui.mediaviewer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LocalVideoPlayerFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LocalVideoPlayerFragment_GeneratedInjector {
  void injectLocalVideoPlayerFragment(LocalVideoPlayerFragment localVideoPlayerFragment);
}
