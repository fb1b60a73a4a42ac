/*
 * Keeps the GeckoBrowser's current and previous URL up to date as pages start, and relays start,
 * finish, progress and session state to the optional page event listener. The stored URL is what
 * the content delegate compares with about:home and restores after an external response.
 */
package com.mg.kode.kodebrowser.ui.custom.browser

import android.view.View.INVISIBLE
import org.json.JSONObject
import org.mozilla.geckoview.GeckoSession
import org.mozilla.geckoview.GeckoSession.ProgressDelegate
import org.mozilla.geckoview.GeckoSession.ProgressDelegate.SecurityInformation
import org.mozilla.geckoview.GeckoSession.SessionState

class GeckoBrowserProgressDelegate(private val geckoBrowser: GeckoBrowser) : ProgressDelegate {

    override fun onPageStart(session: GeckoSession, url: String) {
        super.onPageStart(session, url)
        // The home page stays hidden, because the first-paint handler skips making about:home
        // visible.
        if (url == "about:home") {
            geckoBrowser.visibility = INVISIBLE
            GeckoBrowser.webExtensionPort?.postMessage(JSONObject("{event: home_page_loaded}"))
        }
        // The old URL is shifted into previousUrl before it is overwritten, so an external
        // response can put it back as currentUrl.
        geckoBrowser.previousUrl = geckoBrowser.currentUrl
        geckoBrowser.currentUrl = url
        // The listener gets a trimmed URL, while currentUrl keeps the raw one.
        geckoBrowser.pageEventListener?.onPageStarted(url.trim(), null)
    }

    override fun onPageStop(session: GeckoSession, success: Boolean) {
        super.onPageStop(session, success)
        // The URL from the last page start is reported whether or not the load succeeded.
        geckoBrowser.pageEventListener?.onPageFinished(geckoBrowser.currentUrl)
    }

    override fun onProgressChange(session: GeckoSession, progress: Int) {
        super.onProgressChange(session, progress)
        geckoBrowser.pageEventListener?.onPageLoadProgressChanged(progress)
    }

    override fun onSessionStateChange(session: GeckoSession, sessionState: SessionState) {
        super.onSessionStateChange(session, sessionState)
        geckoBrowser.currentState = sessionState
        geckoBrowser.pageEventListener?.onSessionSateChanged()
    }

    override fun onSecurityChange(
        session: GeckoSession,
        information: SecurityInformation,
    ) {
        super.onSecurityChange(session, information)
    }
}
