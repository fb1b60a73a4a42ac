package com.mg.kode.kodebrowser.ui.mediaviewer;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.managers.AnalyticsManager;
import com.mg.kode.kodebrowser.ui.base.BaseFragment;

import javax.inject.Inject;

/**
 * Plays a video in the media viewer with the platform's VideoView and its media controls. It plays
 * while resumed (the viewer's pager resumes the page shown only) and goes on from where it paused.
 */
public abstract class VideoPlayerFragment extends BaseFragment {

    private static final String STATE_POSITION = "position";

    @Inject
    AnalyticsManager analyticsManager;

    private VideoView videoView;
    private int position;

    /**
     * The video: a stored file or a page's stream.
     */
    protected abstract Uri getVideoUri();

    /**
     * Where playback starts, in milliseconds.
     */
    protected abstract int getStartPosition();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = savedInstanceState == null ? getStartPosition() : savedInstanceState.getInt(STATE_POSITION);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_player, container, false);
        videoView = view.findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(requireContext()));
        videoView.setVideoURI(getVideoUri());
        videoView.setOnErrorListener((player, what, extra) -> {
            onError(getString(R.string.video_playback_error));
            return true;
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.seekTo(position);
        videoView.start();
    }

    @Override
    public void onPause() {
        position = videoView.getCurrentPosition();
        videoView.pause();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_POSITION, position);
    }
}
