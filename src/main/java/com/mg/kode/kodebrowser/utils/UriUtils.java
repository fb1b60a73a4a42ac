package com.mg.kode.kodebrowser.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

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

    /**
     * An address as the browser loads it: with a scheme it stays as it is, without one it is read as
     * http, e.g. "www.google.com" gives "http://www.google.com/".
     */
    public static String withScheme(String address) {
        return URLUtil.isValidUrl(address) ? address : URLUtil.guessUrl(address);
    }
}
