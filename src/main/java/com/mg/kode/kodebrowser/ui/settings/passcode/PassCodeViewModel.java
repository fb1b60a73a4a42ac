package com.mg.kode.kodebrowser.ui.settings.passcode;

import androidx.lifecycle.ViewModel;

import com.mg.kode.kodebrowser.managers.AbstractAppLock;
import com.mg.kode.kodebrowser.managers.IRemoteConfigManager;
import com.mg.kode.kodebrowser.managers.ResourceProvider;
import com.mg.kode.kodebrowser.managers.biometric.IBiometricHelper;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

/**
 * State of the pass-code screen (the pass-code issue fills it).
 */
@HiltViewModel
public class PassCodeViewModel extends ViewModel {

    private final AbstractAppLock appLock;
    private final ResourceProvider resourceProvider;
    private final IRemoteConfigManager remoteConfigManager;
    private final IBiometricHelper biometricHelper;

    @Inject
    public PassCodeViewModel(AbstractAppLock appLock, ResourceProvider resourceProvider,
                             IRemoteConfigManager remoteConfigManager, IBiometricHelper biometricHelper) {
        this.appLock = appLock;
        this.resourceProvider = resourceProvider;
        this.remoteConfigManager = remoteConfigManager;
        this.biometricHelper = biometricHelper;
    }
}
