package com.lanmelix;

import android.content.Context;

import com.lanmelix.core.io.BaseRestrictedFolder;
import com.lanmelix.core.io.ObjRequestItem;
import com.lanmelix.core.security.SecureUtility;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * A named upload queue in the SDK's storage (10 MB at most): reports wait here, for a week at most,
 * for the upload task to POST each to its URL.
 */
final class ResponseCache extends BaseRestrictedFolder<ObjRequestItem> {

    ResponseCache(Context context, String name) throws IOException {
        super(new File(AppIdentity.getStorageDir(context), SecureUtility.md5(name)), CAPACITY_10MB);
    }

    void cacheIfAbsent(String payload, String url) {
        ObjRequestItem item = new ObjRequestItem(url, payload, System.currentTimeMillis() + TimeUnit.DAYS.toMillis(7));
        if (!contains(item)) {
            put(item);
        }
    }
}
