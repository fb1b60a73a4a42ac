package com.mg.kode.kodebrowser.ui.mediaviewer;

import android.net.Uri;
import android.os.Bundle;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Plays the video its arguments name: a downloaded file, or the stream of a page's video.
 */
@AndroidEntryPoint
public class LocalVideoPlayerFragment extends Hilt_LocalVideoPlayerFragment {

    private static final String ARG_URI = "uri";
    private static final String ARG_START_TIME = "start_time";

    public static LocalVideoPlayerFragment createInstance(Uri uri, long startTime) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_URI, uri);
        args.putLong(ARG_START_TIME, startTime);
        LocalVideoPlayerFragment fragment = new LocalVideoPlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Uri getVideoUri() {
        return requireArguments().getParcelable(ARG_URI);
    }

    @Override
    protected int getStartPosition() {
        return (int) requireArguments().getLong(ARG_START_TIME);
    }
}
