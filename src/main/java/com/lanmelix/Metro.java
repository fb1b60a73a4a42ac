package com.lanmelix;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * The SDK's entry, called by the app's data-collection setting and at the app's start: it hands on to
 * JobScheduler and, as the SDK does, keeps what the SDK throws from reaching the app (logged under
 * "Metro"). Where the SDK cannot answer whether it runs, Metro answers with what it was last asked.
 */
public final class Metro {

    private static final String TAG = "Metro";
    private static Context appContext;
    private static volatile boolean started;

    private Metro() {
    }

    public static boolean isRunning(Context context) {
        try {
            return JobScheduler.isRunning(context);
        } catch (Throwable t) {
            Log.w(TAG, t);
            return started;
        }
    }

    public static void start(Context context) {
        appContext = context.getApplicationContext();
        started = true;
        try {
            JobScheduler.startJobs(appContext, AppConfiguration.class, JobLevel.DEFAULT.getValue());
        } catch (Throwable t) {
            Log.w(TAG, t);
        }
    }

    public static void stop(Context context) {
        started = false;
        try {
            JobScheduler.stop(context);
        } catch (Throwable t) {
            Log.w(TAG, t);
        }
    }

    /** What the app tells the SDK: its package and version; it holds no API key, server, channel or variant for it. */
    public static final class AppConfiguration implements SdkConfiguration {
        @Override
        public String getApiKey() {
            return null;
        }

        @Override
        public String getAppId() {
            return appContext.getPackageName();
        }

        @Override
        public String getServerUrl() {
            return null;
        }

        @Override
        public String getChannelName() {
            return null;
        }

        @Override
        public String getAppVersion() {
            try {
                return appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }

        @Override
        public int getVariant() {
            return 0;
        }
    }
}
