/*
 * Forwards GeckoView history changes to the shared GeckoBrowser. Each history state change first
 * runs the default interface handling and then tells the browser's optional page event listener,
 * while visited-link queries keep the default behaviour.
 */
package com.mg.kode.kodebrowser.ui.custom.browser

import org.mozilla.geckoview.GeckoResult
import org.mozilla.geckoview.GeckoSession
import org.mozilla.geckoview.GeckoSession.HistoryDelegate
import org.mozilla.geckoview.GeckoSession.HistoryDelegate.HistoryList

class GeckoBrowserHistoryDelegate(private val geckoBrowser: GeckoBrowser) : HistoryDelegate {

    override fun onHistoryStateChange(session: GeckoSession, historyList: HistoryList) {
        super.onHistoryStateChange(session, historyList)
        // If no listener is set, the update is dropped.
        geckoBrowser.pageEventListener?.onHistoryUpdated()
    }

    override fun getVisited(session: GeckoSession, urls: Array<String>): GeckoResult<BooleanArray>? {
        return super.getVisited(session, urls)
    }

    override fun onVisited(session: GeckoSession, uri: String, lastVisitedUri: String?, flags: Int): GeckoResult<Boolean>? {
        return super.onVisited(session, uri, lastVisitedUri, flags)
    }
}
