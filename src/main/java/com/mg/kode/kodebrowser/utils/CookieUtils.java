package com.mg.kode.kodebrowser.utils;

import android.content.Context;
import android.webkit.CookieManager;

public class CookieUtils {

    /**
     * Removes every cookie of the app's WebViews and writes the change to disk.
     */
    public static void clearCookies(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }
}
