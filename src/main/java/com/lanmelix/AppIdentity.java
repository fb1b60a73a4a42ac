package com.lanmelix;

import android.content.Context;
import android.content.Intent;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.lanmelix.core.storage.ISharedPreferences;
import com.lanmelix.core.storage.SecuredPreferences;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's identity and settings (called SettingsUtils in part of the SDK): its flavor name, which tags
 * its jobs and names its preferences and storage; its preferences; the configuration in force (parsed
 * settings, configuration bundle, read timeout) and the scheduling of its first job.
 */
final class AppIdentity {

    /** Job types of the features' job descriptors (AbstractJobScheduler.JobInfo). */
    static final int defaultJobType = 0;
    static final int defaultJobSetting = 1;
    static final int STORAGE_PERMISSION_CHECK = 2;

    /** The configuration in force. */
    static AppIdentity state = new AppIdentity(new AppInfo(new AppInfo.Builder()), null, 0L);

    final AppInfo settings;
    private final ConfigBundle configuration;
    final long timeout;
    private Context context;

    private AppIdentity(AppInfo settings, ConfigBundle configuration, long timeout) {
        this.settings = settings;
        this.configuration = configuration;
        this.timeout = timeout;
    }

    static String getFlavorName() {
        String name = AppIdentity.class.getPackage().getName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    static ISharedPreferences getPreferences(Context context) {
        return new SecuredPreferences(context.getSharedPreferences(getFlavorName(), Context.MODE_PRIVATE), null, false);
    }

    static void syncPreferences(Context context, ISharedPreferences preferences) {
        preferences.commitAllValues();
    }

    static File getStorageDir(Context context) {
        File dir = new File(context.getFilesDir(), getFlavorName());
        dir.mkdirs();
        return dir;
    }

    static String getStoragePath(Context context) {
        return getStorageDir(context).getPath();
    }

    static String getBasePath(Context context) {
        return getStoragePath(context);
    }

    static String getStoragePrefix(Context context) {
        return getStoragePath(context);
    }

    /** The configuration in force, bound to the application context. */
    static synchronized AppIdentity getInstance(Context context) {
        state.context = context.getApplicationContext();
        return state;
    }

    static SettingsStore getSettings(Context context, String section) {
        return getInstance(context).settings.getSection(section);
    }

    static AppIdentity withValue(AppIdentity identity, long timeout) {
        return new AppIdentity(identity.settings, identity.configuration, timeout);
    }

    static synchronized void save(AppIdentity identity, Context context) {
        state = identity;
        getInstance(context);
    }

    static void initialize(Context context) {
        getInstance(context);
    }

    static void updateSettings(Context context) {
        getPreferences(context).commitAllValues();
    }

    static void onActivated(Context context) {
        getStorageDir(context);
    }

    /** Whether the host app declares the SDK's AnalyticsService. */
    static boolean isServiceEnabled(Context context) {
        return context.getPackageManager().resolveService(new Intent(context, AnalyticsService.class), 0) != null;
    }

    static boolean hasScheduledJobs() {
        return !JobManager.instance().getAllJobRequestsForTag(getFlavorName()).isEmpty();
    }

    /** Schedules the SDK's daily job (JobFactory), tagged with the flavor name. */
    static void scheduleInitialJobs(Context context) {
        new JobRequest.Builder(getFlavorName()).setPeriodic(TimeUnit.DAYS.toMillis(1))
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED).build().schedule();
    }

    ConfigBundle getConfiguration() {
        return configuration;
    }

    ISharedPreferences getPreferences() {
        return getPreferences(context);
    }

    /** The report URL comes with the configuration the SDK fetches, under a hidden key: none here. */
    String getReportUrl() {
        return null;
    }

    /** Whether uploads are batched from the request queue: a hidden configuration setting, off here. */
    boolean isRequestQueueEnabled() {
        return false;
    }
}
