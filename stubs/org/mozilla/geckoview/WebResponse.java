/* Stand-in for GeckoView's org.mozilla.geckoview.WebResponse (not served): the URI of a response. */
package org.mozilla.geckoview;

public class WebResponse {
    public final String uri;

    public WebResponse(String uri) {
        this.uri = uri;
    }
}
