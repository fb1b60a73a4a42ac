/* Stand-in for GeckoView's org.mozilla.geckoview.RuntimeSettings (not served): the base of the runtime settings and their builder. */
package org.mozilla.geckoview;

public abstract class RuntimeSettings {
    public abstract static class Builder<Settings extends RuntimeSettings> {
        public abstract Settings build();
    }
}
