/*
 * Keeps each job's extras Bundle under its int job id so the worker can pick it up by that id.
 * Every access is synchronized on the class. SparseArray keeps the int keys without boxing them.
 */
package com.lanmelix.com.evernote.android.job.work;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.Nullable;

final class TransientBundleHolder {

    private TransientBundleHolder() {
    }

    private static SparseArray<Bundle> bundles = new SparseArray<>();

    public static synchronized void putBundle(int jobId, Bundle bundle) {
        bundles.put(jobId, bundle);
    }

    @Nullable
    public static synchronized Bundle getBundle(int jobId) {
        return bundles.get(jobId);
    }

    public static synchronized void cleanUpBundle(int jobId) {
        bundles.remove(jobId);
    }
}
