/*
 * Stand-in for GeckoView's org.mozilla.geckoview.StorageController (not served). Without the engine
 * there is no site data to clear: clearData keeps the flags it is asked to clear.
 */
package org.mozilla.geckoview;

public final class StorageController {
    private long cleared;

    public GeckoResult<Void> clearData(long flags) {
        cleared |= flags;
        return GeckoResult.fromValue(null);
    }

    /** The stand-in's own: every flag clearData was given so far. */
    public long getClearedFlags() {
        return cleared;
    }
}
