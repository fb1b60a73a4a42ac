package com.mg.kode.kodebrowser.ui.home.news_feed_section;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = NewsFeedHolderFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NewsFeedHolderFragment_GeneratedInjector {
  void injectNewsFeedHolderFragment(NewsFeedHolderFragment newsFeedHolderFragment);
}
