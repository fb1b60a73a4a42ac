package com.mg.kode.kodebrowser.ui.home.browser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.iheartradio.m3u8.data.PlaylistData;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.data.model.UniqueWebPage;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.download.HlsDownloadManager;
import com.mg.kode.kodebrowser.managers.ResourceProvider;
import com.mg.kode.kodebrowser.service.DownloadService;
import com.mg.kode.kodebrowser.ui.base.BasePresenter;
import com.mg.kode.kodebrowser.ui.common.Event;
import com.mg.kode.kodebrowser.ui.custom.browser.BrowserView;
import com.mg.kode.kodebrowser.ui.model.Tab;
import com.mg.kode.kodebrowser.utils.StringUtils;
import com.mg.kode.kodebrowser.utils.UriUtils;

import dagger.hilt.android.lifecycle.HiltViewModel;
import dagger.hilt.android.qualifiers.ApplicationContext;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import kotlin.Pair;

/**
 * State and events of one tab's browser screen: loads the tab, records its pages and state, and
 * turns the page's long presses and media into prompts.
 */
@HiltViewModel
public class BrowserViewModel extends ViewModel {

    /**
     * The page a tab without an address shows: the quick-launch screen.
     */
    private static final String EMPTY_PAGE_URL = "about:home";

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
    private final CompositeDisposable disposables = new CompositeDisposable();

    private long tabId;
    private String currentUrl = "";
    private String currentTitle = "";
    private boolean isForeground;
    private boolean isMediaDialogOnScreen;
    /**
     * The video or stream the media dialog offers, and the streams of an HLS download to choose.
     */
    private String mediaUrl = "";
    private String hlsUrl;
    private String hlsTitle;
    private List<PlaylistData> hlsStreams = new ArrayList<>();
    /**
     * Set while a download confirmed here is set up, until DownloadService names its new file.
     */
    private boolean isDownloadSettingUp;
    private final BroadcastReceiver downloadSetUpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onDownloadSetUp(intent.getLongExtra(DownloadService.EXTRA_ID, 0));
        }
    };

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
        LocalBroadcastManager.getInstance(context).registerReceiver(downloadSetUpReceiver,
                new IntentFilter(DownloadService.BROADCAST_NEW_DOWNLOAD_PRE_PROCESSING_FINISHED));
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
        this.tabId = tabId;
        disposables.add(browserInteractor.getTabBy(tabId)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
                .subscribe(this::onTabLoaded, this::onFailure));
    }

    /**
     * A tab with a saved session state gets it back; any other loads its url, or the empty page
     * (the quick-launch screen) when it has none.
     */
    private void onTabLoaded(Tab tab) {
        tabChangeEvent.setValue(new Event<>(tab));
        String sessionState = tab.getWebViewState().getString(BrowserView.KEY_SESSION_STATE);
        if (sessionState != null) {
            restoreTabEvent.setValue(new Event<>(sessionState));
        } else {
            loadPageEvent.setValue(new Event<>(StringUtils.isEmptyPageUrl(tab.getUrl()) ? EMPTY_PAGE_URL : tab.getUrl()));
        }
    }

    /**
     * Coming to the foreground marks the tab as the last used one.
     */
    public void onForeground() {
        isForeground = true;
        run(browserInteractor.updateTab(tabId));
    }

    public void onBackground() {
        isForeground = false;
    }

    public void onPageLoaded(String url) {
        currentUrl = url;
        onShowLoadProgressbar.setValue(new Event<>(false));
    }

    public void onPageLoadProgress(int progress) {
        onProgressLoadChanged.setValue(new Event<>(progress));
        onShowLoadProgressbar.setValue(new Event<>(progress < 100));
    }

    public void onReceivedError(int errorCode, String failingUrl) {
        onFailedToLoadContent.setValue(new Event<>(failingUrl));
    }

    public void onTitleReceived(String title) {
        currentTitle = title;
    }

    public void addHistory(String title, String url) {
        browserInteractor.addHistory(url, title);
    }

    /**
     * A page the browser hands on to another app (e.g. a store or mail link).
     */
    public void onExternalPageRequest(String url) {
        tryOpenWithImplicitIntent.setValue(new Event<>(url));
    }

    /**
     * Quick-launch entries may be stored without a scheme ("www.google.com").
     */
    public void onQuickLaunchItemClicked(UniqueWebPage item) {
        idleSearchBarAndLoadUrl.setValue(new Event<>(UriUtils.withScheme(item.getUrl())));
    }

    public void updateTabData(Tab tab) {
        run(browserInteractor.updateTab(tab.getId(), tab.getTitle(), tab.getUrl(), tab.getPreview(),
                tab.getWebViewState(), tab.getUserAgent()));
    }

    public void setMediaDialogOnScreen(boolean isOnScreen) {
        isMediaDialogOnScreen = isOnScreen;
    }

    /**
     * A long press on a page element offers its actions, except on a blocked site, where only the
     * legal notice shows.
     */
    public void onBrowserLongClick(PageElementType type, String url, String value) {
        if (isBlockedSite()) {
            showLegalNotice.setValue(new Event<>(true));
            return;
        }
        switch (type) {
            case IMAGE:
                onImageDownloadPromptEvent.setValue(new Event<>(new Pair<>(url, value)));
                break;
            case VIDEO:
                mediaUrl = url;
                onVideoDownloadPromptEvent.setValue(new Event<>(new VideoObjectData(url, currentTitle, 0,
                        UriUtils.getHostFromUrl(currentUrl), currentUrl)));
                break;
            default:
                onLinkPromptEvent.setValue(new Event<>(new Pair<>(url, value)));
        }
    }

    /**
     * A stream found on a page is offered while the app is in front and no other media dialog is
     * up, unless the page is on a blocked site.
     */
    public void onHlsVideoObjectFound(String pageUrl, String url) {
        if (isForeground && !isMediaDialogOnScreen && !isBlacklisted(remoteConfigManager, pageUrl)) {
            mediaUrl = url;
            onHLSVideoDownloadPromptEvent.setValue(new Event<>(url));
        }
    }

    public void onHlsDownloadConfirmed(int optionNumber) {
        onDownloadStarting();
        browserInteractor.startHlsDownload(hlsStreams.get(optionNumber), hlsUrl, hlsTitle);
    }

    /**
     * Downloads a page's media or link, named after the title when one is given; for an HLS
     * stream, its qualities are offered first.
     */
    public void onDownloadConfirmed(String url, String title) {
        if (!url.contains(".m3u8")) {
            onDownloadStarting();
            browserInteractor.startDownload(url, title, null);
            return;
        }
        disposables.add(readHlsStreams(url, title)
                .subscribe(qualities -> showQualityOptionsEvent.setValue(new Event<>(qualities)), this::onFailure));
    }

    /**
     * The qualities of the streams the HLS playlist at url offers; the streams, url and title are
     * kept for the download of the one chosen (onHlsDownloadConfirmed).
     */
    private Single<ArrayList<String>> readHlsStreams(String url, String title) {
        hlsUrl = url;
        hlsTitle = title;
        return Single.fromCallable(() -> HlsDownloadManager.readStreams(url))
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
                .map(this::onHlsStreamsRead);
    }

    private ArrayList<String> onHlsStreamsRead(List<PlaylistData> streams) {
        hlsStreams = streams;
        ArrayList<String> qualities = new ArrayList<>();
        for (PlaylistData stream : streams) {
            qualities.add(HlsDownloadManager.resolutionOf(stream));
        }
        return qualities;
    }

    /**
     * The spinner shows while the download confirmed is set up.
     */
    private void onDownloadStarting() {
        isDownloadSettingUp = true;
        onShowProgressAnimation.setValue(new Event<>(true));
    }

    /**
     * DownloadService tells that a download is set up, with its new file's id when one was stored:
     * the spinner hides, and the details of the download confirmed here show.
     */
    private void onDownloadSetUp(long fileId) {
        if (!isDownloadSettingUp) {
            return;
        }
        onHideProgressAnimation.setValue(new Event<>(true));
        if (fileId != 0) {
            isDownloadSettingUp = false;
            onShowDownloadScreen.setValue(new Event<>(fileId));
        }
    }

    public void onPlayVideoSelected(String videoUrl, Long startTime) {
        mediaUrl = videoUrl;
        playVideoClickEvent.setValue(new Event<>(new VideoObjectData(videoUrl, currentTitle, startTime,
                UriUtils.getHostFromUrl(currentUrl), currentUrl)));
    }

    /**
     * An HLS stream plays with its qualities, so that the viewer's download can offer them; one
     * whose qualities can't be read plays without.
     */
    public void onPlayConfirmed(String videoUrl, String pageTitle, long startTime, String host, String pageUrl) {
        Single<ArrayList<String>> qualities = videoUrl.contains(".m3u8")
                ? readHlsStreams(videoUrl, pageTitle).onErrorReturnItem(new ArrayList<>()) : Single.just(new ArrayList<>());
        disposables.add(qualities.subscribe(qualityList -> startVideoPlaybackEvent.setValue(new Event<>(
                new PlaybackData(videoUrl, pageTitle, startTime, host, pageUrl, qualityList))), this::onFailure));
    }

    public Tab getCurrentState(String url, String title, Bitmap preview) {
        return new Tab(tabId, title, url, System.currentTimeMillis(), null, preview, new Bundle());
    }

    /**
     * The title to show for a page: its own, else its url; none for the empty page.
     */
    public String getValidTitle(String url, String title) {
        if (!StringUtils.isEmptyPageTitle(title)) {
            return title;
        }
        return StringUtils.isEmptyPageUrl(url) ? "" : url;
    }

    /**
     * The video or stream last found on the page, which the media dialog offers.
     */
    public String getMediaUrl() {
        return mediaUrl;
    }

    public boolean isBlockedSite() {
        return isBlacklisted(remoteConfigManager, currentUrl);
    }

    /**
     * The blacklist rule: the url's second-level domain stands as a word in the remote-config
     * blacklist, e.g. "https://m.youtube.com/x" against "youtube.com".
     */
    public static boolean isBlacklisted(IRemoteConfigManager remoteConfigManager, String url) {
        return Pattern.compile(StringUtils.getWordPatternFromSecondLevelDomain(url))
                .matcher(remoteConfigManager.getBlackList()).find();
    }

    private void run(Completable completable) {
        disposables.add(completable.subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainThread())
                .subscribe(() -> {
                }, this::onFailure));
    }

    private void onFailure(Throwable throwable) {
        onErrorEvent.setValue(new Event<>(throwable.getMessage()));
    }

    @Override
    protected void onCleared() {
        disposables.clear();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(downloadSetUpReceiver);
    }
}
