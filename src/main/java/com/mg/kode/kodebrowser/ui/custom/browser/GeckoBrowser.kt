package com.mg.kode.kodebrowser.ui.custom.browser

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.webkit.WebBackForwardList
import android.widget.FrameLayout

import com.mg.kode.kodebrowser.data.local.IPreferenceManager
import com.mg.kode.kodebrowser.ui.home.browser.PageElementType

import org.mozilla.geckoview.GeckoRuntime

/**
 * The BrowserView over a GeckoView session (the browse issue fills it).
 */
class GeckoBrowser(context: Context, private val runtime: GeckoRuntime) : FrameLayout(context), BrowserView {

    companion object {
        var onHlsVideoFound: ((String, String) -> Unit)? = null
        var onPlayConfirmed: ((String, Long, String, String) -> Unit)? = null

        fun createInstance(context: Context, runtime: GeckoRuntime): GeckoBrowser = GeckoBrowser(context, runtime)
    }

    private var originalUrl = ""

    override fun enableDefaultSetup() {}

    override fun setPageEventListener(activity: Activity?, listener: BrowserView.PageEventListener?) {}

    override fun setBrowserLongClickListener(listener: Function3<PageElementType, String, String, Unit>) {}

    override fun setDesktopMode(desktopMode: Boolean) {}

    override fun updateAcceptCookiesMode(preferenceManager: IPreferenceManager?) {}

    override fun loadUrl(url: String?) {}

    override fun reload() {}

    override fun stopLoading() {}

    override fun onBackPressed(): Boolean = false

    override fun onDestroy() {}

    override fun getCurrentUrl(): String = ""

    override fun getCurrentTitle(): String = ""

    override fun getOriginalUrl(): String = originalUrl

    override fun setOriginalUrl(url: String?) {
        originalUrl = url.orEmpty()
    }

    override fun getHistoryBackForwardList(): WebBackForwardList? = null

    override fun getCurrentState(): Parcelable? = null

    override fun saveState(outState: Bundle?) {}

    override fun restoreState(webViewState: String?) {}

    override fun captureScreenshot(callback: Function1<Bitmap, Unit>) {}
}
