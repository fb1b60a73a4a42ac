package com.mg.kode.kodebrowser.managers.biometric;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;

/**
 * Asks the platform (API 29+) for a biometric sensor and the BiometricManager for an enrolled
 * biometric; older devices are reported as having none.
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
        PackageManager pm = context.getPackageManager();
        boolean hasSensor = pm.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
                || pm.hasSystemFeature(PackageManager.FEATURE_FACE)
                || pm.hasSystemFeature(PackageManager.FEATURE_IRIS);
        BiometricManager manager = context.getSystemService(BiometricManager.class);
        return hasSensor && manager != null && manager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS;
    }
}
