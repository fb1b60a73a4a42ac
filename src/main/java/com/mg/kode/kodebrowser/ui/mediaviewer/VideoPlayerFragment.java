package com.mg.kode.kodebrowser.ui.mediaviewer;

import com.mg.kode.kodebrowser.managers.AnalyticsManager;
import com.mg.kode.kodebrowser.ui.base.BaseFragment;

import javax.inject.Inject;

/**
 * Plays a video in the media viewer (the media viewer issue fills it).
 */
public abstract class VideoPlayerFragment extends BaseFragment {

    @Inject
    AnalyticsManager analyticsManager;
}
