package com.mg.kode.kodebrowser.managers;

import android.content.Context;

import androidx.annotation.StringRes;

/**
 * Gives classes without their own context (view models, preferences, download managers) the
 * application's string resources.
 */
public class ResourceProvider {

    private final Context context;

    public ResourceProvider(Context context) {
        this.context = context;
    }

    public String getString(@StringRes int resId) {
        return context.getString(resId);
    }

    public String getString(@StringRes int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }
}
