/* Stand-in for GeckoView's org.mozilla.geckoview.ContentBlocking (not served): its settings keep what they are given. */
package org.mozilla.geckoview;

public class ContentBlocking {
    public static class CookieBehavior {
        public static final int ACCEPT_ALL = 0;
        public static final int ACCEPT_NONE = 2;
    }

    public static class Settings {
        private int cookieBehavior;

        public Settings setCookieBehavior(int behavior) {
            cookieBehavior = behavior;
            return this;
        }

        public int getCookieBehavior() {
            return cookieBehavior;
        }
    }
}
