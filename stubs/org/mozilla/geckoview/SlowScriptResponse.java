/* Stand-in for GeckoView's org.mozilla.geckoview.SlowScriptResponse (not served). */
package org.mozilla.geckoview;

public enum SlowScriptResponse {
    STOP, CONTINUE
}
