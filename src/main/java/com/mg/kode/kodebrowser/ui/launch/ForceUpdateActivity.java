package com.mg.kode.kodebrowser.ui.launch;

import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.ui.base.BaseActivity;

import javax.inject.Inject;

/**
 * Asks the user to update the app. Named by the Dagger component only: nothing opens it.
 */
public class ForceUpdateActivity extends BaseActivity {

    @Inject
    IRemoteConfigManager remoteConfigManager;
}
