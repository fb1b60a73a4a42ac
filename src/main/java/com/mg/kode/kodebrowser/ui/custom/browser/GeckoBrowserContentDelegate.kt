package com.mg.kode.kodebrowser.ui.custom.browser

import android.view.View.VISIBLE
import com.mg.kode.kodebrowser.ui.home.browser.PageElementType
import org.json.JSONObject
import org.mozilla.geckoview.GeckoResult
import org.mozilla.geckoview.GeckoSession
import org.mozilla.geckoview.GeckoSession.ContentDelegate
import org.mozilla.geckoview.SlowScriptResponse
import org.mozilla.geckoview.WebResponse
import timber.log.Timber

/**
 * GeckoBrowserContentDelegate is responsible for handling content interactions within the GeckoView,
 * including long-click events on various page elements such as images, links, and videos, as well as
 * managing content loading and external response handling.
 */
class GeckoBrowserContentDelegate(private val geckoBrowser: GeckoBrowser) : ContentDelegate {

    /**
     * Handles context menu interactions (long click) on elements within the GeckoView.
     * Determines the type of element clicked (image, video, or link) and invokes the
     * corresponding callback function with the relevant information.
     *
     * @param session The GeckoSession associated with the interaction.
     * @param screenX The x-coordinate of the interaction on the screen.
     * @param screenY The y-coordinate of the interaction on the screen.
     * @param element The context element on which the interaction occurred.
     */
    override fun onContextMenu(
        session: GeckoSession,
        screenX: Int,
        screenY: Int,
        element: GeckoSession.ContentDelegate.ContextElement,
    ) {
        super.onContextMenu(session, screenX, screenY, element)
        // Audio elements only log and invoke no callback. Every type not matched here is reported
        // as a link, so the link URI passed on may be empty.
        when (element.type) {
            // An image inside a link passes its link target as the third value. Null URIs become
            // empty strings, so the callback never receives null.
            GeckoSession.ContentDelegate.ContextElement.TYPE_IMAGE ->
                geckoBrowser.longClickCallback.invoke(
                    PageElementType.IMAGE,
                    element.srcUri.orEmpty(),
                    element.linkUri.orEmpty()
                )

            // Videos have no link or title to pass, so the third value is always an empty string.
            GeckoSession.ContentDelegate.ContextElement.TYPE_VIDEO ->
                geckoBrowser.longClickCallback.invoke(
                    PageElementType.VIDEO,
                    element.srcUri.orEmpty(),
                    ""
                )

            // Not implemented, so a long click on audio has no visible effect beyond the log
            // entry.
            GeckoSession.ContentDelegate.ContextElement.TYPE_AUDIO -> Timber.e("Not Implemented")
            else -> geckoBrowser.longClickCallback.invoke(
                PageElementType.LINK, element.linkUri.orEmpty(), element.title.orEmpty()
            )
        }
    }

    /**
     * Handles external response events from the web content.
     * It restores the previous URL as the current one, clears the previous URL,
     * invokes the external page request callback, and passes control to the superclass's handler.
     *
     * @param session The GeckoSession associated with the response.
     * @param response The web response containing the external URI.
     */
    override fun onExternalResponse(session: GeckoSession, response: WebResponse) {
        super.onExternalResponse(session, response)
        // The external response replaces the navigation, so the URL saved in onPageStart becomes
        // current again. Clearing it afterwards means a second external response in a row leaves
        // currentUrl empty.
        geckoBrowser.currentUrl = geckoBrowser.previousUrl
        geckoBrowser.previousUrl = ""
        geckoBrowser.pageEventListener?.onExternalPageRequest(response.uri)
    }

    /**
     * Called when the first contentful paint of a page is rendered.
     * Makes the browser visible unless the home page is shown, and
     * triggers a callback to indicate that the page draw has started.
     *
     * @param session The GeckoSession associated with the rendering of the page content.
     */
    override fun onFirstContentfulPaint(session: GeckoSession) {
        // The home page keeps the invisibility set in onPageStart. Every other page becomes
        // visible on its first contentful paint.
        if (geckoBrowser.currentUrl != "about:home") geckoBrowser.visibility = VISIBLE
        geckoBrowser.pageEventListener?.onPageDrawStarted()
    }

    /**
     * Handles changes to the page title within the GeckoView.
     * A null title, or the title "Page Load Error" on the home page, is replaced with an empty string.
     * Otherwise, the provided title is used. A callback is triggered to handle changes to the title.
     *
     * @param session The GeckoSession associated with the page title change.
     * @param title The new title of the page, or null if not provided.
     */
    override fun onTitleChange(session: GeckoSession, title: String?) {
        super.onTitleChange(session, title)
        // A null title becomes an empty string. "Page Load Error" is suppressed only on the home
        // page and is shown as-is elsewhere.
        geckoBrowser.currentTitle = when {
            title != null -> when {
                geckoBrowser.currentUrl == "about:home" && title == "Page Load Error" -> ""
                else -> title
            }

            else -> ""
        }
        // currentTitle is assigned first, so the listener receives the same value the browser now
        // holds.
        geckoBrowser.pageEventListener?.onReceivedTitle(
            geckoBrowser.currentTitle, geckoBrowser.currentUrl
        )

    }

    override fun onCloseRequest(session: GeckoSession) {
        super.onCloseRequest(session)
    }

    override fun onCrash(session: GeckoSession) {
        super.onCrash(session)
    }

    override fun onFirstComposite(session: GeckoSession) {
        super.onFirstComposite(session)
    }

    override fun onFocusRequest(session: GeckoSession) {
        super.onFocusRequest(session)
    }

    override fun onFullScreen(session: GeckoSession, fullScreen: Boolean) {
        super.onFullScreen(session, fullScreen)
    }

    override fun onKill(session: GeckoSession) {
        super.onKill(session)
    }

    override fun onMetaViewportFitChange(session: GeckoSession, viewportFit: String?) {
        super.onMetaViewportFitChange(session, viewportFit)
    }

    override fun onPaintStatusReset(session: GeckoSession) {
        super.onPaintStatusReset(session)
    }

    override fun onSlowScript(
        session: GeckoSession,
        scriptUrl: String,
    ): GeckoResult<SlowScriptResponse>? {
        return super.onSlowScript(session, scriptUrl)
    }

    override fun onWebAppManifest(session: GeckoSession, manifest: JSONObject) {
        super.onWebAppManifest(session, manifest)
    }
}
