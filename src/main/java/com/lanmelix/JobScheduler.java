/*
 * Schedules and controls the SDK's background jobs through android-job's JobManager, and keeps an
 * active flag and a job level in the SDK preferences. The public entry points update those
 * preferences and hand the actual setup to configureJobs. configureJobs only ever runs as a task
 * on one shared single-thread executor, so two configuration passes never overlap. It copies
 * missing settings from a configuration class into preferences, registers the job creator and,
 * when nothing is scheduled yet, fixes the first run time. Preference keys and logged text come
 * from getString, which needs the table built by initTable before any call.
 */
package com.lanmelix;

import android.content.Context;

import com.evernote.android.job.JobManager;
import com.lanmelix.core.Exceptions.CaughtExceptionManager;
import com.lanmelix.core.Exceptions.ExceptionManager;
import com.lanmelix.core.log.ILogger;
import com.lanmelix.core.log.Logger;
import com.lanmelix.core.storage.ISharedPreferences;
import com.lanmelix.core.util.TelemetryUtils;

import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Class holding schedule logic for all jobs.
 */
class JobScheduler {

    // Encoded string table and key used by getString()
    private static char[] stringTable;
    /**
     * Mixed into every decoded char by getString, multiplied by the char's position; it is set
     * once in initTable.
     */
    private static long xorKey;

    static {
        // Runs before the logger and executor fields are set, so getString works from the first
        // call of any method.
        initTable();
    }

    static final ILogger logger = new Logger();
    /**
     * Single thread: tasks run one at a time, in submission order, off the caller's thread, so a
     * level task queued after configureJobs sees the finished configuration.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Restart scheduling sdk jobs.
     * <p/>
     * Saves the given level and, if jobs are already scheduled, cancels them and
     * configures them again in background.
     *
     * @param context the application context.
     * @param level   level of scheduling to be applied.
     */
    public static void restartJobs(final Context context, final Class geofencingServiceClassName, final int level) {
        getString(16, '\0', 158).intern();
        try {
            // The level is stored even when no job is scheduled; only the cancel and reconfigure
            // step depends on isRunning.
            saveLevel(context, level);
            AppIdentity.updateSettings(context);
            // isRunning creates the manager when it is missing, so a true result means
            // JobManager.instance() is usable here.
            if (isRunning(context)) {
                //Cancel all jobs
                if (hasJobManager()) {
                    // Cancellation is by the flavor tag, but configureJobs' isRunning looks at all
                    // requests, so a fresh first run is planned only if no other request remains.
                    JobManager.instance().cancelAllForTag(AppIdentity.getFlavorName());
                }

                executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        configureJobs(context, geofencingServiceClassName);
                    }
                });
            }
        } catch (Throwable t) {
            // The failure is reported under the DC section and not rethrown to the caller.
            ExceptionManager.handleCaughtException(t, SDKSection.DC.getValue());
            getString(26, '\0', 174).intern();
        }
    }

    public static void startJobs(final Context context, final Class geofencingServiceClassName, final int jobLevel) {
        getString(13, '\u3cf7', 67).intern();
        // A non-zero jobLevel takes the restart path inside scheduleJobs; initJobs passes 0
        // instead to keep the stored level.
        scheduleJobs(context, geofencingServiceClassName, jobLevel);
    }

    /**
     * Returns true if any job is scheduled.
     *
     * @param context the application context.
     * @return true if any job is scheduled.
     */
    public static boolean isRunning(Context context) {

        boolean result = false;
        try {
            if (!hasJobManager()) {
                getString(29, '\0', 0).intern();
                // Side effect: the first call creates the manager and registers JobFactory, then
                // returns false because no request exists yet.
                JobManager.create(context).addJobCreator(new JobFactory());
            }

            result = !JobManager.instance().getAllJobRequests().isEmpty();

        } catch (Throwable t) {
            getString(33, '\u2b79', 29).intern();
            // Any failure, including one during manager creation, yields false.
            return result;
        }
        return result;
    }

    /**
     * Starts scheduling if the SDK is active.
     *
     * @param context
     * @param geofencingServiceClassName
     */
    public static void startScheduling(final Context context, final Class geofencingServiceClassName) {
        ISharedPreferences preferences = AppIdentity.getPreferences(context);
        // Defaults to true when unset, so a fresh install schedules; stop() writes false and
        // scheduleJobs writes true again.
        Boolean active = preferences.getBoolean(getString(29, '\0', 80).intern(), Boolean.TRUE);
        AppIdentity.syncPreferences(context, preferences);
        if (!active) {
            getString(22, '\uf7e6', 206).intern();
            return;
        }

        try {
            // The level is read and discarded; its own try block keeps a failing read from
            // stopping the setup below.
            loadLevel(context);
            getString(36, '\u7ca1', 228).intern();
        } catch (Throwable t) {
            getString(9, '\0', 264).intern();
            ExceptionManager.handleCaughtException(t, SDKSection.DC.getValue());
        }

        try {
            TimestampTracker.initialize(context);
            SdkHealthChecker.reportStatus(context, SdkHealthChecker.getValidatedMetaData(context));
            // Configuration is queued before the service check, so jobs are configured even when
            // the service is disabled; only level initialisation and analytics depend on it.
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    configureJobs(context, geofencingServiceClassName);
                }
            });

            if (!AppIdentity.isServiceEnabled(context)) {
                return;
            }
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    // Runs after the configureJobs task queued above, because the executor has a
                    // single thread.
                    JobLevel jobLevel = loadLevel(context);
                    LanmeLixManager.get().initializeLevel(jobLevel);
                }
            });
            AnalyticsService.start(context.getApplicationContext());

        } catch (Throwable t) {
            getString(9, '\0', 264).intern();
            ExceptionManager.handleCaughtException(t, SDKSection.DC.getValue());
        }
    }

    private static void scheduleJobs(final Context context, final Class geofencingServiceClassName, final int level) {
        try {
            TimestampTracker.initialize(context);
            SdkHealthChecker.reportStatus(context, SdkHealthChecker.getValidatedMetaData(context));
            // Level 0 keeps the stored level; any other value goes through restartJobs, which may
            // queue one more configureJobs ahead of the one below.
            if (level != 0) {
                restartJobs(context, geofencingServiceClassName, level);
            }
            // Reverses the false flag that stop() writes, so later startScheduling calls proceed.
            AppIdentity.getPreferences(context).applyValue(getString(29, '\0', 80).intern(), Boolean.TRUE);
            AppIdentity.onActivated(context);
            try {
                executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        configureJobs(context, geofencingServiceClassName);
                    }
                });
            } catch (Throwable t) {
                ExceptionManager.handleCaughtException(t, SDKSection.DC.getValue());
                getString(34, '\u65be', 109).intern();
            }

            if (!AppIdentity.isServiceEnabled(context)) {
                return;
            }
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    JobLevel jobLevel = loadLevel(context);
                    LanmeLixManager.get().initializeLevel(jobLevel);
                }
            });
            AnalyticsService.start(context.getApplicationContext());

        } catch (Throwable t) {
            ExceptionManager.handleCaughtException(t, SDKSection.DC.getValue());
            getString(15, '\0', 143).intern();
        }
    }

    /**
     * Initialize scheduling of sdk jobs without changing the level.
     *
     * @param context the application context.
     */
    public static void initJobs(Context context, Class geofencingServiceClassName) {
        getString(5, '\0', 62).intern();
        scheduleJobs(context, geofencingServiceClassName, 0);
    }

    static JobLevel loadLevel(Context context) {
        final ISharedPreferences preferences = AppIdentity.getPreferences(context);
        // An unset key falls back to LEVEL_ONE's value; saveLevel writes the same key.
        return JobLevel.fromValue(preferences.getInt(getString(30, '\0', 807).intern(), JobLevel.LEVEL_ONE.getValue()));
    }

    /**
     * Stop all jobs. This is to be used if we need to disable all jobs.
     * <p/>
     * Note that the preference is committed immediately through
     * {@code .commitBoolean(...)} whereas it is "applied" at other places.
     */
    public static void stop(Context context) {
        try {
            TimestampTracker.stopThread();
            // With false stored, startScheduling returns before any setup until scheduleJobs
            // stores true again.
            AppIdentity.getPreferences(context).commitBoolean(getString(29, '\0', 80).intern(), Boolean.FALSE);
            if (hasJobManager()) {
                JobManager.instance().cancelAllForTag(AppIdentity.getFlavorName());
            }
        } catch (Throwable t) {
            ExceptionManager.handleCaughtException(t, SDKSection.DC.getValue());
            getString(6, '\0', 200).intern();
        }
    }

    /**
     * Stores the values of the given configuration class that are not stored yet,
     * registers the job creator and, if no job is scheduled, plans the first run.
     */
    private static void configureJobs(Context context, Class geofencingServiceClassName) {
        AppIdentity.initialize(context);
        TelemetryUtils.setInternalStoragePath(context, JobScheduler.class.getPackage().getName());
        ISharedPreferences preferences = AppIdentity.getPreferences(context);
        try {
            getString(27, '\ud109', 476).intern();
            // Needs a class that implements SdkConfiguration and has an accessible no-argument
            // constructor; otherwise the catch below skips every remaining setting, while job
            // registration after it still runs.
            SdkConfiguration configuration = (SdkConfiguration) geofencingServiceClassName.newInstance();
            // Each setting is written only when its key is absent, so a stored value wins over the
            // configuration class on later runs.
            if (!preferences.containsKey(getString(3, '\0', 503).intern())) {
                String value = configuration.getApiKey();
                getString(49, '\0', 506).intern();
                preferences.applyValue(getString(3, '\0', 503).intern(), value);
            }
            if (!preferences.containsKey(getString(3, '\0', 555).intern())) {
                String value = configuration.getAppId();
                getString(46, '\0', 558).intern();
                preferences.applyValue(getString(3, '\0', 555).intern(), value);
            }
            if (!preferences.containsKey(getString(3, '\0', 604).intern())) {
                String value = configuration.getServerUrl();
                getString(46, '\0', 607).intern();
                preferences.applyValue(getString(3, '\0', 604).intern(), value);
            }
            if (!preferences.containsKey(getString(4, '\0', 653).intern())) {
                String value = configuration.getChannelName();
                getString(51, '\0', 657).intern();
                preferences.applyValue(getString(4, '\0', 653).intern(), value);
            }
            if (!preferences.containsKey(getString(3, '\0', 708).intern())) {
                String value = configuration.getAppVersion();
                getString(44, '\ubb1e', 711).intern();
                preferences.applyValue(getString(3, '\0', 708).intern(), value);
            }
            if (!preferences.containsKey(getString(3, '\u8a48', 755).intern())) {
                int variant = configuration.getVariant();
                getString(49, '\0', 758).intern();
                String.valueOf(variant);
                // The variant is stored as an int, the other settings as strings.
                preferences.applyValue(getString(3, '\u8a48', 755).intern(), variant);
            }
        } catch (Throwable t) {
            CaughtExceptionManager.handleException(t);
            logger.user(getString(27, '\u65a5', 273).intern());
        }
        // Registered whether or not the configuration step succeeded.
        JobManager.create(context).addJobCreator(new JobFactory());
        if (isRunning(context)) {
            getString(15, '\u57fa', 300).intern();
            return;
        }
        if (!AppIdentity.hasScheduledJobs()) {
            // A stored time of 0 means no first run was planned, so the time is computed once and
            // kept across later passes.
            if (preferences.getLong(getString(34, '\u7bbf', 315).intern(), 0L) == 0L) {
                boolean debugMode = SdkHealthChecker.hasSignatureMarker(context);
                // First run after a fixed delay plus a random spread
                long initialDelay = debugMode ? 10000L : 72000000L;
                long randomRange = debugMode ? 4000L : 14400000L;
                long now = System.currentTimeMillis();
                // Example: nextInt gives 20000000, so 20000000 % 14400000 = 5600000 and nextRun =
                // now + 5600000 + 72000000, about 21.6 hours ahead.
                long randomDelay = Math.abs(new Random().nextInt()) % randomRange;
                long nextRun = now + randomDelay + initialDelay;
                preferences.commitLong(getString(34, '\u7bbf', 315).intern(), nextRun);
                // The random spread is kept beside the absolute time.
                preferences.commitLong(getString(39, '\u76ad', 349).intern(), randomDelay);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(nextRun);
                getString(88, '\0', 388).intern();
                calendar.get(Calendar.DAY_OF_MONTH);
                calendar.get(Calendar.MONTH);
                calendar.get(Calendar.YEAR);
                calendar.get(Calendar.HOUR_OF_DAY);
                calendar.get(Calendar.MINUTE);
            }
            AppIdentity.scheduleInitialJobs(context);
        }
    }

    /** Whether android-job's JobManager has been created (instance() throws before that). */
    private static boolean hasJobManager() {
        try {
            JobManager.instance();
            return true;
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * Maps 1, 2 and 3 to their levels; any other input, such as 0 or 7, stores DEFAULT's value.
     */
    private static void saveLevel(Context context, int lanmelixLevel) {
        JobLevel level = JobLevel.DEFAULT;
        switch (lanmelixLevel) {
            case 3:
                level = JobLevel.LEVEL_THREE;
                break;
            case 1:
                level = JobLevel.LEVEL_ONE;
                break;
            case 2:
                level = JobLevel.LEVEL_TWO;
                break;
        }
        AppIdentity.getPreferences(context).applyValue(getString(30, '\0', 807).intern(), level.getValue());
    }

    /**
     * Reads 837 chars, each from two bytes in big-endian order, from the ISO-8859-1 bytes.
     * ISO-8859-1 maps every char to one byte. A failure is rethrown unchecked, so the class fails
     * to initialise.
     */
    static void initTable() {
        try {
            xorKey = -1164742258527894602L;
            char[] table = new char[837];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 837);
            stringTable = table;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Decodes len chars starting at idx in the table, so idx + len must not exceed 837. For
     * example, len 3 and idx 503 read entries 503 to 505.
     */
    private static String getString(int len, char xor, int idx) {
        char[] data = new char[len];
        int i = 0;
        while (i < data.length) {
            int s = idx + i;
            // Multiplication binds before XOR: i * xorKey is a long, XORed with the table char and
            // the xor argument. The cast then keeps the low 16 bits.
            data[i] = (char) (stringTable[s] ^ i * xorKey ^ xor);
            i++;
        }
        return new String(data);
    }
}
