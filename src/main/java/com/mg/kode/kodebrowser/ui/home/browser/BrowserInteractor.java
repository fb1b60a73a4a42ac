/*
 * Implements IBrowserInteractor by handing browser actions to the repositories and
 * DownloadService. History entries and tab lookups go to the repositories, with each loaded tab
 * turned into a view model by TabViewModelConverter. Downloads are started through DownloadService
 * with the injected application context. Tab updates stamp the current time in milliseconds, and
 * the full form also compresses the favicon and turns the saved-state Bundle into bytes before
 * storage.
 */
package com.mg.kode.kodebrowser.ui.home.browser;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.iheartradio.m3u8.data.PlaylistData;
import com.iheartradio.m3u8.data.Resolution;
import com.mg.kode.kodebrowser.data.HistoriesRepository;
import com.mg.kode.kodebrowser.data.TabsRepository;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.service.DownloadService;
import com.mg.kode.kodebrowser.ui.model.Tab;
import com.mg.kode.kodebrowser.ui.model.converter.TabViewModelConverter;
import com.mg.kode.kodebrowser.utils.ImageUtils;
import com.mg.kode.kodebrowser.utils.ParcelUtils;

import dagger.hilt.android.qualifiers.ApplicationContext;

import io.reactivex.Completable;
import io.reactivex.Single;

public class BrowserInteractor implements IBrowserInteractor {
    private HistoriesRepository mHistoriesRepository;
    private TabsRepository mTabsRepository;
    private Context mContext;
    private IRemoteConfigManager remoteConfigManager;

    /**
     * The context is qualified as the application context, so starting downloads does not depend
     * on any activity.
     */
    public BrowserInteractor(
            @ApplicationContext Context context,
            TabsRepository tabsRepository,
            HistoriesRepository historiesRepository,
            IRemoteConfigManager remoteConfigManager) {
        mContext = context;
        mTabsRepository = tabsRepository;
        mHistoriesRepository = historiesRepository;
        this.remoteConfigManager = remoteConfigManager;
    }

    @Override
    public void addHistory(String url, String title) {
        mHistoriesRepository.addHistory(url, title);
    }

    @Override
    public Single<Tab> getTabBy(long id) {
        return mTabsRepository.getTabBy(id).map(TabViewModelConverter::toViewModel);
    }

    @Override
    public void startDownload(String url, String title, String pageUrl) {
        DownloadService.startDownload(mContext, url, title, pageUrl);
    }

    @Override
    public void startHlsDownload(PlaylistData playlistData, String url, String title) {
        // Only the stream resolution, the playlist's URL and the title reach the service. The
        // resolution is sent as "WIDTHxHEIGHT", so 1280 by 720 becomes "1280x720".
        Resolution resolution = playlistData.getStreamInfo().getResolution();
        DownloadService.startHlsDownload(
                mContext,
                url,
                resolution.width + "x" + resolution.height,
                title
                );
    }

    /**
     * Refreshes only the tab's timestamp, leaving its content unchanged.
     */
    @Override
    public Completable updateTab(long tabId) {
        return mTabsRepository.updateTab(tabId, System.currentTimeMillis());
    }

    @Override
    public Completable updateTab(
            long tabId, String title, String url, Bitmap favicon, Bundle outState, String userAgent) {
        // Stores the favicon as JPEG via ImageUtils.compress with the values 50 and 0.5f, and
        // stores the saved state as bytes from ParcelUtils.toBytes.
        return mTabsRepository.updateTab(tabId, title, url, System.currentTimeMillis(),
                ImageUtils.compress(favicon, Bitmap.CompressFormat.JPEG, 50, 0.5f), ParcelUtils.toBytes(outState), userAgent);
    }
}
