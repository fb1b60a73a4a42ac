/* Stand-in for GeckoView's org.mozilla.geckoview.GeckoSessionSettings (not served): keeps the modes it is given. */
package org.mozilla.geckoview;

public final class GeckoSessionSettings {
    public static final int USER_AGENT_MODE_MOBILE = 0;
    public static final int USER_AGENT_MODE_DESKTOP = 1;
    public static final int VIEWPORT_MODE_MOBILE = 0;
    public static final int VIEWPORT_MODE_DESKTOP = 1;

    private int userAgentMode;
    private int viewportMode;

    public int getUserAgentMode() {
        return userAgentMode;
    }

    public void setUserAgentMode(int mode) {
        userAgentMode = mode;
    }

    public int getViewportMode() {
        return viewportMode;
    }

    public void setViewportMode(int mode) {
        viewportMode = mode;
    }
}
