/*
 * Keeps a native ad in MutableLiveData inside an AndroidViewModel, so observers receive the latest
 * ad again after configuration changes.
 */
package com.mg.kode.kodebrowser.ui.files.details

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.ads.formats.UnifiedNativeAd

class DownloadDetailViewModel(application: Application) : AndroidViewModel(application) {

    val nativeAd = MutableLiveData<UnifiedNativeAd>()
}
