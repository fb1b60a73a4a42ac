package com.mg.kode.kodebrowser.ui.home.tabs;

import android.webkit.WebBackForwardList;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.KodeUserManager;
import com.mg.kode.kodebrowser.managers.NetworkManager;
import com.mg.kode.kodebrowser.ui.common.Event;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

/**
 * State of the tabs screen, shared by TabsFragment and the BrowserFragment of each tab.
 */
@HiltViewModel
public class TabsViewModel extends ViewModel {

    private final MutableLiveData<Event<Boolean>> homeClickEvent = new MutableLiveData<>();

    private final TabsInteractor interactor;

    private final FirebaseAnalytics firebaseAnalytics;

    private final KodeUserManager kodeUserManager;

    private final NetworkManager networkManager;

    private final IRemoteConfigManager remoteConfigManager;

    @Inject
    public TabsViewModel(TabsInteractor interactor, FirebaseAnalytics firebaseAnalytics, KodeUserManager kodeUserManager,
                         NetworkManager networkManager, IRemoteConfigManager remoteConfigManager) {
        this.interactor = interactor;
        this.firebaseAnalytics = firebaseAnalytics;
        this.kodeUserManager = kodeUserManager;
        this.networkManager = networkManager;
        this.remoteConfigManager = remoteConfigManager;
    }

    public MutableLiveData<Event<Boolean>> getHomeClickEvent() {
        return homeClickEvent;
    }

    public void hideSubmenu() {
    }

    public void onPageStarted(String url) {
    }

    public void onShowBottomBanner(String url) {
    }

    public void setupNavigationBackButton(WebBackForwardList history, boolean isQuickLaunchVisible) {
    }
}
