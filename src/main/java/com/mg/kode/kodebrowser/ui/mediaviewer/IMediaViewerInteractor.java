package com.mg.kode.kodebrowser.ui.mediaviewer;

/**
 * The media viewer's file operations.
 */
public interface IMediaViewerInteractor {
}
