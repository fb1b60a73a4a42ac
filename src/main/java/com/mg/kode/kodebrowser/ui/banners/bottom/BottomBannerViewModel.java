package com.mg.kode.kodebrowser.ui.banners.bottom;

import androidx.lifecycle.ViewModel;

import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.KodeUserManager;
import com.mg.kode.kodebrowser.managers.NetworkManager;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

/**
 * Whether the bottom banner shows.
 */
@HiltViewModel
public class BottomBannerViewModel extends ViewModel {

    private final IRemoteConfigManager remoteConfigManager;
    private final KodeUserManager kodeUserManager;
    private final NetworkManager networkManager;

    @Inject
    public BottomBannerViewModel(IRemoteConfigManager remoteConfigManager, KodeUserManager kodeUserManager,
                                 NetworkManager networkManager) {
        this.remoteConfigManager = remoteConfigManager;
        this.kodeUserManager = kodeUserManager;
        this.networkManager = networkManager;
    }

    /**
     * Shown where its screen enables it, to users without premium, online, while the remote
     * config lets Google's ads show.
     */
    public boolean isBannerShown(boolean enabled) {
        return enabled && !kodeUserManager.isPremium() && networkManager.isNetworkConnected()
                && remoteConfigManager.getInterstitialDfpEnabled();
    }
}
