package com.mg.kode.kodebrowser.ui.launch;

import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;

/**
 * Loads the data the app needs before its first screen: the remote config values.
 */
public class SyncInteractor {

    public interface DataLoadedCallback {

        void onLoadComplete(String message);

        void onLoadFailed(String message);
    }

    public void fetchRemoteConfigData(IRemoteConfigManager remoteConfigManager, DataLoadedCallback callback) {
        remoteConfigManager.fetch(() -> callback.onLoadComplete("Remote config fetched"));
    }
}
