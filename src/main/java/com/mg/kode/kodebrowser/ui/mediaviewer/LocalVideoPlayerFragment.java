package com.mg.kode.kodebrowser.ui.mediaviewer;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Plays a downloaded video (the media viewer issue fills it).
 */
@AndroidEntryPoint
public class LocalVideoPlayerFragment extends Hilt_LocalVideoPlayerFragment {
}
