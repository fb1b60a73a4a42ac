/* Stand-in for GeckoView's org.mozilla.geckoview.GeckoRuntimeSettings (not served): the runtime's settings. */
package org.mozilla.geckoview;

public final class GeckoRuntimeSettings extends RuntimeSettings {
    private final ContentBlocking.Settings contentBlocking = new ContentBlocking.Settings();

    public ContentBlocking.Settings getContentBlocking() {
        return contentBlocking;
    }

    public static final class Builder extends RuntimeSettings.Builder<GeckoRuntimeSettings> {
        @Override
        public GeckoRuntimeSettings build() {
            return new GeckoRuntimeSettings();
        }
    }
}
