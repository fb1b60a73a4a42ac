/*
 * Runs a background thread that detects when the main thread is slow to respond and records the
 * time of each such delay in a file in the app's private files directory. Every 4000 ms the thread
 * posts a task to the main looper that resets pendingMillis; if that task has not run when the
 * sleep ends, one timestamp (seconds since the epoch) is appended to the file and to the shared
 * list. getUsageCounts counts the stored timestamps for the last day, week and 30 days, and sets a
 * flag that makes the thread's next idle pass drop entries older than 30 days and rewrite the
 * file. initialize must run first: it sets the directory and starts the thread, and stopThread
 * interrupts it.
 */
package com.lanmelix;

import android.content.Context;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;

import com.lanmelix.core.Exceptions.ExceptionManager;
import com.lanmelix.core.log.ILogger;
import com.lanmelix.core.log.Logger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * TimestampTracker records when this app is used as timestamps in a private file.
 * The timestamps can be counted per day, week and month; once counts have been asked for,
 * timestamps older than 30 days are cleaned.
 */

final class TimestampTracker extends Thread {

    private static char[] encryptedChars;
    private static long stringKey;

    static {
        initStrings();
    }

    private static final ILogger logger = new Logger();
    /**
     * Static, so a new instance created after stopThread keeps the list, and run reloads the file
     * only while it is empty.
     */
    private static  List<Long> timestamps = new ArrayList<Long>();
    /**
     * Set by getUsageCounts and cleared by pruneOldTimestamps, so each request causes one pruning
     * pass.
     */
    private static  boolean cleaning = false;
    private static TimestampTracker instance = null;


    private final int intervalMillis;
    private String filesDir = null;
    private final Handler mainHandler;
    private final Runnable postTask;

    private boolean retryEnabled = true;

    /**
     * Shared with the main thread: the worker adds 4000 each pass, and postTask sets it back to 0
     * when the main looper runs it.
     */
    private volatile long pendingMillis = 0;
    /**
     * Marks that the current delay was already handled, so a long delay writes one timestamp
     * rather than one per pass.
     */
    private volatile boolean flushed = false;

    private TimestampTracker() {
        // Bound to the main looper, so postTask runs only when the main thread processes its
        // message queue.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.postTask = new Runnable() {
            @Override
            public void run() {
                pendingMillis = 0;
                flushed = false;
            }
        };
        this.intervalMillis = 4000;
    }

    final static class UsageCounts {
        final int dayCount;
        final int weekCount;
        final int monthCount;

        UsageCounts(int dayCount, int weekCount, int monthCount) {
            this.dayCount = dayCount;
            this.weekCount = weekCount;
            this.monthCount = monthCount;
        }
    }

    /**
     * Retrieve information about the number of times a day, week and a month the application
     * has been used, and request a cleaning of old timestamps.
     *
     * @param context Context is needed to access the private files.
     * @return The counted usages, or null if the tracker was not initialized.
     */
    static UsageCounts getUsageCounts(final Context context) {
        decryptHex(19, '\u3254', 0).intern();
        decryptHex(8, '\0', 502).intern();
        // Returns null until initialize has created the instance, and also after stopThread clears
        // it.
        if (instance != null) {
            if (instance.filesDir == null) {
                instance.filesDir = context.getFilesDir().getAbsolutePath();
            }
            cleaning = true;
            // With now = 3,000,000 s, yesterday is 2,913,600, lastWeek 2,395,200 and lastMonth
            // 408,000; a timestamp of 2,500,000 counts for the month and the week but not the day.
            Long now = System.currentTimeMillis() / 1000;
            Long yesterday = now - 24 * 60 * 60;
            Long lastWeek = now - 7 * 24 * 60 * 60;
            Long lastMonth = now - 30 * 24 * 60 * 60;
            int dayCount = 0, weekCount = 0, monthCount = 0;

            for (Long t : timestamps) {
                // The checks are nested and strict, so a timestamp equal to a limit is not counted
                // in that window.
                if (t > lastMonth){
                    monthCount++;
                    if (t > lastWeek){
                        weekCount++;
                        if (t > yesterday){
                            dayCount++;
                        }
                    }
                }
            }
            return new UsageCounts(dayCount, weekCount, monthCount);
        }
        return null;
    }


    /**
     * Write timestamps into internal storage, replacing the file content.
     *
     * @param timestamps A list of all registered timestamps.
     */
    private void saveTimestamps(List<Long> timestamps) {
        decryptHex(19, '\u3254', 0).intern();
        decryptHex(14, '\0', 446).intern();
        StringBuilder strBuilder = new StringBuilder();

        // Each value is followed by the same separator that appendTimestamp writes, so run can
        // read the file back one line per value.
        for (Iterator<Long> iterator = timestamps.iterator(); iterator.hasNext(); ) {
            Long timestamp = iterator.next();
            strBuilder.append(timestamp.toString()).append(decryptHex(1, '\0', 230).intern());
        }

        Writer fileWriter = null;
        File file = getTimestampFile();
        try {
            file.createNewFile();
            // FileWriter without the append flag truncates the file, so the saved list replaces
            // everything stored before.
            fileWriter = new BufferedWriter(new FileWriter(file), 1024);
            fileWriter.append(strBuilder);
        } catch (IOException e) {
            decryptHex(42, '\u52fd', 460).intern();
            e.getMessage();
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e) {
                    decryptHex(37, '\u3560', 259).intern();
                    e.getMessage();
                }
            }
        }
    }

    /**
     * Add a new timestamp to the storage.
     *
     * @return true if the addition was successful else false.
     */
    private boolean appendTimestamp() {
        decryptHex(19, '\u3254', 0).intern();
        decryptHex(17, '\ucb76', 213).intern();
        // Without a files directory nothing is recorded, not even in memory.
        if (filesDir == null) {
            return false;
        }

        boolean result = false;

        final Long currentTimestamp = System.currentTimeMillis() / 1000;

        // Added to the list before the write, so the in-memory count includes it even if the file
        // write fails.
        timestamps.add(currentTimestamp);

        final String strToAppend = currentTimestamp.toString() + decryptHex(1, '\0', 230).intern();

        final File file = getTimestampFile();
        Writer fileWriter = null;
        try {
            if (file == null) {
                return result;
            }

            if (!file.exists()) {
                file.createNewFile();
            }

            // An unwritable file does not stop the attempt; the write below then fails and is
            // caught as an IOException.
            if (!file.canWrite()) {
                decryptHex(21, '\ua0d4', 231).intern();
            }

            // Opened in append mode, so earlier lines stay and only the new value goes at the end.
            fileWriter = new BufferedWriter(new FileWriter(file, true), 1024);
            fileWriter.write(strToAppend);
            result = true;
        } catch (IOException e) {
            decryptHex(53, '\ue046', 296).intern();
            e.getMessage();
        } finally {
            decryptHex(7, '\u0f13', 252).intern();
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e) {
                    decryptHex(37, '\u3560', 259).intern();
                    e.getMessage();
                }
            }
        }
        return result;
    }

    /**
     * Open the timestamp file and retrieve all previously registered timestamps,
     * then keep recording and cleaning timestamps until interrupted.
     */
    @Override
    public final void run() {
        decryptHex(19, '\u3254', 0).intern();
        decryptHex(3, '\u8b85', 19).intern();
        try {

            setName(decryptHex(14, '\0', 22).intern());

            // Reads the file only when the shared list is empty, so a restarted thread does not
            // load the same entries twice.
            if (timestamps.isEmpty()) {
                decryptHex(19, '\u3254', 0).intern();
                decryptHex(8, '\ueb21', 349).intern();
                if (filesDir != null) {
                    File file = getTimestampFile();
                    List<Long> loadedTimestamps = new ArrayList<Long>();
                    if (file != null && !file.exists()) {
                        decryptHex(37, '\ubc6b', 357).intern();
                    } else {
                        BufferedReader reader = null;
                        try {
                            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                                // Each line must parse as a long; a bad line throws, which the
                                // Throwable handler catches, and the values parsed before it are
                                // kept.
                                loadedTimestamps.add(Long.valueOf(line));
                            }
                        } catch (Throwable t) {
                            ExceptionManager.handleCaughtException(t, SDKSection.DC.getValue());
                        } finally {
                            if (reader != null) {
                                try {
                                    reader.close();
                                } catch (IOException e) {
                                    decryptHex(39, '\0', 394).intern();
                                    e.getMessage();
                                }
                            }
                        }
                        // Assigned after the finally block, so a partial read still replaces the
                        // list.
                        timestamps = loadedTimestamps;
                    }
                }
            }

            while (!isInterrupted()) {
                // The main thread clears pendingMillis and flushed when it runs postTask.
                boolean postHandler = pendingMillis == 0;
                pendingMillis += intervalMillis;
                if (postHandler) {
                    mainHandler.post(postTask);
                }

                try {
                    Thread.sleep(intervalMillis);
                } catch (InterruptedException e) {
                    decryptHex(19, '\u3254', 0).intern();
                    final StringBuilder builder = new StringBuilder().append(decryptHex(13, '\0', 36).intern());
                    builder.append(e.getMessage()).toString();
                    // An interrupt from stopThread ends the loop here, since sleep clears the
                    // interrupted flag instead of leaving it for the while check.
                    break;
                }

                // pendingMillis still being non-zero after the sleep means the main looper did not
                // run postTask within 4000 ms.
                if (pendingMillis != 0 && !flushed) {
                    // When retryEnabled is false and a debugger is attached or awaited, the delay
                    // is marked handled but not recorded.
                    if (!retryEnabled && (Debug.isDebuggerConnected() || Debug.waitingForDebugger())) {
                        decryptHex(19, '\u3254', 0).intern();
                        decryptHex(117, '\u8c9e', 49).intern();
                        flushed = true;
                        continue;
                    }
                    decryptHex(19, '\u3254', 0).intern();
                    decryptHex(19, '\u7197', 166).intern();
                    appendTimestamp();
                    flushed = true;
                    continue;
                }

                // Pruning runs only on passes where no delay was recorded, and only after
                // getUsageCounts has asked for it.
                if (!cleaning) {
                    continue;
                }
                pruneOldTimestamps();
            }
        } catch (Throwable t) {
            // Any other failure ends the thread after logging, and the instance cannot be started
            // again.
            logger.error(decryptHex(14, '\0', 185).intern(), t);
        }
    }

    private void pruneOldTimestamps() {
        decryptHex(19, '\u3254', 0).intern();
        decryptHex(13, '\0', 433).intern();
        cleaning = false;
        Long now = System.currentTimeMillis() / 1000;
        // 30 × 24 × 60 × 60 = 2,592,000 seconds; a timestamp equal to the threshold is kept.
        Long threshold = now - 30 * 24 * 60 * 60;
        List<Long> timestampsToKeep = new ArrayList<Long>();
        boolean delete = false;
        for (Iterator<Long> iterator = timestamps.iterator(); iterator.hasNext(); ) {
            Long t = iterator.next();
            if (!(t.longValue() < threshold.longValue())) {
                timestampsToKeep.add(t);
            } else {
                delete = true;
            }
        }

        // When nothing is old enough to drop, the file is left as it is.
        if (!delete) {
            return;
        }

        // cleaning is needed
        timestamps = timestampsToKeep;
        // Writes the kept entries back, replacing the whole file.
        saveTimestamps(timestamps);
    }

    /**
     * Initialize this singleton and its files directory if possible, and start it.
     *
     * @param context Context is used to retrieve the internal storage directory.
     */
    static void initialize(Context context) {
        if (instance == null) {
            instance = new TimestampTracker();
        }
        // Set only once; later calls with another Context keep the first directory.
        if (instance.filesDir == null) {
            instance.filesDir = context.getFilesDir().getAbsolutePath();
        }

        // Starts the thread only in state NEW, so calling initialize again does not start a second
        // thread.
        if (instance.getState() == Thread.State.NEW) {
            instance.start();
        }
    }

    static void stopThread() {
        if (instance == null) {
            return;
        }
        instance.interrupt();
        // Clearing the reference lets the next initialize create a fresh thread, since a finished
        // Thread cannot be started again.
        instance = null;
    }

    /**
     * Return a File object to the correct timestamps file
     *
     * @return File object or null if filesDir is null
     */
    private File getTimestampFile() {
        if (filesDir == null) {
            return null;
        }

        final String str = decryptHex(1, '\u230e', 199).intern();

        String newStr = filesDir + str;
        // Joins filesDir, a decoded piece, the flavor name from AppIdentity and a second decoded
        // piece, so each flavor has its own file.
        File ret = new File(newStr + AppIdentity.getFlavorName() + decryptHex(13, '\uaee3', 200).intern());
        return ret;
    }

    /**
     * Decodes a string of the given length from the encrypted character table.
     */
    private static String decryptHex(int length, char key, int offset) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each output char is the table entry at offset + i, XORed with i times stringKey and
            // with key, then narrowed to 16 bits.
            chars[i] = (char) (encryptedChars[offset + i] ^ i * stringKey ^ key);
        }
        return new String(chars);
    }

    /**
     * Called from the static block, so the table and key are set before any method of the class
     * calls decryptHex.
     */
    static void initStrings() {
        stringKey = 7742935534293228251L;
        encryptedChars = new char[]{};
    }

}
