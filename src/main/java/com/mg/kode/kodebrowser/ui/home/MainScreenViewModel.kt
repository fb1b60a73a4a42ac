/*
 * Makes start-up decisions for the main screen and reports them as one-shot LiveData events.
 * Construction clears cookies when preferences forbid them and may raise a low-storage event. The
 * public checks may then raise a secret-question event or a yearly-offer event, and the offer
 * check counts launches in preferences. init3rdPartyLibs starts four SDKs.
 */
package com.mg.kode.kodebrowser.ui.home

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.mg.kode.kodebrowser.data.local.IPreferenceManager
import com.mg.kode.kodebrowser.managers.AbstractAppLock
import com.mg.kode.kodebrowser.managers.IThirdPartySDKManager
import com.mg.kode.kodebrowser.managers.KodeUserManager
import com.mg.kode.kodebrowser.ui.common.Event
import com.mg.kode.kodebrowser.utils.CookieUtils
import com.mg.kode.kodebrowser.utils.StorageHelper

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

@HiltViewModel
open class MainScreenViewModel @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val appLock: AbstractAppLock,
    private val preferenceManager: IPreferenceManager,
    private val thirdPartySDKManager: IThirdPartySDKManager,
    private val kodeUserManager: KodeUserManager,
    private val storageHelper: StorageHelper
) : ViewModel() {

    /**
     * Launch count at which the yearly offer fires; with 2, it fires on the second counted launch.
     */
    var showOfferOnFollowingLaunchNumber = 2

    val onShowFreeSpaceDialog = MutableLiveData<Event<Unit>>()
    val onShowYearlyOffer = MutableLiveData<Event<Unit>>()

    /**
     * These run before forceSecretQuestionUpdateEvent, declared below, is initialized, so neither
     * helper may touch it.
     */
    init {
        clearCookiesIfNeeded()
        showFreeSpaceDialogIfNeeded()
    }

    private fun clearCookiesIfNeeded() {
        if (!preferenceManager.isCookiesAllowed()) {
            CookieUtils.clearCookies(context)
        }
    }

    private fun showFreeSpaceDialogIfNeeded() {
        // Free space is turned into whole megabytes; 99 raises the dialog event, 100 does not.
        if (storageHelper.convertToIntMb(storageHelper.getInternalFreeSpace()) < 100) {
            onShowFreeSpaceDialog.value = Event(Unit)
        }
    }

    fun checkIfSecretQuestionMustBeSet() {
        // Raises the event at most once per ViewModel: once it holds a value, later calls return
        // here.
        if (forceSecretQuestionUpdateEvent.value != null) {
            return
        }

        if (appLock.isPassCodeSet() && !appLock.isPassCodeSecretQuestionSet()) {
            forceSecretQuestionUpdateEvent.value = Event(Unit)
        }
    }

    fun init3rdPartyLibs() {
        thirdPartySDKManager.initGoogleAnalytics()
        thirdPartySDKManager.initMetro()
        thirdPartySDKManager.initAppsFlyer()
        thirdPartySDKManager.initApplovin()
    }

    fun showYearlyOfferIfNeeded() {
        val currentSub = kodeUserManager.getCurrentSubscription()
        // A substring match: any subscription string containing "yearly" skips the offer.
        if (currentSub.contains("yearly")) {
            return
        }

        // check if we need to show the offer
        var launchNumberAfterSubscription = preferenceManager.getLaunchNumberAfterSubscription()
        if (launchNumberAfterSubscription == -1) {
            // offer already shown
            return
        }

        // Worked example: a stored 0 becomes 1, which is below 2, so 1 is saved. On the next
        // launch 1 becomes 2, so the event fires and -1 is saved, and later calls stop at the -1
        // check.
        launchNumberAfterSubscription += 1
        if (launchNumberAfterSubscription < showOfferOnFollowingLaunchNumber) {
            preferenceManager.setLaunchNumberAfterSubscription(launchNumberAfterSubscription)
        } else {
            onShowYearlyOffer.value = Event(Unit)
            preferenceManager.setLaunchNumberAfterSubscription(-1)
        }
    }

    val forceSecretQuestionUpdateEvent = MutableLiveData<Event<Unit>>()

}
