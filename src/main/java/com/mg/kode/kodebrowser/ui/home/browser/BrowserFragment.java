/*
 * Runs one browser tab: a Gecko-backed BrowserView inside a container, a quick-launch child
 * fragment for the home page, and an error layout with a retry action. Page callbacks from the
 * BrowserView go into BrowserViewModel and TabsViewModel. The view model answers through LiveData
 * of Event objects, which the handle* methods consume and then act on. A SearchBar attached by
 * bindWith is held weakly and refreshed as pages start, finish and get titles; most accesses first
 * check isBoundSearchBar. The view is inflated once and reused, and tab state plus a screenshot
 * preview are stored on pause and when the session state changes.
 */
package com.mg.kode.kodebrowser.ui.home.browser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Strings;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.R;
import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.data.model.UniqueWebPage;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.ui.common.Event;
import com.mg.kode.kodebrowser.ui.custom.browser.BrowserView;
import com.mg.kode.kodebrowser.ui.custom.browser.GeckoBrowser;
import com.mg.kode.kodebrowser.ui.custom.searchbar.LinkActionsDialog;
import com.mg.kode.kodebrowser.ui.custom.searchbar.SearchBar;
import com.mg.kode.kodebrowser.ui.dialog.FullscreenSpinnerProgress;
import com.mg.kode.kodebrowser.ui.dialog.SearchEngineFragment;
import com.mg.kode.kodebrowser.ui.files.details.DownloadItemDetailsActivity;
import com.mg.kode.kodebrowser.ui.home.HomeActivity;
import com.mg.kode.kodebrowser.ui.home.browser.dialogs.ImageFoundDialog;
import com.mg.kode.kodebrowser.ui.home.browser.dialogs.MediaActionsDialog;
import com.mg.kode.kodebrowser.ui.home.browser.dialogs.VideoQualityPickerDialog;
import com.mg.kode.kodebrowser.ui.home.quick_launch.QuickLaunchFragment;
import com.mg.kode.kodebrowser.ui.home.quick_launch.QuickLaunchListener;
import com.mg.kode.kodebrowser.ui.home.tabs.TabsViewModel;
import com.mg.kode.kodebrowser.ui.mediaviewer.MediaViewerActivity;
import com.mg.kode.kodebrowser.ui.model.Tab;
import com.mg.kode.kodebrowser.utils.KeyboardUtils;
import com.mg.kode.kodebrowser.utils.StringUtils;
import com.mg.kode.kodebrowser.utils.UIUtils;
import com.mg.kode.kodebrowser.utils.UriUtils;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.qualifiers.ApplicationContext;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.jetbrains.annotations.NotNull;
import org.mozilla.geckoview.GeckoRuntime;

import timber.log.Timber;

@AndroidEntryPoint
public class BrowserFragment extends Hilt_BrowserFragment implements BrowserContract.View,
        SearchBar.OnSearchBarCallback, BrowserView.PageEventListener, QuickLaunchListener,
        MediaActionsDialog.OnScreenCallback {
    /**
     * Key of the int extra read from the media viewer's result in onActivityResult; if the extra
     * is absent the option number falls back to 0.
     */
    public static final String EXTRA_OPTION_NUMBER = "chosen_option_number";
    /**
     * Argument key written by newInstance and read in the first onCreateView to choose which tab
     * the view model loads.
     */
    private static final String KEY_TAB_ID = "tab_id";
    @BindView(R.id.container_browser_view)
    ViewGroup browserViewContainer;
    @BindView(R.id.container_empty_page)
    ViewGroup mEmptyPageContainer;
    @BindView(R.id.content_container)
    ViewGroup mContentContainer;
    @BindView(R.id.progress_bar)
    MaterialProgressBar progressBar;
    @BindView(R.id.layout_request_error)
    ViewGroup layoutRequestError;
    @BindView(R.id.text_try_again)
    TextView tryAgain;
    @Inject
    @ApplicationContext
    Context context;
    @Inject
    IPreferenceManager preferenceManager;
    @Inject
    GeckoRuntime geckoRuntime;
    @Inject
    FirebaseAnalytics firebaseAnalytics;
    @Inject
    IRemoteConfigManager remoteConfigManager;
    /**
     * Set by initializeQuickLaunchScreen before the browser view exists, so isQuickLaunchVisible
     * can dereference it from any page callback; showEmptyPage swaps in a fresh instance.
     */
    private QuickLaunchFragment mQuickLaunchFragment;
    /**
     * Cached inflated layout: later onCreateView calls return it unchanged, so the BrowserView and
     * its loaded page outlive view recreation.
     */
    private View rootView;
    /**
     * Created once in initializeBrowserView; most methods below dereference it without a check, so
     * they rely on the first onCreateView having run.
     */
    private BrowserView browserView;
    private BrowserViewModel browserViewModel;
    private TabsViewModel tabsViewModel;
    /**
     * A weak reference, so get() can return null once the bar is collected; isBoundSearchBar tests
     * both the reference and its target.
     */
    private WeakReference<SearchBar> searchBar;
    /**
     * Set by onPageError and onFailedToLoadContent and cleared by every loadUrl; onCancel uses it
     * to choose between resetting the search bar and stopping the load.
     */
    private boolean isFailedToLoadResults = false;
    /**
     * URL of the last page written to history by onReceivedTitle; it starts empty so the first
     * page with a real URL is recorded.
     */
    private String lastHistoryUrl = "";

    /**
     * Each handle* method returns early when its Event is already handled, so a value that
     * LiveData re-delivers to a new observer is not acted on a second time.
     */
    private void handleIdleSearchBarAndLoadUrlEvent(Event<String> event) {
        if (event.getHasBeenHandled())
            return;

        setSearchBarIdleAndLoadUrl(event.getContentIfNotHandled());
    }

    private void handleTryOpenWithImplicitIntentEvent(Event<String> event) {
        if (event.getHasBeenHandled())
            return;

        tryOpenWithImplicitIntent(event.getContentIfNotHandled());
    }

    private void handleFailedToLoadContentEvent(Event<String> event) {
        if (event.getHasBeenHandled())
            return;

        onFailedToLoadContent(event.getContentIfNotHandled());
    }

    /**
     * Opens the download details screen with the event's file id as the "EXTRA_FILE_ID" long
     * extra.
     */
    private void handleShowDownloadScreenEvent(Event<Long> event) {
        if (event.getHasBeenHandled())
            return;

        Intent intent = new Intent(getContext(), DownloadItemDetailsActivity.class);
        intent.putExtra("EXTRA_FILE_ID", event.getContentIfNotHandled());
        startActivity(intent);
    }

    /**
     * Sets only the bar's value; whether the bar is shown is driven separately by
     * handleShowLoadProgressbarEvent.
     */
    private void handleProgressLoadChangedEvent(Event<Integer> event) {
        if (event.getHasBeenHandled())
            return;

        progressBar.setProgress(event.getContentIfNotHandled());
    }

    private void handleRestoreTabEvent(Event<String> event) {
        if (event.getHasBeenHandled())
            return;

        restoreTabState(event.getContentIfNotHandled());
    }

    /**
     * true shows the bar, and false uses GONE so the bar also gives up its layout space.
     */
    private void handleShowLoadProgressbarEvent(Event<Boolean> event) {
        if (event.getHasBeenHandled())
            return;

        progressBar.setVisibility(event.getContentIfNotHandled() ? View.VISIBLE : View.GONE);
    }

    private void handleLoadPageEvent(Event<String> event) {
        if (event.getHasBeenHandled())
            return;

        loadPage(event.getContentIfNotHandled());
    }

    /**
     * A tab change only refreshes the search bar text, through setupSearchBar, which expects a
     * bound bar.
     */
    private void handleTabChangeEvent(Event<Tab> event) {
        if (event.getHasBeenHandled())
            return;

        Tab newTab = event.getContentIfNotHandled();
        setupSearchBar(newTab.getUrl(), newTab.getTitle());
    }

    /**
     * The payload is read only to mark the event handled; the dialog takes its media URL from the
     * view model and its title from the current page.
     */
    private void handleVideoDownloadPromptEvent(Event<BrowserViewModel.VideoObjectData> event) {
        if (event.getHasBeenHandled())
            return;

        event.getContentIfNotHandled();
        showMediaFoundDialog(browserView.getCurrentTitle());
    }

    private void handleHlsVideoDownloadPromptEvent(Event<String> event) {
        if (event.getHasBeenHandled())
            return;

        event.getContentIfNotHandled();
        showMediaFoundDialog(browserView.getCurrentTitle());
    }

    /**
     * The pair is (image URL, alt text) and is passed in that order; a null payload shows no
     * dialog.
     */
    private void handleImageDownloadPromptEvent(Event<Pair<String, String>> event) {
        if (event.getHasBeenHandled())
            return;

        Pair<String, String> imageUrl = event.getContentIfNotHandled();
        if (imageUrl != null) {
            showImageFoundDialog(imageUrl.getFirst(), imageUrl.getSecond(), browserView.getCurrentTitle());
        }
    }

    /**
     * The pair is (url, title) for the link actions dialog, which is shown in the child fragment
     * manager.
     */
    private void handleLinkPromptEvent(Event<Pair<String, String>> event) {
        if (event.getHasBeenHandled())
            return;

        Pair<String, String> linkMedia = event.getContentIfNotHandled();
        showLinkFoundDialog(linkMedia.getFirst(), linkMedia.getSecond());
    }

    private void handleShowProgressAnimationEvent(Event<Boolean> event) {
        if (event.getHasBeenHandled()) return;

        event.getContentIfNotHandled();
        showProgressAnimation();
    }

    /**
     * Loading about:home makes onPageStarted show the quick-launch screen, and any leftover error
     * layout is hidden.
     */
    private void handleHomeClickEvent(Event<Boolean> event) {
        if (event.getHasBeenHandled()) return;

        event.getContentIfNotHandled();
        showEmptyPage();
        hideErrorLayout();
    }

    /**
     * Logs an analytics event with click=play, then passes the video URL, title, start time, host
     * and page URL to the view model's onPlayConfirmed.
     */
    private void handlePlayVideoClickEvent(Event<BrowserViewModel.VideoObjectData> event) {
        if (event.getHasBeenHandled()) return;

        BrowserViewModel.VideoObjectData data = event.getContentIfNotHandled();

        Bundle bundle = new Bundle();
        bundle.putString("click", "play");
        logFirebaseEvent("kode_browserDialog_video", bundle);
        browserViewModel.onPlayConfirmed(data.getVideoUrl(), data.getPageTitle(), data.getStartTime(), data.getHost(), data.getPageUrl());
    }

    private void handleHideProgressAnimationEvent(Event<Boolean> event) {
        if (event.getHasBeenHandled()) return;

        event.getContentIfNotHandled();
        hideProgressAnimation();
    }

    private void handleShowLegalNoticeEvent(Event<Boolean> event) {
        if (event.getHasBeenHandled()) return;

        event.getContentIfNotHandled();
        toastLegalNotice();
    }

    private void handleErrorEvent(Event<String> event) {
        if (event.getHasBeenHandled()) return;

        String errorMsg = event.getContentIfNotHandled();
        onError(errorMsg);
    }

    /**
     * Unpacks the playback data into startVideoPlayback, which opens the media viewer for a
     * result.
     */
    private void handleStartVideoPlaybackEvent(Event<BrowserViewModel.PlaybackData> event) {
        if (event.getHasBeenHandled())
            return;

        BrowserViewModel.PlaybackData playbackData = event.getContentIfNotHandled();

        startVideoPlayback(playbackData.getSource(), playbackData.getTitle(),
                playbackData.getStartTime(), playbackData.getHost(), playbackData.getPageUrl(),
                playbackData.getQualityList());
    }

    /**
     * The list of quality labels becomes the options of the picker dialog.
     */
    private void handleShowQualityOptionsEvent(Event<List<String>> event) {
        if (event.getHasBeenHandled())
            return;

        showDownloadQualityOptions(event.getContentIfNotHandled());
    }

    /**
     * From here on, search bar callbacks such as onSearch, onCancel and onReload arrive in this
     * fragment until unbind removes them.
     */
    public void bindWith(SearchBar searchBar) {
        this.searchBar = new WeakReference<>(searchBar);
        searchBar.setCallback(this);
    }

    /**
     * While quick launch shows, the browser view is invisible, so the content container is
     * snapshotted and the callback runs at once; otherwise the BrowserView captures the image and
     * calls the callback itself.
     */
    public void captureScreenshot(Function1<Bitmap, Unit> callback) {
        if (isQuickLaunchVisible()) {
            callback.invoke(UIUtils.getScreenShot(mContentContainer));
        } else {
            browserView.captureScreenshot(callback);
        }
    }

    /**
     * The title is empty while quick launch is visible, so a home-screen tab does not keep the
     * last page's title. Session state and web view state are then written into the returned tab.
     */
    public Tab getCurrentState() {
        Tab tab = browserViewModel.getCurrentState(browserView.getCurrentUrl(), isQuickLaunchVisible() ? "" : browserView.getCurrentTitle(), null);
        tab.setSessionState(browserView.getCurrentState());
        browserView.saveState(tab.getWebViewState());
        return tab;
    }

    /**
     * Null-checked because the ButterKnife-bound view may not be bound yet when a caller runs.
     */
    public void hideErrorLayout() {
        if (layoutRequestError != null) {
            layoutRequestError.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideProgressAnimation() {
        FullscreenSpinnerProgress.dismiss(getChildFragmentManager());
    }

    /**
     * Differs from loadUrl only in also letting the tabs view model decide on the bottom banner
     * for this URL.
     */
    @Override
    public void loadPage(String url) {
        loadUrl(url);
        tabsViewModel.onShowBottomBanner(url);
    }

    /**
     * Hides the keyboard, clears the failure flag so an earlier error does not affect this load,
     * then loads. The search bar takes its URL and title from what browserView reports after the
     * call, not from the argument.
     */
    @Override
    public void loadUrl(String url) {
        KeyboardUtils.hideKeyboardFrom(requireContext(), requireView());
        isFailedToLoadResults = false;
        browserView.loadUrl(url);

        if (isBoundSearchBar()) {
            SearchBar searchBar = this.searchBar.get();
            searchBar.searchInputClearFocus();
            searchBar.setUrl(browserView.getCurrentUrl());
            searchBar.setTitle(browserViewModel.getValidTitle(browserView.getCurrentUrl(), browserView.getCurrentTitle()));
        }
    }

    /**
     * Only RESULT_OK with request code 7152, the code startVideoPlayback uses, is handled, and the
     * chosen option goes on to the HLS download.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 7152:
                    int optionNumber = data.getIntExtra(EXTRA_OPTION_NUMBER, 0);
                    onHlsQualityChosen(optionNumber);
                    break;
            }
        }
    }

    /**
     * If the browser view does not consume the press, this returns false; if it does, the result
     * is whether quick launch is visible.
     */
    public boolean onBackPressed() {
        if (browserView.onBackPressed()) {
            return isQuickLaunchVisible();
        }

        return false;
    }

    /**
     * After a failed load, cancel clears the title and refocuses the input so a new address can be
     * typed; otherwise it stops the page that is loading.
     */
    @Override
    public void onCancel() {
        if (isFailedToLoadResults) {
            if (isBoundSearchBar()) {
                SearchBar searchBar = this.searchBar.get();
                searchBar.setTitle("");
                searchBar.onSearchInputFocusChange(true);
            }
        } else {
            browserView.stopLoading();
        }
    }

    /**
     * A click on the page closes the tabs submenu; the view model is null-checked because it is
     * first assigned in onCreateView.
     */
    @Override
    public void onClick() {
        if (tabsViewModel != null) {
            tabsViewModel.hideSubmenu();
        }
    }

    /**
     * Messages at ERROR level are logged as errors, and all other levels as debug.
     */
    @Override
    public void onConsoleMessage(@NotNull String message, BrowserView.ConsoleMessageLevel level) {
        if (level == BrowserView.ConsoleMessageLevel.ERROR) {
            Timber.e("WebView: %s", message);
        } else {
            Timber.d("WebView: %s", message);
        }
    }

    /**
     * The tabs view model is scoped to the parent fragment, so sibling fragments share it, while
     * the browser view model belongs to this fragment. The first call inflates, binds, creates
     * quick launch before the browser view and loads the tab from the arguments. Later calls only
     * resync the search bar.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        tabsViewModel = new ViewModelProvider(requireParentFragment()).get(TabsViewModel.class);
        browserViewModel = new ViewModelProvider(this).get(BrowserViewModel.class);

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_browser, container, false);
            ButterKnife.bind(this, rootView);

            initializeQuickLaunchScreen();
            initializeBrowserView();

            long tabId = getArguments().getLong(KEY_TAB_ID);
            browserViewModel.loadTab(tabId);
        } else {
            if (isBoundSearchBar()) {
                searchBar.get().setUrl(browserView.getCurrentUrl());
                searchBar.get().setTitle(browserViewModel.getValidTitle(browserView.getCurrentUrl(), browserView.getCurrentTitle()));
            }
        }

        return rootView;
    }

    /**
     * The browser view is destroyed on detach rather than when the view is destroyed, which
     * matches keeping rootView across view recreation.
     */
    @Override
    public void onDetach() {
        if (browserView != null) browserView.onDestroy();
        super.onDetach();
    }

    /**
     * Downloads requested by the page are not acted on here.
     */
    @Override
    public void onDownloadRequested(String url, String userAgent, String contentDisposition, long contentLength, String mimetype, String filename) {
    }

    @Override
    public void onExternalPageRequest(String url) {
        browserViewModel.onExternalPageRequest(url);
    }

    /**
     * The blank document is loaded first because loadUrl clears the failure flag, and the flag is
     * set only after it. The browser is hidden, the error layout is shown, and the retry button is
     * wired to the failed URL.
     */
    @Override
    public void onFailedToLoadContent(String errorUrl) {
        loadUrl("<html></html>");
        isFailedToLoadResults = true;
        browserView.setVisibility(View.INVISIBLE);
        layoutRequestError.setVisibility(View.VISIBLE);
        tryAgain.setOnClickListener(v -> handleTryAgainClick(errorUrl, v));
    }

    /**
     * loadUrl clears the failure flag, and the error layout is hidden right away instead of
     * waiting for onPageStarted.
     */
    private void handleTryAgainClick(String errorUrl, View view) {
        loadUrl(errorUrl);
        layoutRequestError.setVisibility(View.GONE);
    }

    @Override
    public void onHistoryUpdated() {
        setupNavigationBackButton();
    }

    public void onHlsQualityChosen(int optionNumber) {
        browserViewModel.onHlsDownloadConfirmed(optionNumber);
    }

    /**
     * No dialog when the view model reports a blocked site. This dialog uses the parent fragment
     * manager, while showLinkFoundDialog uses the child one.
     */
    @Override
    public void onLongClick(final String url, String title) {
        if (!browserViewModel.isBlockedSite()) {
            LinkActionsDialog.createInstance(url, title).show(getParentFragmentManager(), "LinkActionsDialog");
        }
    }

    /**
     * The new tab is requested through a local broadcast with action "LinkActionsDialogClickEvent"
     * and a "URL" extra, for receivers registered elsewhere.
     */
    @Override
    public void onNewTabOpen(@NotNull final String url) {
        Intent intent = new Intent("LinkActionsDialogClickEvent");
        intent.putExtra("URL", url);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    @Override
    public void onPageDrawStarted() {
    }

    /**
     * The flag makes a later onCancel reset the search bar; the code and URL go to the view model.
     */
    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        isFailedToLoadResults = true;
        browserViewModel.onReceivedError(errorCode, failingUrl);
    }

    /**
     * With no bound search bar, all of this is skipped, including the view model's onPageLoaded;
     * an empty-page URL brings back quick launch.
     */
    @Override
    public void onPageFinished(String url) {
        if (isBoundSearchBar()) {
            searchBar.get().onPageFinished(url);
            browserViewModel.onPageLoaded(url);

            if (StringUtils.isEmptyPageUrl(url)) {
                showQuickLaunchScreen();
            }

            setupNavigationBackButton();
        }
    }

    @Override
    public void onPageLoadProgressChanged(int progress) {
        browserViewModel.onPageLoadProgress(progress);
    }

    /**
     * The original URL is stored first so a later media dialog uses the host of the page that
     * started. Only the exact string about:home shows quick launch and skips the rest.
     * showLegalNotice receives the browser's current URL and the URL that is starting.
     */
    @Override
    public void onPageStarted(final String url, Bitmap favicon) {
        browserView.setOriginalUrl(url);
        tabsViewModel.onPageStarted(url);

        if (url.equals("about:home")) {
            showQuickLaunchScreen();
        } else {
            setupNavigationBackButton();
            notifyTabsFragmentNewUrl(url);

            if (isBoundSearchBar()) {
                searchBar.get().onPageStarted(url);
            }

            hideErrorLayout();
            hideQuickLaunch();
            showLegalNotice(browserView.getCurrentUrl(), url);
        }
    }

    /**
     * Saving on every pause keeps the tab's state and preview current when leaving the screen or
     * switching tabs.
     */
    @Override
    public void onPause() {
        storeState();
        super.onPause();
    }

    /**
     * Delegates with isLongClick false; both overloads end in the same view model call.
     */
    @Override
    public void onQuickLaunchItemClicked(UniqueWebPage item) {
        onQuickLaunchItemClicked(item, false);
    }

    @Override
    public void onQuickLaunchItemClicked(UniqueWebPage item, boolean isLongClick) {
        browserViewModel.onQuickLaunchItemClicked(item);
    }

    /**
     * Titles that StringUtils treats as empty-page titles are ignored. History gets a new entry
     * only when the current URL differs, ignoring case, from lastHistoryUrl, so two title updates
     * for one page add a single entry.
     */
    @Override
    public void onReceivedTitle(@NotNull String title, String url) {
        if (StringUtils.isEmptyPageTitle(title)) {
            return;
        }

        tabsViewModel.onShowBottomBanner(url);
        browserViewModel.onTitleReceived(title);

        if (isBoundSearchBar()) {
            searchBar.get().setTitle(browserViewModel.getValidTitle(browserView.getCurrentUrl(), browserView.getCurrentTitle()));

            if (lastHistoryUrl != null && !lastHistoryUrl.equalsIgnoreCase(browserView.getCurrentUrl())) {
                browserViewModel.addHistory(title, browserView.getCurrentUrl());
                lastHistoryUrl = browserView.getCurrentUrl();
            }
        }
    }

    /**
     * Reloads only when the history has a current entry, and applies the desktop-mode preference
     * first so a changed setting takes effect on the reload.
     */
    @Override
    public void onReload() {
        if (browserView.getHistoryBackForwardList().getCurrentItem() != null) {
            browserView.setDesktopMode(preferenceManager.isDesktopUserAgent());
            browserView.reload();
        }
    }

    /**
     * Tells the tabs view model the current URL each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        notifyTabsFragmentNewUrl(browserView.getCurrentUrl());
    }

    @Override
    public void onSearch(final String query) {
        loadUrl(query);
    }

    /**
     * The same store as onPause, triggered by the browser's session-state change.
     */
    @Override
    public void onSessionSateChanged() {
        storeState();
    }

    /**
     * The home click observer is added again on every start because onStop removes it. Cookie
     * acceptance is re-read from preferences each time.
     */
    @Override
    public void onStart() {
        super.onStart();
        observeHomeClickEvent();
        browserViewModel.onForeground();
        browserView.updateAcceptCookiesMode(preferenceManager);
    }

    /**
     * Does nothing when detached; if no activity can handle the intent, the exception is logged
     * instead of crashing.
     */
    @Override
    public void onStartActivity(@NotNull Intent intent) {
        if (getActivity() != null) {
            try {
                getActivity().startActivity(intent);
            } catch (final ActivityNotFoundException e) {
                Timber.e("Couldn't start an Intent. Appropriate Activity wasn't found on the device.");
            }
        }
    }

    @Override
    public void onStop() {
        tabsViewModel.getHomeClickEvent().removeObservers(getViewLifecycleOwner());
        browserViewModel.onBackground();
        super.onStop();
    }

    /**
     * Observers are tied to the view lifecycle owner; desktop mode is applied before the browser
     * listeners are wired.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupScreenEventListeners();
        browserView.setDesktopMode(preferenceManager.isDesktopUserAgent());
        setupBrowserListeners();
    }

    /**
     * Shown only while the activity is alive and not finishing; picking an engine refreshes the
     * search bar, and cancelling does nothing.
     */
    @Override
    public void openSearchEngine() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            new SearchEngineFragment.Builder()
                    .setCallback(new SearchEngineFragment.Callback() {
                        @Override
                        public void onClicked() {
                            searchBar.get().updateSearchEngine();
                        }

                        @Override
                        public void onCancelled() {
                        }
                    })
                    .show(getParentFragmentManager());
        }
    }

    /**
     * After restoring, the banner rule is run for the URL the restored state reports.
     */
    @Override
    public void restoreTabState(String webViewState) {
        browserView.restoreState(webViewState);
        tabsViewModel.onShowBottomBanner(browserView.getCurrentUrl());
    }

    @Override
    public void setMediaDialogOnScreen(boolean isOnScreen) {
        browserViewModel.setMediaDialogOnScreen(isOnScreen);
    }

    /**
     * Expects a bound search bar, since get() is not checked.
     */
    @Override
    public void setSearchBarIdleAndLoadUrl(String url) {
        searchBar.get().setUrlAndIdle(url);
        loadUrl(url);
    }

    @Override
    public void setupSearchBar(String url, String title) {
        searchBar.get().setUrl(url);
        searchBar.get().setTitle(title);
    }

    /**
     * The list is copied into a new ArrayList before it reaches the dialog.
     */
    @Override
    public void showDownloadQualityOptions(List<String> qualityList) {
        VideoQualityPickerDialog.Companion.createInstance(new ArrayList<String>() {{
            addAll(qualityList);
        }}).show(getChildFragmentManager(), "VideoQualityPickerDialog");
    }

    /**
     * Along with quick launch, clears both title and URL in the search bar.
     */
    @Override
    public void showHomeScreen() {
        showQuickLaunchScreen();

        if (isBoundSearchBar()) {
            SearchBar searchBar = this.searchBar.get();
            searchBar.setTitle("");
            searchBar.setUrl("");
        }
    }

    @Override
    public void showProgressAnimation() {
        FullscreenSpinnerProgress.show(getActivity(), getChildFragmentManager(), "progress_animation");
    }

    /**
     * Opens the URL with ACTION_VIEW only when some installed activity resolves it; otherwise it
     * only logs. Requires an attached activity.
     */
    @Override
    public void tryOpenWithImplicitIntent(String url) {
        PackageManager packageManager = getActivity().getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        if (intent.resolveActivity(packageManager) != null) {
            getActivity().startActivity(intent);
        } else {
            Timber.e("No Intent available to handle action");
        }
    }

    /**
     * Nothing happens if the bar was never bound or has been collected.
     */
    public void unbind() {
        if (!isBoundSearchBar())
            return;

        searchBar.get().removeCallback(this);
    }

    /**
     * Used as a Kotlin Function1 whose return type is Unit, so null is returned. The preview is
     * set on the tab, then the tab is saved through the view model.
     */
    private Unit saveTabPreview(Tab tab, Bitmap bitmap) {
        tab.setPreview(bitmap);
        browserViewModel.updateTabData(tab);
        return null;
    }

    /**
     * Removed only while added and not detached; commitAllowingStateLoss lets this run even after
     * state has been saved.
     */
    private void hideQuickLaunch() {
        if (mQuickLaunchFragment != null && !mQuickLaunchFragment.isDetached() && mQuickLaunchFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().remove(mQuickLaunchFragment).commitAllowingStateLoss();
        }
    }

    /**
     * The callback gives (videoUrl, pageUrl), and the view model takes them in the reverse order.
     */
    private Unit forwardHlsVideoObjectFound(String url, String pageUrl) {
        browserViewModel.onHlsVideoObjectFound(pageUrl, url);
        return null;
    }

    /**
     * Built with the application context and cast to GeckoBrowser so it can be added to the
     * container as a View.
     */
    private void initializeBrowserView() {
        browserView = GeckoBrowser.Companion.createInstance(context, geckoRuntime);
        browserViewContainer.addView((GeckoBrowser) browserView);
        browserView.enableDefaultSetup();
    }

    private void initializeQuickLaunchScreen() {
        mQuickLaunchFragment = new QuickLaunchFragment();
    }

    private boolean isBoundSearchBar() {
        return searchBar != null && searchBar.get() != null;
    }

    /**
     * True only while the quick-launch fragment is added, attached and not hidden.
     */
    private boolean isQuickLaunchVisible() {
        return mQuickLaunchFragment.isVisible();
    }

    /**
     * Only the video URL and start time reach the view model.
     */
    private Unit forwardPlayVideoConfirmed(String videoUrl, Long startTime, String category, String pageUrl) {
        browserViewModel.onPlayVideoSelected(videoUrl, startTime);
        return null;
    }

    private void logFirebaseEvent(String key, Bundle value) {
        firebaseAnalytics.logEvent(key, value);
    }

    /**
     * Passes the element type, URL and value of a long-pressed element to the view model.
     */
    private Unit forwardBrowserLongClick(PageElementType type, String url, String value) {
        browserViewModel.onBrowserLongClick(type, url, value);
        return null;
    }

    /**
     * Use this to create the fragment, because onCreateView reads KEY_TAB_ID from the arguments.
     */
    public static BrowserFragment newInstance(long tabId) {
        BrowserFragment fragment = new BrowserFragment();
        Bundle args = new Bundle();
        args.putLong(KEY_TAB_ID, tabId);
        fragment.setArguments(args);

        return fragment;
    }

    private void notifyTabsFragmentNewUrl(final String url) {
        tabsViewModel.onPageStarted(url);
    }

    /**
     * Bound to the view lifecycle and removed again in onStop.
     */
    private void observeHomeClickEvent() {
        tabsViewModel.getHomeClickEvent().observe(getViewLifecycleOwner(), this::handleHomeClickEvent);
    }

    /**
     * The HLS and play hooks are set on GeckoBrowser's companion object, not on this view
     * instance. The cast requires the host activity to be HomeActivity, which is asked to fetch
     * remote config.
     */
    private void setupBrowserListeners() {
        GeckoBrowser.Companion.setOnHlsVideoFound((videoUrl, pageUrl) -> forwardHlsVideoObjectFound(videoUrl, pageUrl));
        GeckoBrowser.Companion.setOnPlayConfirmed((videoUrl, startTime, category, pageUrl) -> forwardPlayVideoConfirmed(videoUrl, startTime, category, pageUrl));
        browserView.setPageEventListener(getActivity(), this);
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).fetchRC(() -> Timber.d("fetch RC"));
        }
        browserView.setBrowserLongClickListener((type, url, value) -> forwardBrowserLongClick(type, url, value));
    }

    /**
     * Back-button state comes from the browser history and from whether quick launch is showing.
     */
    private void setupNavigationBackButton() {
        tabsViewModel.setupNavigationBackButton(
                browserView.getHistoryBackForwardList(),
                isQuickLaunchVisible()
        );
    }

    /**
     * Every observer here uses the view lifecycle owner, so updates stop while the view is
     * destroyed.
     */
    private void setupScreenEventListeners() {
        observeHomeClickEvent();
        browserViewModel.getPlayVideoClickEvent().observe(getViewLifecycleOwner(), this::handlePlayVideoClickEvent);
        browserViewModel.getRestoreTabEvent().observe(getViewLifecycleOwner(), this::handleRestoreTabEvent);
        browserViewModel.getLoadPageEvent().observe(getViewLifecycleOwner(), this::handleLoadPageEvent);
        browserViewModel.getTabChangeEvent().observe(getViewLifecycleOwner(), this::handleTabChangeEvent);
        browserViewModel.getOnVideoDownloadPromptEvent().observe(getViewLifecycleOwner(), this::handleVideoDownloadPromptEvent);
        browserViewModel.getOnHLSVideoDownloadPromptEvent().observe(getViewLifecycleOwner(), this::handleHlsVideoDownloadPromptEvent);
        browserViewModel.getOnImageDownloadPromptEvent().observe(getViewLifecycleOwner(), this::handleImageDownloadPromptEvent);
        browserViewModel.getOnLinkPromptEvent().observe(getViewLifecycleOwner(), this::handleLinkPromptEvent);
        browserViewModel.getOnShowProgressAnimation().observe(getViewLifecycleOwner(), this::handleShowProgressAnimationEvent);
        browserViewModel.getShowLegalNotice().observe(getViewLifecycleOwner(), this::handleShowLegalNoticeEvent);
        browserViewModel.getOnHideProgressAnimation().observe(getViewLifecycleOwner(), this::handleHideProgressAnimationEvent);
        browserViewModel.getOnErrorEvent().observe(getViewLifecycleOwner(), this::handleErrorEvent);
        browserViewModel.getStartVideoPlaybackEvent().observe(getViewLifecycleOwner(), this::handleStartVideoPlaybackEvent);
        browserViewModel.getShowQualityOptionsEvent().observe(getViewLifecycleOwner(), this::handleShowQualityOptionsEvent);
        browserViewModel.getIdleSearchBarAndLoadUrl().observe(getViewLifecycleOwner(), this::handleIdleSearchBarAndLoadUrlEvent);
        browserViewModel.getTryOpenWithImplicitIntent().observe(getViewLifecycleOwner(), this::handleTryOpenWithImplicitIntentEvent);
        browserViewModel.getOnFailedToLoadContent().observe(getViewLifecycleOwner(), this::handleFailedToLoadContentEvent);
        browserViewModel.getOnShowDownloadScreen().observe(getViewLifecycleOwner(), this::handleShowDownloadScreenEvent);
        browserViewModel.getOnProgressLoadChanged().observe(getViewLifecycleOwner(), this::handleProgressLoadChangedEvent);
        browserViewModel.getOnShowLoadProgressbar().observe(getViewLifecycleOwner(), this::handleShowLoadProgressbarEvent);
    }

    /**
     * Sends a fixed URL to the bottom-banner logic, loads about:home so onPageStarted shows quick
     * launch, then replaces the quick-launch instance.
     */
    private void showEmptyPage() {
        tabsViewModel.onShowBottomBanner("http://www.pornhub.com");
        loadUrl("about:home");
        initializeQuickLaunchScreen();
    }

    /**
     * Posted to the main looper, so callers may be on any thread and the dialog opens on a later
     * main-loop pass.
     */
    private void showImageFoundDialog(String imageUrl, String alt, final String pageTitle) {
        (new Handler(Looper.getMainLooper())).post(() -> showImageFoundDialogNow(alt, pageTitle, imageUrl));
    }

    /**
     * Returns early when either URL is missing or when the current URL equals, ignoring case, the
     * target's host. Otherwise a pattern built from the target's second-level domain is searched
     * for in the remote-config blacklist string, and a hit shows the legal notice.
     */
    private void showLegalNotice(String currentUrl, String targetUrl) {
        if (currentUrl == null || Strings.isNullOrEmpty(targetUrl)) {
            return;
        }

        if (currentUrl.equalsIgnoreCase(UriUtils.getHostFromUrl(targetUrl))) {
            return;
        }

        Pattern rightMatcher = Pattern.compile(StringUtils.getWordPatternFromSecondLevelDomain(targetUrl));
        if (rightMatcher.matcher(remoteConfigManager.getBlackList()).find()) {
            toastLegalNotice();
        }
    }

    /**
     * The argument order (altText, pageTitle, imageUrl) matches createInstance, and differs from
     * showImageFoundDialog's.
     */
    private void showImageFoundDialogNow(String altText, String pageTitle, String imageUrl) {
        ImageFoundDialog.createInstance(altText, pageTitle, imageUrl).show(getChildFragmentManager(), "ImageFoundActionsDialog");
    }

    private void showLinkFoundDialog(String url, String title) {
        LinkActionsDialog.createInstance(url, title).show(getChildFragmentManager(), "LinkActionsDialog");
    }

    /**
     * Passes the original URL's host and the original URL itself, not the current URL.
     */
    private void showMediaFoundDialog(String title) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            MediaActionsDialog.createInstance(browserViewModel.getMediaUrl(), title, UriUtils.getHostFromUrl(browserView.getOriginalUrl()), browserView.getOriginalUrl()).show(getChildFragmentManager(), "MediaContentActionsDialog");
        }
    }

    /**
     * INVISIBLE keeps the browser's layout space. The back button is recomputed in runOnCommit,
     * after the replace has been applied, so isQuickLaunchVisible sees the new state.
     */
    private void showQuickLaunchScreen() {
        browserView.setVisibility(View.INVISIBLE);
        layoutRequestError.setVisibility(View.GONE);
        getChildFragmentManager().beginTransaction().replace(R.id.container_empty_page, mQuickLaunchFragment).runOnCommit(this::setupNavigationBackButton).commitAllowingStateLoss();
    }

    /**
     * Sends one Uri at index 0 and request code 7152, which onActivityResult matches.
     */
    private void startVideoPlayback(String videoUrl, String pageTitle, long startTime, String validHost, String pageUrl, ArrayList<String> qualityList) {
        Intent intent = MediaViewerActivity.getRemoteMediaIntent(getActivity(), 0, Collections.singletonList(Uri.parse(videoUrl)), pageTitle, startTime, validHost, pageUrl, qualityList);
        startActivityForResult(intent, 7152);
    }

    /**
     * The tab state is read at once, but the preview is added and saved only when the screenshot
     * callback fires.
     */
    private void storeState() {
        Tab currentTab = getCurrentState();
        captureScreenshot(tabScreenShot -> saveTabPreview(currentTab, tabScreenShot));
    }

    /**
     * The short toast used both by the view model's legal-notice event and by the blacklist check.
     */
    private void toastLegalNotice() {
        Toast.makeText(getContext(), R.string.legal_notice, Toast.LENGTH_SHORT).show();
    }
}
