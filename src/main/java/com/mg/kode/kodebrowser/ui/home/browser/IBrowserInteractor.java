package com.mg.kode.kodebrowser.ui.home.browser;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.iheartradio.m3u8.data.PlaylistData;
import com.mg.kode.kodebrowser.ui.model.Tab;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The void methods give callers no completion or error signal. Tab reads and updates are Rx types,
 * so callers decide which thread runs them.
 */
public interface IBrowserInteractor {

    /**
     * Add History
     */
    void addHistory(String url, String title);

    /**
     * Get Tab By Id
     *
     * @return single instance of tab
     */
    Single<Tab> getTabBy(long id);

    /**
     * Start Download
     */
    void startDownload(String url, String title, String pageUrl);

    /**
     * Start Hls Download
     */
    void startHlsDownload(PlaylistData playlistData, String url, String title);

    /**
     * Update Tab By Id
     */
    Completable updateTab(long tabId);

    /**
     * Update Tab By Id
     */
    Completable updateTab(
            long tabId,
            String title,
            String url,
            Bitmap favicon,
            Bundle outState,
            String userAgent);
}
