package com.mg.kode.kodebrowser.ui.custom.browser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.webkit.WebBackForwardList;

import com.mg.kode.kodebrowser.data.local.IPreferenceManager;
import com.mg.kode.kodebrowser.ui.home.browser.PageElementType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The browser engine's view as a tab's BrowserFragment drives it.
 */
public interface BrowserView {

    /**
     * The key under which saveState writes the session's state, as restoreState takes it back.
     */
    String KEY_SESSION_STATE = "session_state";

    enum ConsoleMessageLevel {
        TIP, LOG, WARNING, ERROR, DEBUG
    }

    /**
     * Told of the page's loading, title, history and requests.
     */
    interface PageEventListener {

        void onPageStarted(String url, Bitmap favicon);

        void onPageDrawStarted();

        void onPageLoadProgressChanged(int progress);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onReceivedTitle(String title, String url);

        void onHistoryUpdated();

        void onSessionSateChanged();

        void onExternalPageRequest(String url);

        void onNewTabOpen(String url);

        void onLongClick(String url, String title);

        void onStartActivity(Intent intent);

        void onConsoleMessage(String message, ConsoleMessageLevel level);

        void onDownloadRequested(String url, String userAgent, String contentDisposition, long contentLength,
                                 String mimetype, String filename);
    }

    void enableDefaultSetup();

    void setPageEventListener(Activity activity, PageEventListener listener);

    void setBrowserLongClickListener(Function3<PageElementType, String, String, Unit> listener);

    void setDesktopMode(boolean desktopMode);

    void updateAcceptCookiesMode(IPreferenceManager preferenceManager);

    void loadUrl(String url);

    void reload();

    void stopLoading();

    boolean onBackPressed();

    void onDestroy();

    String getCurrentUrl();

    String getCurrentTitle();

    String getOriginalUrl();

    void setOriginalUrl(String url);

    WebBackForwardList getHistoryBackForwardList();

    Parcelable getCurrentState();

    void saveState(Bundle outState);

    void restoreState(String webViewState);

    void captureScreenshot(Function1<Bitmap, Unit> callback);

    void setVisibility(int visibility);
}
