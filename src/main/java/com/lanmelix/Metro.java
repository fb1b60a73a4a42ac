package com.lanmelix;

import android.content.Context;

/**
 * The SDK's entry, called by the app's data-collection setting. Interim form: the SDK's top level
 * (JobScheduler) has not joined the build yet, so nothing is started and nothing runs.
 */
public final class Metro {

    private Metro() {
    }

    public static boolean isRunning(Context context) {
        return false;
    }

    public static void start(Context context) {
    }

    public static void stop(Context context) {
    }
}
