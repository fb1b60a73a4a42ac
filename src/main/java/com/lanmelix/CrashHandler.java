/*
 * Builds crash reports for uncaught exceptions through a lazily created singleton. The constructor
 * gathers app and device details once into static fields, and start wraps the listener in a
 * SelectiveExceptionHandler limited to a package set. The listener turns each throwable into a
 * field map and then JSON, which is cached under reportKey when applyConfig has enabled reportSent
 * and a file store exists, or otherwise passed to CaughtExceptionManager. After each attempt the
 * crash time and count go to preferences. Callers get the instance, may set preferences and apply
 * config, and then call start.
 */
package com.lanmelix;

import android.content.Context;
import android.os.Build;

import com.lanmelix.core.Exceptions.CaughtExceptionManager;
import com.lanmelix.core.Exceptions.SelectiveExceptionHandler;
import org.json.JSONObject;
import com.lanmelix.core.log.ILogger;
import com.lanmelix.core.log.Logger;
import com.lanmelix.core.storage.ISharedPreferences;
import com.lanmelix.core.util.ReportHelper;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Used to trace uncaught exceptions and send crash report
 */
final class CrashHandler {

    private static long xorKey;
    private static char[] stringTable;

    /**
     * Runs from the static block, which comes before the logger's initializer, so any static
     * initializer after it can call decode.
     */
    static void initStatics() {
        xorKey = 2957985391417149599L;
        stringTable = new char[] {};
    }

    static {
        initStatics();
    }

    private static final ILogger logger = new Logger();

    /**
     * Shared by every instance and filled by the constructor; if its reflective lookups fail they
     * stay null and reports carry null values.
     */
    private static String appVersionCode = null;
    private static String deviceId = null;
    private static String appId = null;
    private static String osVersion = null;
    private static String deviceModel = null;
    private static String manufacturer = null;
    private static CrashHandler instance = null;
    private SelectiveExceptionHandler.Listener listener;
    private String reportKey;
    private WeakReference<Context> appContext;
    /**
     * Chooses between caching the JSON report and handing the crash to CaughtExceptionManager.
     */
    private boolean reportSent = false;
    private boolean started = false;
    private Set<String> packageNames;
    private ISharedPreferences preferences;
    /**
     * Static, so the store built by the first construction is reused by later instances.
     */
    private static ResponseCache fileStore;
    private SelectiveExceptionHandler exceptionHandler;

    private CrashHandler(Context context) {
        listener = new SelectiveExceptionHandler.Listener() {

            private static final int offset = 192;

            // Shifts each char, optionally rotates left by startIndex and reverses the result
            private String decodeString(int startIndex, int length, String encodedString, int exclusionMask, boolean reverseFlag) {
                char[] encodedChars = encodedString == null ? null : encodedString.toCharArray();
                char[] decodedChars = new char[length];
                for (int i = 0; i < length; i++) {
                    decodedChars[i] = (char) (encodedChars[i] + exclusionMask);
                    decodedChars[i] -= offset;
                }
                // Example with length 4 and startIndex 1: shifted chars abcd are rotated to bcda,
                // and with reverseFlag set they become adcb.
                if (startIndex > 0) {
                    char[] shuffled = new char[length];
                    System.arraycopy(decodedChars, 0, shuffled, 0, length);
                    System.arraycopy(shuffled, 0, decodedChars, length - startIndex, startIndex);
                    System.arraycopy(shuffled, startIndex, decodedChars, 0, length - startIndex);
                }
                if (reverseFlag) {
                    char[] reversed = new char[length];
                    for (int i = 0; i < length; i++) {
                        reversed[i] = decodedChars[length - i - 1];
                    }
                    decodedChars = reversed;
                }
                return new String(decodedChars);
            }

            @Override
            public final void traceUncaughtException(Thread thread, Throwable ex) {
                try {
                    // The map comes back even if filling it fails part way, holding only the
                    // fields put so far.
                    final Map<String, Object> fields = collectReportData(ex);
                    try {
                        final JSONObject report = ReportHelper.to(fields);
                        decodeString(20, 36, "", 285, true).intern();
                        final String message = report.toString();
                        // Caching needs both the config flag and a store; a failed store creation
                        // sends every crash down the other branch.
                        if (reportSent && fileStore != null) {
                            fileStore.cacheIfAbsent(message, reportKey);
                        } else {
                            decodeString(14, 45, "", 284, true).intern();
                            final String $VDZ = decodeString(5, 34, "", 286, true).intern();
                            // The original throwable is kept as the cause of the wrapper
                            // exception.
                            CaughtExceptionManager.handleException(new Exception($VDZ, ex));
                        }
                        // The comparisons only test that appContext is set and that its referent
                        // has not been cleared.
                        if ((appContext != null ? 4 : 46) == 4) {
                            if ((appContext.get() != null ? 91 : 45) == 91)
                                decodeString(9, 61, "", 284, false).intern();
                        }
                        //noinspection BusyWait
                        Thread.sleep(1500);
                    } catch (final CrashReportException e) {
                        // This path and the OutOfMemoryError path record the crash and return, so
                        // the process is not killed here.
                        CaughtExceptionManager.handleException(e);
                        decodeString(13, 33, "", 285, false).intern();
                        recordReport();
                        return;
                    } catch (final OutOfMemoryError error) {
                        CaughtExceptionManager.handleException(error);
                        decodeString(13, 33, "", 285, false).intern();
                        recordReport();
                        return;
                    } catch (final Throwable t) {
                        // Records before rethrowing; the outer catch swallows the rethrow, so the
                        // process is still killed.
                        recordReport();
                        throw t;
                    }
                    recordReport();
                } catch (final Throwable t) {
                    decodeString(13, 33, "", 285, false).intern();
                }
                // System.exit runs only if killProcess returns.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);
            }
        };
        // An IOException leaves fileStore null, and the next construction tries again.
        if (fileStore == null)
            try {
                fileStore = new ResponseCache(context, decode('\u1a40', 0, 3).intern());
            } catch (final IOException ex) {
                decode('\0', 3, 10).intern();
            }
        packageNames = new HashSet<String>();
        // The handler's package plus one more decoded name form the set passed to
        // SelectiveExceptionHandler.
        packageNames.add(CrashHandler.class.getPackage().getName());
        packageNames.add(decode('\0', 13, 23).intern());

        // Holds the application context weakly, so the singleton does not keep it alive.
        this.appContext = new WeakReference<Context>(context.getApplicationContext());
        try {
            // Method and class names all come from decode. The first two results are passed to a
            // (String, int) method with flag 0, and fields are then read from the object it
            // returns. Any failure skips the rest, including the Build values.
            final Object packageInfo = Class.forName(decode('\u32ba', 91, 23).intern()).getMethod(
                    decode('\u4e1d', 114, 17).intern()).invoke(context);
            final Object versionName = Class.forName(decode('\u32ba', 91, 23).intern()).getMethod(
                    decode('\0', 131, 14).intern()).invoke(context);
            final Object packageInfoObject = Class.forName(
                    decode('\u2b5d', 145, 33).intern()).getMethod(
                    decode('\0', 178, 14).intern(), String.class, int.class)
                    .invoke(packageInfo, versionName, 0);
            appId = (String) Class.forName(decode('\0', 192, 30).intern()).getField(
                    decode('\0', 222, 11).intern()).get(packageInfoObject);
            appVersionCode = "" + Class.forName(
                    decode('\0', 192, 30).intern()).getField(
                    decode('\u0c07', 233, 11).intern()).getInt(packageInfoObject);
            deviceId = (String) Class.forName(decode('\0', 192, 30).intern()).getField(
                    decode('\0', 244, 11).intern()).get(packageInfoObject);
            osVersion = Build.VERSION.RELEASE;
            deviceModel = Build.MODEL;
            manufacturer = Build.MANUFACTURER;
        } catch (final Throwable ex) {
            decode('\u1f41', 36, 29).intern();
        }
    }

    static CrashHandler getInstance(final Context appContext) {
        // The comparison is true only when an instance already exists, so only the first call's
        // context is used.
        if ((instance != null ? 16 : 3) == 16)
            return instance;
        instance = new CrashHandler(appContext);
        return instance;
    }

    final boolean isStarted() {
        return started;
    }

    final void setPreferences(final ISharedPreferences preferences) {
        this.preferences = preferences;
    }

    final void applyConfig(final ConfigBundle config) {
        try {
            // A missing key leaves reportSent unchanged; a stored 1 enables caching and any other
            // value disables it.
            if (!config.containsKey(decode('\0', 65, 3).intern()))
                return;
            reportSent = config.getInteger(decode('\0', 65, 3).intern()).intValue() == 1;
        } catch (final Throwable ex) {
            decode('\0', 68, 16).intern();
            CaughtExceptionManager.handleException(ex);
        }
    }

    final void start(final ReportKeySource keySource) {
        // After a successful start, repeat calls do nothing; if start fails, started stays false
        // and a later call can retry.
        if (started)
            return;
        try {
            // The key is the prefix followed by the suffix, so "ab" and "12" give "ab12".
            reportKey = new StringBuilder().append(keySource.getKeyPrefix()).append(keySource.getKeySuffix()).toString();
            exceptionHandler = new SelectiveExceptionHandler(listener, packageNames);
            started = true;
        } catch (final Throwable ex) {
            decode('\ud73c', 84, 7).intern();
        }
    }

    /**
     * Exceptions are caught inside, so a crash during collection still yields a map, possibly
     * partial.
     */
    private static Map<String, Object> collectReportData(final Throwable ex) {
        final Map<String, Object> data = new HashMap<String, Object>();
        try {
            final StringWriter stackTraceWriter = new StringWriter();
            final PrintWriter stackTracePrinter = new PrintWriter(stackTraceWriter);
            ex.printStackTrace(stackTracePrinter);
            // The timestamp is stored as a Date object and left to ReportHelper to convert.
            data.put(decode('\ue5c6', 323, 4).intern(), new Date());
            data.put(decode('\0', 327, 7).intern(), appId);
            data.put(decode('\0', 334, 10).intern(), stackTraceWriter.toString());
            data.put(decode('\0', 344, 12).intern(), appVersionCode);
            data.put(decode('\u1ab7', 356, 8).intern(), deviceId);
            data.put(decode('\0', 364, 2).intern(), osVersion);
            data.put(decode('\0', 366, 4).intern(), manufacturer);
            data.put(decode('\0', 370, 5).intern(), deviceModel);
            // A fresh random UUID per report, so two reports of the same crash have different ids.
            data.put(decode('\u9b88', 375, 4).intern(), UUID.randomUUID().toString());
            data.put(decode('\0', 379, 3).intern(), DeviceInfo.getInstance().getAndroidId());
            data.put(decode('\0', 382, 11).intern(), DeviceInfo.getInstance().getProtocolVersion());
        } catch (final Exception e) {
            decode('\ufa97', 393, 18).intern();
        }
        return data;
    }

    // XORs each table char with its position times the key and with the given char
    private static String decode(char key, int start, int length) {
        // Each output char is table[start + i] XOR (i * xorKey) XOR key, cut to 16 bits by the
        // casts; at i = 0 the product is zero, so the first char is just the table char XOR key.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (int) (stringTable[start + i] ^ i * xorKey ^ key);
        }
        return new String(chars);
    }

    private void recordReport() {
        // Without preferences the crash is not recorded at all.
        if (preferences != null) {
            preferences.putLongValue(decode('\0', 255, 7).intern(), System.currentTimeMillis());
            // The count starts at 0 when absent and is written back one higher, so the third crash
            // stores 3.
            final int crashCount = preferences.getInt(decode('\0', 262, 8).intern(), 0);
            decode('\0', 270, 53).intern();
            String.valueOf(crashCount);
            preferences.putIntValue(
                    decode('\0', 262, 8).intern(), crashCount + 1);
            // Commits the time and the count together after both are set.
            preferences.commitAllValues();
        }
    }

}
