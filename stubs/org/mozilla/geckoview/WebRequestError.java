/* Stand-in for GeckoView's org.mozilla.geckoview.WebRequestError (not served): a failed load's error code. */
package org.mozilla.geckoview;

public class WebRequestError extends Exception {
    public final int code;

    public WebRequestError(int code, String message) {
        super(message);
        this.code = code;
    }
}
