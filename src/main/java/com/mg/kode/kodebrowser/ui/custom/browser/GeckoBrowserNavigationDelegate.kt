/*
 * Decides how the GeckoBrowser's session handles failed loads and load requests. A failure on
 * about:home resolves to an empty string, a few error codes get an SSL error page that the browser
 * builds from the URI and message, and any other error falls back to GeckoView's default handling.
 * A request aimed at a new window is reported to the page event listener and denied, so this
 * session does not load it itself.
 */
package com.mg.kode.kodebrowser.ui.custom.browser

import org.mozilla.geckoview.AllowOrDeny
import org.mozilla.geckoview.GeckoResult
import org.mozilla.geckoview.GeckoSession
import org.mozilla.geckoview.GeckoSession.NavigationDelegate
import org.mozilla.geckoview.GeckoSession.NavigationDelegate.LoadRequest
import org.mozilla.geckoview.WebRequestError

class GeckoBrowserNavigationDelegate(private val geckoBrowser: GeckoBrowser) :
    NavigationDelegate {

    override fun onLoadError(
        session: GeckoSession,
        uri: String?,
        error: WebRequestError,
    ): GeckoResult<String>? {
        return when {
            // The URI is checked before the error code, so any failure on the home page yields an
            // empty string; for example, code 34 on about:home never reaches the SSL page.
            uri == "about:home" -> GeckoResult.fromValue("")
            else -> when (error.code) {
                // These error codes are shown with the custom SSL error page
                34, 50, 2 -> {
                    // The uri may be null here and is passed on unchanged, together with the error
                    // message.
                    GeckoResult.fromValue(geckoBrowser.createSSLErrorPage(uri, error.message))
                }

                else -> super.onLoadError(session, uri, error)
            }
        }
    }

    override fun onLoadRequest(
        session: GeckoSession,
        loadRequest: LoadRequest,
    ): GeckoResult<AllowOrDeny>? {
        return when (loadRequest.target) {
            // The request is denied even when no listener is set, in which case the new-window
            // request is simply lost.
            GeckoSession.NavigationDelegate.TARGET_WINDOW_NEW -> {
                geckoBrowser.pageEventListener?.onNewTabOpen(loadRequest.uri)
                GeckoResult(GeckoResult.DENY)
            }

            else -> super.onLoadRequest(session, loadRequest)
        }
    }

    override fun onCanGoBack(session: GeckoSession, canGoBack: Boolean) {
        super.onCanGoBack(session, canGoBack)
    }

    override fun onCanGoForward(session: GeckoSession, canGoForward: Boolean) {
        super.onCanGoForward(session, canGoForward)
    }

    override fun onLocationChange(session: GeckoSession, url: String?) {
        super.onLocationChange(session, url)
    }

    override fun onNewSession(session: GeckoSession, uri: String): GeckoResult<GeckoSession>? {
        return super.onNewSession(session, uri)
    }

    override fun onSubframeLoadRequest(
        session: GeckoSession,
        loadRequest: LoadRequest,
    ): GeckoResult<AllowOrDeny>? {
        return super.onSubframeLoadRequest(session, loadRequest)
    }
}
