package com.mg.kode.kodebrowser.managers.biometric;

/**
 * Tells the pass-code screen whether it may offer biometric unlocking.
 */
public interface IBiometricHelper {

    /**
     * True when the device has biometric hardware with at least one enrolled biometric.
     */
    boolean isBiometricAvailable();
}
