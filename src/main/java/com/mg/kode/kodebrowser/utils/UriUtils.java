package com.mg.kode.kodebrowser.utils;

import android.net.Uri;
import android.text.TextUtils;

public class UriUtils {

    /**
     * The host of a URL; an address typed without a scheme is read as http. Null when there is
     * none, e.g. "https://m.example.com/a?b" gives "m.example.com" and "www.example.com/x" gives
     * "www.example.com".
     */
    public static String getHostFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url.trim());
        if (uri.getScheme() == null) {
            uri = Uri.parse("http://" + url.trim());
        }
        return uri.getHost();
    }
}
