/*
 * Stand-in for GeckoView's org.mozilla.geckoview.GeckoRuntime (not served; a browser engine is not
 * rebuilt): holds the settings it is created with and the storage controller.
 */
package org.mozilla.geckoview;

import android.content.Context;

public final class GeckoRuntime {
    private final GeckoRuntimeSettings settings;
    private final StorageController storageController = new StorageController();

    private GeckoRuntime(GeckoRuntimeSettings settings) {
        this.settings = settings;
    }

    public static GeckoRuntime create(Context context, GeckoRuntimeSettings settings) {
        return new GeckoRuntime(settings);
    }

    public GeckoRuntimeSettings getSettings() {
        return settings;
    }

    public StorageController getStorageController() {
        return storageController;
    }
}
