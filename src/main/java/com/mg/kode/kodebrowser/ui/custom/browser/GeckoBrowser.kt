package com.mg.kode.kodebrowser.ui.custom.browser

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.webkit.WebBackForwardList
import android.webkit.WebHistoryItem
import android.widget.FrameLayout

import com.mg.kode.kodebrowser.R
import com.mg.kode.kodebrowser.data.local.IPreferenceManager
import com.mg.kode.kodebrowser.ui.home.browser.PageElementType

import org.mozilla.geckoview.ContentBlocking
import org.mozilla.geckoview.GeckoRuntime
import org.mozilla.geckoview.GeckoSession
import org.mozilla.geckoview.GeckoSessionSettings
import org.mozilla.geckoview.GeckoView
import org.mozilla.geckoview.WebExtension

/**
 * The BrowserView over a GeckoView session: the four GeckoBrowser*Delegate classes are the
 * session's delegates and keep this view's page, title and state up to date from its reports.
 */
class GeckoBrowser(context: Context, private val runtime: GeckoRuntime) : FrameLayout(context), BrowserView {

    companion object {
        /**
         * Told of a stream found on a page and of a play confirmed on it, by the web extension
         * through its port.
         */
        var onHlsVideoFound: ((String, String) -> Unit)? = null
        var onPlayConfirmed: ((String, Long, String, String) -> Unit)? = null

        /**
         * The port of the app's web extension when one is connected.
         */
        var webExtensionPort: WebExtension.Port? = null

        fun createInstance(context: Context, runtime: GeckoRuntime): GeckoBrowser = GeckoBrowser(context, runtime)
    }

    private val session = GeckoSession()
    private val geckoView = GeckoView(context)

    var pageEventListener: BrowserView.PageEventListener? = null
    var longClickCallback: (PageElementType, String, String) -> Unit = { _, _, _ -> }
    @JvmField
    var currentUrl = ""
    var previousUrl = ""
    @JvmField
    var currentTitle = ""
    @JvmField
    var currentState: GeckoSession.SessionState? = null
    private var originalUrl = ""

    override fun enableDefaultSetup() {
        session.setContentDelegate(GeckoBrowserContentDelegate(this))
        session.setNavigationDelegate(GeckoBrowserNavigationDelegate(this))
        session.setProgressDelegate(GeckoBrowserProgressDelegate(this))
        session.setHistoryDelegate(GeckoBrowserHistoryDelegate(this))
        session.open(runtime)
        geckoView.setSession(session)
        addView(geckoView)
    }

    override fun setPageEventListener(activity: Activity?, listener: BrowserView.PageEventListener?) {
        pageEventListener = listener
    }

    override fun setBrowserLongClickListener(listener: Function3<PageElementType, String, String, Unit>) {
        longClickCallback = listener::invoke
    }

    override fun setDesktopMode(desktopMode: Boolean) {
        session.settings.userAgentMode =
            if (desktopMode) GeckoSessionSettings.USER_AGENT_MODE_DESKTOP else GeckoSessionSettings.USER_AGENT_MODE_MOBILE
        session.settings.viewportMode =
            if (desktopMode) GeckoSessionSettings.VIEWPORT_MODE_DESKTOP else GeckoSessionSettings.VIEWPORT_MODE_MOBILE
    }

    override fun updateAcceptCookiesMode(preferenceManager: IPreferenceManager?) {
        runtime.settings.contentBlocking.setCookieBehavior(
            if (preferenceManager?.isCookiesAllowed() != false) ContentBlocking.CookieBehavior.ACCEPT_ALL
            else ContentBlocking.CookieBehavior.ACCEPT_NONE
        )
    }

    override fun loadUrl(url: String?) {
        session.loadUri(url.orEmpty())
    }

    override fun reload() = session.reload()

    override fun stopLoading() = session.stop()

    /**
     * Goes back when the history has a page before the current one.
     */
    override fun onBackPressed(): Boolean {
        val canGoBack = (currentState?.currentIndex ?: 0) > 0
        if (canGoBack) session.goBack()
        return canGoBack
    }

    override fun onDestroy() {
        session.close()
        geckoView.releaseSession()
    }

    override fun getCurrentUrl(): String = currentUrl

    override fun getCurrentTitle(): String = currentTitle

    override fun getOriginalUrl(): String = originalUrl

    override fun setOriginalUrl(url: String?) {
        originalUrl = url.orEmpty()
    }

    /**
     * The session's history, from the state it last reported.
     */
    override fun getHistoryBackForwardList(): WebBackForwardList {
        val state = currentState
        return object : WebBackForwardList() {
            override fun getCurrentItem(): WebHistoryItem? = if (currentIndex >= 0) getItemAtIndex(currentIndex) else null

            override fun getCurrentIndex(): Int = state?.currentIndex ?: -1

            override fun getItemAtIndex(index: Int): WebHistoryItem = historyItem(state!![index].uri)

            override fun getSize(): Int = state?.size ?: 0

            override fun clone(): WebBackForwardList = this
        }
    }

    override fun getCurrentState(): Parcelable = Bundle().also { saveState(it) }

    override fun saveState(outState: Bundle?) {
        outState?.putString(BrowserView.KEY_SESSION_STATE, currentState?.toString())
    }

    override fun restoreState(webViewState: String?) {
        GeckoSession.SessionState.fromString(webViewState.orEmpty())?.let { session.restoreState(it) }
    }

    override fun captureScreenshot(callback: Function1<Bitmap, Unit>) {
        geckoView.capturePixels().accept { callback(it) }
    }

    /**
     * The page shown instead of a page whose secure connection failed, as a data: URI.
     */
    fun createSSLErrorPage(uri: String?, message: String?): String {
        val html = "<html><body><h1>${context.getString(R.string.ssl_error_title)}</h1>" +
                "<p>${uri.orEmpty()}</p><p>${message.orEmpty()}</p></body></html>"
        return "data:text/html;charset=utf-8," + Uri.encode(html)
    }

    private fun historyItem(uri: String): WebHistoryItem = object : WebHistoryItem() {
        @Deprecated("Deprecated in Java")
        override fun getId(): Int = uri.hashCode()

        override fun getUrl(): String = uri

        override fun getOriginalUrl(): String = uri

        override fun getTitle(): String = uri

        override fun getFavicon(): Bitmap? = null

        override fun clone(): WebHistoryItem = this
    }
}
