package com.mg.kode.kodebrowser.utils

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.UnifiedNativeAd
import timber.log.Timber

/**
 * Loads the native ad shown in the downloads list.
 */
object AdsController {

    /** Google's sample native ad unit: it serves test ads only. */
    private const val NATIVE_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110"

    fun interface NativeAdListener {
        fun onNativeAdLoaded(ad: UnifiedNativeAd)
    }

    /**
     * Requests one native ad; listener hears of it only if one loads.
     */
    fun loadNativeAd(context: Context, listener: NativeAdListener) {
        AdLoader.Builder(context, NATIVE_AD_UNIT_ID)
            .forUnifiedNativeAd { listener.onNativeAdLoaded(it) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(errorCode: Int) {
                    Timber.w("Native ad failed to load: %d", errorCode)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
