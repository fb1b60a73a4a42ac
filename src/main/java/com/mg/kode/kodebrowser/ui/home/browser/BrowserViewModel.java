package com.mg.kode.kodebrowser.ui.home.browser;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.data.model.UniqueWebPage;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.ResourceProvider;
import com.mg.kode.kodebrowser.ui.base.BasePresenter;
import com.mg.kode.kodebrowser.ui.common.Event;
import com.mg.kode.kodebrowser.ui.model.Tab;

import dagger.hilt.android.lifecycle.HiltViewModel;
import dagger.hilt.android.qualifiers.ApplicationContext;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

/**
 * State and events of one tab's browser screen (the browse issue fills it).
 */
@HiltViewModel
public class BrowserViewModel extends ViewModel {

    /**
     * A video found on a page, as the play prompt shows it.
     */
    public static class VideoObjectData {
        private final String videoUrl;
        private final String pageTitle;
        private final long startTime;
        private final String host;
        private final String pageUrl;

        public VideoObjectData(String videoUrl, String pageTitle, long startTime, String host, String pageUrl) {
            this.videoUrl = videoUrl;
            this.pageTitle = pageTitle;
            this.startTime = startTime;
            this.host = host;
            this.pageUrl = pageUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getPageTitle() {
            return pageTitle;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getHost() {
            return host;
        }

        public String getPageUrl() {
            return pageUrl;
        }
    }

    /**
     * A video to play in the media viewer, with its stream qualities.
     */
    public static class PlaybackData extends VideoObjectData {
        private final ArrayList<String> qualityList;

        public PlaybackData(String source, String title, long startTime, String host, String pageUrl,
                            ArrayList<String> qualityList) {
            super(source, title, startTime, host, pageUrl);
            this.qualityList = qualityList;
        }

        public String getSource() {
            return getVideoUrl();
        }

        public String getTitle() {
            return getPageTitle();
        }

        public ArrayList<String> getQualityList() {
            return qualityList;
        }
    }

    private final MutableLiveData<Event<VideoObjectData>> playVideoClickEvent = new MutableLiveData<>();

    private final MutableLiveData<Event<String>> restoreTabEvent = new MutableLiveData<>();

    private final MutableLiveData<Event<String>> loadPageEvent = new MutableLiveData<>();

    private final MutableLiveData<Event<Tab>> tabChangeEvent = new MutableLiveData<>();

    private final MutableLiveData<Event<VideoObjectData>> onVideoDownloadPromptEvent = new MutableLiveData<>();

    private final MutableLiveData<Event<String>> onHLSVideoDownloadPromptEvent = new MutableLiveData<>();

    private final MutableLiveData<Event<Pair<String, String>>> onImageDownloadPromptEvent = new MutableLiveData<>();

    private final MutableLiveData<Event<Pair<String, String>>> onLinkPromptEvent = new MutableLiveData<>();

    private final MutableLiveData<Event<Boolean>> onShowProgressAnimation = new MutableLiveData<>();

    private final MutableLiveData<Event<Boolean>> showLegalNotice = new MutableLiveData<>();

    private final MutableLiveData<Event<Boolean>> onHideProgressAnimation = new MutableLiveData<>();

    private final MutableLiveData<Event<String>> onErrorEvent = new MutableLiveData<>();

    private final MutableLiveData<Event<PlaybackData>> startVideoPlaybackEvent = new MutableLiveData<>();

    private final MutableLiveData<Event<List<String>>> showQualityOptionsEvent = new MutableLiveData<>();

    private final MutableLiveData<Event<String>> idleSearchBarAndLoadUrl = new MutableLiveData<>();

    private final MutableLiveData<Event<String>> tryOpenWithImplicitIntent = new MutableLiveData<>();

    private final MutableLiveData<Event<String>> onFailedToLoadContent = new MutableLiveData<>();

    private final MutableLiveData<Event<Long>> onShowDownloadScreen = new MutableLiveData<>();

    private final MutableLiveData<Event<Integer>> onProgressLoadChanged = new MutableLiveData<>();

    private final MutableLiveData<Event<Boolean>> onShowLoadProgressbar = new MutableLiveData<>();

    private final Context context;
    private final IBrowserInteractor browserInteractor;
    private final BasePresenter.SchedulersProvider schedulersProvider;
    private final ResourceProvider resourceProvider;
    private final IPreferenceManager preferenceManager;
    private final FirebaseAnalytics firebaseAnalytics;
    private final IRemoteConfigManager remoteConfigManager;

    @Inject
    public BrowserViewModel(@ApplicationContext Context context, IBrowserInteractor browserInteractor,
                            BasePresenter.SchedulersProvider schedulersProvider, ResourceProvider resourceProvider,
                            IPreferenceManager preferenceManager, FirebaseAnalytics firebaseAnalytics,
                            IRemoteConfigManager remoteConfigManager) {
        this.context = context;
        this.browserInteractor = browserInteractor;
        this.schedulersProvider = schedulersProvider;
        this.resourceProvider = resourceProvider;
        this.preferenceManager = preferenceManager;
        this.firebaseAnalytics = firebaseAnalytics;
        this.remoteConfigManager = remoteConfigManager;
    }

    public LiveData<Event<VideoObjectData>> getPlayVideoClickEvent() {
        return playVideoClickEvent;
    }

    public LiveData<Event<String>> getRestoreTabEvent() {
        return restoreTabEvent;
    }

    public LiveData<Event<String>> getLoadPageEvent() {
        return loadPageEvent;
    }

    public LiveData<Event<Tab>> getTabChangeEvent() {
        return tabChangeEvent;
    }

    public LiveData<Event<VideoObjectData>> getOnVideoDownloadPromptEvent() {
        return onVideoDownloadPromptEvent;
    }

    public LiveData<Event<String>> getOnHLSVideoDownloadPromptEvent() {
        return onHLSVideoDownloadPromptEvent;
    }

    public LiveData<Event<Pair<String, String>>> getOnImageDownloadPromptEvent() {
        return onImageDownloadPromptEvent;
    }

    public LiveData<Event<Pair<String, String>>> getOnLinkPromptEvent() {
        return onLinkPromptEvent;
    }

    public LiveData<Event<Boolean>> getOnShowProgressAnimation() {
        return onShowProgressAnimation;
    }

    public LiveData<Event<Boolean>> getShowLegalNotice() {
        return showLegalNotice;
    }

    public LiveData<Event<Boolean>> getOnHideProgressAnimation() {
        return onHideProgressAnimation;
    }

    public LiveData<Event<String>> getOnErrorEvent() {
        return onErrorEvent;
    }

    public LiveData<Event<PlaybackData>> getStartVideoPlaybackEvent() {
        return startVideoPlaybackEvent;
    }

    public LiveData<Event<List<String>>> getShowQualityOptionsEvent() {
        return showQualityOptionsEvent;
    }

    public LiveData<Event<String>> getIdleSearchBarAndLoadUrl() {
        return idleSearchBarAndLoadUrl;
    }

    public LiveData<Event<String>> getTryOpenWithImplicitIntent() {
        return tryOpenWithImplicitIntent;
    }

    public LiveData<Event<String>> getOnFailedToLoadContent() {
        return onFailedToLoadContent;
    }

    public LiveData<Event<Long>> getOnShowDownloadScreen() {
        return onShowDownloadScreen;
    }

    public LiveData<Event<Integer>> getOnProgressLoadChanged() {
        return onProgressLoadChanged;
    }

    public LiveData<Event<Boolean>> getOnShowLoadProgressbar() {
        return onShowLoadProgressbar;
    }

    public void loadTab(long tabId) {
    }

    public void onForeground() {
    }

    public void onBackground() {
    }

    public void onPageLoaded(String url) {
    }

    public void onPageLoadProgress(int progress) {
    }

    public void onReceivedError(int errorCode, String failingUrl) {
    }

    public void onTitleReceived(String title) {
    }

    public void addHistory(String title, String url) {
    }

    public void onExternalPageRequest(String url) {
    }

    public void onQuickLaunchItemClicked(UniqueWebPage item) {
    }

    public void updateTabData(Tab tab) {
    }

    public void setMediaDialogOnScreen(boolean isOnScreen) {
    }

    public void onBrowserLongClick(PageElementType type, String url, String value) {
    }

    public void onHlsVideoObjectFound(String pageUrl, String url) {
    }

    public void onHlsDownloadConfirmed(int optionNumber) {
    }

    /**
     * Downloads a page's media or link, named after the title when one is given.
     */
    public void onDownloadConfirmed(String url, String title) {
        browserInteractor.startDownload(url, title, null);
    }

    public void onPlayVideoSelected(String videoUrl, Long startTime) {
    }

    public void onPlayConfirmed(String videoUrl, String pageTitle, long startTime, String host, String pageUrl) {
    }

    public Tab getCurrentState(String url, String title, Bitmap preview) {
        return new Tab(0, title, url, System.currentTimeMillis(), null, preview, new Bundle());
    }

    public String getValidTitle(String url, String title) {
        return title;
    }

    public String getCurrentUrl() {
        return "";
    }

    public boolean isBlockedSite() {
        return false;
    }
}
