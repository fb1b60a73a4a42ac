package com.mg.kode.kodebrowser.ui.file_system;

/**
 * Loads the downloaded media files the media viewer shows.
 */
public interface ILoadMediaInteractor {
}
