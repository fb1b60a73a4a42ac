package com.mg.kode.kodebrowser.managers.biometric;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;

/**
 * Asks the platform's BiometricManager (API 29+); older devices are reported as having none.
 */
public class BiometricHelper implements IBiometricHelper {

    private final Context context;

    public BiometricHelper(Context context) {
        this.context = context;
    }

    @Override
    public boolean isBiometricAvailable() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false;
        }
        BiometricManager manager = context.getSystemService(BiometricManager.class);
        return manager != null && manager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS;
    }
}
