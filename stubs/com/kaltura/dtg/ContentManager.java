/*
 * Stand-in for Kaltura's download-to-go com.kaltura.dtg.ContentManager (not served): only getInstance,
 * the one member DownloadService names. The HLS download work is the app's own HlsDownloadManager.
 */
package com.kaltura.dtg;

import android.content.Context;

public class ContentManager {
    private static ContentManager instance;

    public static synchronized ContentManager getInstance(Context context) {
        if (instance == null) instance = new ContentManager();
        return instance;
    }
}
