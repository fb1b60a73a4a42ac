/*
 * Stand-in for GeckoView's org.mozilla.geckoview.WebExtension (not served): only the Port type. No
 * extension runs without the engine, so a message posted to a port has no receiver.
 */
package org.mozilla.geckoview;

import org.json.JSONObject;

public class WebExtension {
    public static class Port {
        protected Port() {
        }

        public void postMessage(JSONObject message) {
        }
    }
}
