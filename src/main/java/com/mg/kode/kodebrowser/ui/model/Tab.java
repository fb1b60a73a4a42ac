package com.mg.kode.kodebrowser.ui.model;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;

/**
 * A browser tab as the screens use it: the stored tab with its preview as a picture and the
 * browser's saved state as a Bundle that the browser view writes into.
 */
public class Tab {

    private final long id;
    private final String title;
    private final String url;
    private final long updatedAt;
    private final String userAgent;
    private final Bundle webViewState;
    private Bitmap preview;
    /**
     * The browser session's state, held while the tab is open; it is not stored.
     */
    private Parcelable sessionState;

    public Tab(long id, String title, String url, long updatedAt, String userAgent, Bitmap preview, Bundle webViewState) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.updatedAt = updatedAt;
        this.userAgent = userAgent;
        this.preview = preview;
        this.webViewState = webViewState == null ? new Bundle() : webViewState;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public Bundle getWebViewState() {
        return webViewState;
    }

    public Bitmap getPreview() {
        return preview;
    }

    public void setPreview(Bitmap preview) {
        this.preview = preview;
    }

    public Parcelable getSessionState() {
        return sessionState;
    }

    public void setSessionState(Parcelable sessionState) {
        this.sessionState = sessionState;
    }
}
