package com.mg.kode.kodebrowser.managers;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Looks up other apps on the device by package name.
 */
public class PackageHelper {

    private final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    public boolean isAppInstalled(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
