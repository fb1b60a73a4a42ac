/*
 * Stand-in for GeckoView's org.mozilla.geckoview.GeckoSession (not served; a browser engine is not
 * rebuilt). No rendering, no network: a load only moves along the session's own list of visited URIs
 * and is reported, later on the main looper as an engine would, to the delegates set on the session:
 * page start, location change, can go back/forward, progress, first contentful paint, title, page stop,
 * visit, history state, session state. A page that renders nothing has no title of its own: its title
 * is its address, as an engine shows an untitled page.
 */
package org.mozilla.geckoview;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class GeckoSession {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GeckoSessionSettings settings = new GeckoSessionSettings();
    private final List<String> uris = new ArrayList<>();
    private int index = -1;
    private boolean open;
    private Runnable pending;
    private ContentDelegate contentDelegate;
    private NavigationDelegate navigationDelegate;
    private ProgressDelegate progressDelegate;
    private HistoryDelegate historyDelegate;

    public void open(GeckoRuntime runtime) {
        open = true;
    }

    public boolean isOpen() {
        return open;
    }

    public void close() {
        stop();
        open = false;
    }

    /** Nothing renders, so there is nothing to pause or resume. */
    public void setActive(boolean active) {
    }

    public GeckoSessionSettings getSettings() {
        return settings;
    }

    public void setContentDelegate(ContentDelegate delegate) {
        contentDelegate = delegate;
    }

    public ContentDelegate getContentDelegate() {
        return contentDelegate;
    }

    public void setNavigationDelegate(NavigationDelegate delegate) {
        navigationDelegate = delegate;
    }

    public void setProgressDelegate(ProgressDelegate delegate) {
        progressDelegate = delegate;
    }

    public void setHistoryDelegate(HistoryDelegate delegate) {
        historyDelegate = delegate;
    }

    public void loadUri(String uri) {
        go(() -> {
            uris.subList(index + 1, uris.size()).clear();
            uris.add(uri);
            index++;
        });
    }

    public void goBack() {
        if (index > 0) go(() -> index--);
    }

    public void goForward() {
        if (index < uris.size() - 1) go(() -> index++);
    }

    public void reload() {
        if (index >= 0) go(() -> { });
    }

    /** Stops a load that has not been reported yet. */
    public void stop() {
        handler.removeCallbacks(pending);
    }

    public void restoreState(SessionState state) {
        go(() -> {
            uris.clear();
            uris.addAll(state.uris);
            index = state.index;
        });
    }

    /** A new load replaces one not reported yet; when it runs, {@code move} sets the current entry. */
    private void go(Runnable move) {
        stop();
        pending = () -> {
            String last = index >= 0 ? uris.get(index) : null;
            move.run();
            if (index >= 0) report(uris.get(index), last);
        };
        handler.post(pending);
    }

    private void report(String uri, String lastUri) {
        SessionState state = new SessionState(uris, index);
        if (progressDelegate != null) progressDelegate.onPageStart(this, uri);
        if (navigationDelegate != null) {
            navigationDelegate.onLocationChange(this, uri);
            navigationDelegate.onCanGoBack(this, index > 0);
            navigationDelegate.onCanGoForward(this, index < uris.size() - 1);
        }
        if (progressDelegate != null) progressDelegate.onProgressChange(this, 100);
        if (contentDelegate != null) {
            contentDelegate.onFirstContentfulPaint(this);
            contentDelegate.onTitleChange(this, uri);
        }
        if (progressDelegate != null) progressDelegate.onPageStop(this, true);
        if (historyDelegate != null) {
            historyDelegate.onVisited(this, uri, lastUri, HistoryDelegate.VISIT_TOP_LEVEL);
            historyDelegate.onHistoryStateChange(this, state);
        }
        if (progressDelegate != null) progressDelegate.onSessionStateChange(this, state);
    }

    /** The session's list of visited URIs and its current entry; toString and fromString carry it as JSON. */
    public static class SessionState extends AbstractList<HistoryDelegate.HistoryItem> implements HistoryDelegate.HistoryList {
        private final List<String> uris;
        private final int index;

        SessionState(List<String> uris, int index) {
            this.uris = new ArrayList<>(uris);
            this.index = index;
        }

        public static SessionState fromString(String json) {
            try {
                JSONObject state = new JSONObject(json);
                JSONArray array = state.getJSONArray("uris");
                List<String> uris = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) uris.add(array.getString(i));
                return new SessionState(uris, state.getInt("index"));
            } catch (JSONException e) {
                return null;
            }
        }

        @Override
        public String toString() {
            try {
                return new JSONObject().put("index", index).put("uris", new JSONArray(uris)).toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public HistoryDelegate.HistoryItem get(int i) {
            String uri = uris.get(i);
            return () -> uri;
        }

        @Override
        public int size() {
            return uris.size();
        }

        @Override
        public int getCurrentIndex() {
            return index;
        }
    }

    public interface ContentDelegate {
        default void onTitleChange(GeckoSession session, String title) {
        }

        default void onFocusRequest(GeckoSession session) {
        }

        default void onCloseRequest(GeckoSession session) {
        }

        default void onFullScreen(GeckoSession session, boolean fullScreen) {
        }

        default void onMetaViewportFitChange(GeckoSession session, String viewportFit) {
        }

        default void onContextMenu(GeckoSession session, int screenX, int screenY, ContextElement element) {
        }

        default void onExternalResponse(GeckoSession session, WebResponse response) {
        }

        default void onCrash(GeckoSession session) {
        }

        default void onKill(GeckoSession session) {
        }

        default void onFirstComposite(GeckoSession session) {
        }

        default void onFirstContentfulPaint(GeckoSession session) {
        }

        default void onPaintStatusReset(GeckoSession session) {
        }

        default void onWebAppManifest(GeckoSession session, JSONObject manifest) {
        }

        default GeckoResult<SlowScriptResponse> onSlowScript(GeckoSession session, String scriptFileName) {
            return null;
        }

        /** The page element a long press was on. */
        class ContextElement {
            public static final int TYPE_NONE = 0;
            public static final int TYPE_IMAGE = 1;
            public static final int TYPE_VIDEO = 2;
            public static final int TYPE_AUDIO = 3;

            public final int type;
            public final String srcUri;
            public final String linkUri;
            public final String title;

            public ContextElement(int type, String srcUri, String linkUri, String title) {
                this.type = type;
                this.srcUri = srcUri;
                this.linkUri = linkUri;
                this.title = title;
            }
        }
    }

    public interface NavigationDelegate {
        int TARGET_WINDOW_NONE = 0;
        int TARGET_WINDOW_CURRENT = 1;
        int TARGET_WINDOW_NEW = 2;

        default void onLocationChange(GeckoSession session, String url) {
        }

        default void onCanGoBack(GeckoSession session, boolean canGoBack) {
        }

        default void onCanGoForward(GeckoSession session, boolean canGoForward) {
        }

        default GeckoResult<AllowOrDeny> onLoadRequest(GeckoSession session, LoadRequest request) {
            return null;
        }

        default GeckoResult<AllowOrDeny> onSubframeLoadRequest(GeckoSession session, LoadRequest request) {
            return null;
        }

        default GeckoResult<GeckoSession> onNewSession(GeckoSession session, String uri) {
            return null;
        }

        default GeckoResult<String> onLoadError(GeckoSession session, String uri, WebRequestError error) {
            return null;
        }

        /** A load a page asks for, and the window it is meant for (a TARGET_WINDOW_ value). */
        class LoadRequest {
            public final String uri;
            public final int target;

            public LoadRequest(String uri, int target) {
                this.uri = uri;
                this.target = target;
            }
        }
    }

    public interface ProgressDelegate {
        default void onPageStart(GeckoSession session, String url) {
        }

        default void onPageStop(GeckoSession session, boolean success) {
        }

        default void onProgressChange(GeckoSession session, int progress) {
        }

        default void onSecurityChange(GeckoSession session, SecurityInformation securityInfo) {
        }

        default void onSessionStateChange(GeckoSession session, SessionState sessionState) {
        }

        class SecurityInformation {
        }
    }

    public interface HistoryDelegate {
        int VISIT_TOP_LEVEL = 1;

        default void onHistoryStateChange(GeckoSession session, HistoryList historyList) {
        }

        default GeckoResult<boolean[]> getVisited(GeckoSession session, String[] urls) {
            return null;
        }

        default GeckoResult<Boolean> onVisited(GeckoSession session, String url, String lastVisitedUrl, int flags) {
            return null;
        }

        interface HistoryItem {
            String getUri();
        }

        interface HistoryList extends List<HistoryItem> {
            int getCurrentIndex();
        }
    }
}
