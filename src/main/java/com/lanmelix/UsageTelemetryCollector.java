package com.lanmelix;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

import com.lanmelix.core.Exceptions.ExceptionManager;
import com.lanmelix.core.Exceptions.TelemetryExceptionInfo;
import com.lanmelix.core.storage.AppendableFilePersistence;
import com.lanmelix.core.util.SerializeException;
import com.lanmelix.core.util.TelemetryJobInfo;
import com.lanmelix.core.util.TelemetryUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

final class UsageTelemetryCollector extends TelemetryReportBase {

    private static int lastIndex = 0;
    private static long xorKeyLong2 = 7010174631905419346L;
    private static int currentIndex = 1;
    private static char[] encodedChars3 = {};

    @Override
    final ReportData createSource() {
        int idx = lastIndex + 9;
        currentIndex = idx % 128;
        int parity = idx % 2;
        boolean hasData = false;
        if (parity == 0) {
            decodeString('\ucaf8', 21, 68).intern();
        } else {
            decodeString('\ucaf8', 17, 12).intern();
        }
        if (super.getContext().getApplicationContext() == null) {
            throw new NullPointerException(decodeString('\0', 31, 29).intern());
        }
        Map<String, JobStats> jobStats = collectJobStats();
        Map<String, ExceptionStats> exceptionStats = collectExceptionStats();
        ReportMap reportMap = null;
        if (jobStats.isEmpty()) {
            int nextIdx = currentIndex + 81;
            lastIndex = nextIdx % 128;
            if (nextIdx % 2 == 0) {
                if (!exceptionStats.isEmpty()) {
                    hasData = true;
                }
            } else {
                boolean empty = exceptionStats.isEmpty();
                // throws NullPointerException
                int length = ((Object[]) null).length;
                if (!empty) {
                    hasData = true;
                }
            }
        } else {
            hasData = true;
        }
        if (hasData) {
            reportMap = new ReportMap();
            reportMap.putAll(jobStats);
            reportMap.putAll(exceptionStats);
        }
        return reportMap;
    }

    @Override
    protected final String getSecret() {
        int idx = lastIndex + 21;
        currentIndex = idx % 128;
        int parity = idx % 2;
        String result = decodeString('\u3f44', 7, 4).intern();
        int nextIdx = currentIndex + 69;
        lastIndex = nextIdx % 128;
        if (nextIdx % 2 != 0) {
            // throws NullPointerException
            ((UsageTelemetryCollector) null).hashCode();
        }
        return result;
    }

    @Override
    final int getErrorCode() {
        int idx = lastIndex + 33;
        currentIndex = idx % 128;
        int code = Integer.valueOf(decodeString('\ud86c', 4, 0).intern()).intValue();
        int nextIdx = lastIndex + 39;
        currentIndex = nextIdx % 128;
        int parity = nextIdx % 2;
        return code;
    }

    @Override
    final String getAppId() {
        int idx = currentIndex + 31;
        lastIndex = idx % 128;
        int parity = idx % 2;
        String result = decodeString('\ud86c', 4, 0).intern();
        int nextIdx = currentIndex + 43;
        lastIndex = nextIdx % 128;
        if (nextIdx % 2 != 0) {
            // throws ArithmeticException
            int crash = 53 / 0;
        }
        return result;
    }

    private static String decodeString(char xorVal1, int length, int offset) {
        char[] decoded = new char[length];
        int i = 0;
        while (i < length) {
            int nextIdx = currentIndex + 5;
            lastIndex = nextIdx % 128;
            if (nextIdx % 2 == 0) {
                decoded[i] = (char) (encodedChars3[offset + i] ^ (i * xorKeyLong2) ^ xorVal1);
                i++;
                continue;
            }
            decoded[i] = (char) ((encodedChars3[offset / i] + i % xorKeyLong2) ^ xorVal1);
            i += 53;
        }
        String result = new String(decoded);
        int endIdx = currentIndex + 41;
        lastIndex = endIdx % 128;
        int endParity = endIdx % 2;
        return result;
    }

    @Override
    protected final Map<String, Object> extraFields() {
        Map<String, Object> fields = new HashMap<>();
        if (Build.VERSION.SDK_INT >= 28) {
            int idx = currentIndex + 103;
            lastIndex = idx % 128;
            int parity = idx % 2;
            fields.put(decodeString('\0', 1, 11).intern(), getStandbyBucket());
            int nextIdx = lastIndex + 59;
            currentIndex = nextIdx % 128;
            int nextParity = nextIdx % 2;
        }
        return fields;
    }

    private int getStandbyBucket() {
        int bucket = -1;
        if (Build.VERSION.SDK_INT >= 28) {
            bucket = 40;
            try {
                Context activityContext = super.getContext();
                String serviceTag = decodeString('\0', 10, 309).intern();
                int startIdx = lastIndex + 45;
                currentIndex = startIdx % 128;
                int startParity = startIdx % 2;

                UsageStatsManager usageStatsManager;
                try {
                    Class<?> contextClass = Class.forName(decodeString('\ue28c', 23, 319).intern());
                    Method getSystemServiceMethod = contextClass.getMethod(decodeString('\0', 16, 342).intern(), String.class);
                    usageStatsManager = (UsageStatsManager) getSystemServiceMethod.invoke(activityContext, serviceTag);
                } catch (Throwable t) {
                    Throwable realCause = t.getCause();
                    if (realCause != null) {
                        throw realCause;
                    } else {
                        throw t;
                    }
                }

                if (usageStatsManager != null) {
                    long currentTimeMs = System.currentTimeMillis();
                    UsageEvents.Event event = new UsageEvents.Event();
                    UsageEvents events = usageStatsManager.queryEventsForSelf(currentTimeMs - TimeUnit.DAYS.toMillis(1), currentTimeMs);

                    while (true) {
                        boolean hasNextEvent = false;

                        try {
                            Class<?> usageEventsClass = Class.forName(decodeString('\ueeb2', 29, 358).intern());
                            Method hasNextMethod = usageEventsClass.getMethod(decodeString('\0', 12, 387).intern(), new Class[0]);
                            Object resultBoolean = hasNextMethod.invoke(events, new Object[0]);
                            hasNextEvent = ((Boolean) resultBoolean).booleanValue();
                        } catch (Throwable t) {
                            Throwable realCause = t.getCause();
                            if (realCause != null) {
                                throw realCause;
                            } else {
                                throw t;
                            }
                        }

                        if (!hasNextEvent || bucket <= 10) {
                            break;
                        }
                        int nextIdx = currentIndex;
                        lastIndex = (nextIdx + 51) % 128;
                        int midIdx = (nextIdx + 51) % 2;
                        lastIndex = (nextIdx + 119) % 128;
                        int endIdx = (nextIdx + 119) % 2;

                        try {
                            Class<?> usageEventsClass2 = Class.forName(decodeString('\ueeb2', 29, 358).intern());
                            Class<?> usageEventClass = Class.forName(decodeString('\u60fa', 35, 411).intern());
                            Method getNextMethod = usageEventsClass2.getMethod(decodeString('\udd43', 12, 399).intern(), usageEventClass);
                            getNextMethod.invoke(events, event);
                        } catch (Throwable t) {
                            Throwable realCause = t.getCause();
                            if (realCause != null) {
                                throw realCause;
                            } else {
                                throw t;
                            }
                        }
                        int eventType = -1;

                        try {
                            Method getEventTypeMethod = Class.forName(decodeString('\u60fa', 35, 411).intern()).getMethod(decodeString('\0', 12, 446).intern());
                            Object eventTypeResult = getEventTypeMethod.invoke(event);
                            eventType = ((Integer) eventTypeResult).intValue();
                        } catch (Throwable t) {
                            Throwable realCause = t.getCause();
                            if (realCause != null) {
                                throw realCause;
                            } else {
                                throw t;
                            }
                        }

                        if (eventType == 11) {
                            int prevIdx = lastIndex;
                            currentIndex = (prevIdx + 51) % 128;
                            int startIdx2 = (prevIdx + 51) % 2;
                            bucket = Math.min(event.getAppStandbyBucket(), bucket);
                        }
                    }
                }

                int idx1 = currentIndex;
                lastIndex = (idx1 + 69) % 128;
                int idx2 = (idx1 + 69) % 2;
                return bucket;
            } catch (Throwable e) {
                ExceptionManager.handleCaughtException(e, SDKSection.DC.getValue());
            }
        }
        return bucket;
    }

    private static Map<String, JobStats> collectJobStats() {
        decodeString('\0', 33, 60).intern();
        Map<String, JobStats> jobStatsMap = new HashMap<>();

        File jobTelemetryFile = TelemetryUtils.getJobInfoEventFile();
        if (jobTelemetryFile != null) {
            int fileIdx = currentIndex + 5;
            lastIndex = fileIdx % 128;
            int fileParity = fileIdx % 2;

            if (jobTelemetryFile.exists()) {
                AppendableFilePersistence<TelemetryJobInfo> fileQueue = TelemetryUtils.getTelemetryJobInfoPersistence(jobTelemetryFile);
                List<TelemetryJobInfo> jobsList;
                try {
                    jobsList = TelemetryUtils.readCollectedJobs(fileQueue, true);
                } catch (FileNotFoundException | SerializeException e) {
                    ExceptionManager.handleCaughtException(e, SDKSection.DC.getValue());
                    jobsList = null;
                }
                decodeString('\ub350', 52, 93).intern();

                if (jobsList != null) {
                    int sizeIdx = lastIndex + 55;
                    currentIndex = sizeIdx % 128;
                    jobsList.size();
                    if (sizeIdx % 2 == 0) {
                        // throws NullPointerException
                        ((UsageTelemetryCollector) null).hashCode();
                    }
                }

                if (jobsList != null) {
                    int iterIdx = lastIndex + 85;
                    currentIndex = iterIdx % 128;
                    Iterator<TelemetryJobInfo> iter = jobsList.iterator();
                    if (iterIdx % 2 == 0) {
                        // throws ArithmeticException
                        int crash = 7 / 0;
                    }
                    while (iter.hasNext()) {
                        int loopIdx = lastIndex + 41;
                        currentIndex = loopIdx % 128;
                        int loopParity = loopIdx % 2;
                        TelemetryJobInfo jobInfo = iter.next();
                        String tagKey = String.valueOf(jobInfo.getJobTag());
                        JobStats statsObj;

                        if (jobStatsMap.containsKey(tagKey)) {
                            statsObj = jobStatsMap.get(tagKey);
                        } else {
                            statsObj = new JobStats(jobInfo.getJobTag());
                            jobStatsMap.put(tagKey, statsObj);
                        }
                        statsObj.addResult(jobInfo.getSuccess(), jobInfo.getRuntime());
                    }
                }
            }
        }
        return jobStatsMap;
    }

    private Map<String, ExceptionStats> collectExceptionStats() {
        int idx = currentIndex + 77;
        lastIndex = idx % 128;
        int checkParity = idx % 2;

        decodeString('\0', 39, 159).intern();
        int percent = -1;
        Context ctx = getContext();

        SettingsStore settings = AppIdentity.getSettings(ctx, decodeString('\ud86c', 4, 0).intern());
        if (settings != null && settings.hasKey(decodeString('\u2c22', 14, 145).intern())) {
            percent = settings.getInteger(decodeString('\u2c22', 14, 145).intern()).intValue();
        }
        // A positive percentage limits which exceptions are reported
        boolean sampleEnabled = percent > 0;

        Map<String, ExceptionStats> exceptionStatsMap = new HashMap<>();
        File exceptionsFile = TelemetryUtils.getExceptionsInfoEventFile();

        if (exceptionsFile != null && exceptionsFile.exists()) {
            int fileIdx = lastIndex + 61;
            currentIndex = fileIdx % 128;
            int fileParity = fileIdx % 2;
            AppendableFilePersistence<TelemetryExceptionInfo> persistence = TelemetryUtils.getTelemetryExceptionInfoPersistence(exceptionsFile);

            List<TelemetryExceptionInfo> exceptionsList = null;
            try {
                exceptionsList = TelemetryUtils.readCollectedExceptions(persistence, true);
                int tryIdx = currentIndex + 119;
                lastIndex = tryIdx % 128;
                int tryFlag = tryIdx % 2;
            } catch (FileNotFoundException | SerializeException e) {
                ExceptionManager.handleCaughtException(e, SDKSection.DC.getValue());
            }

            decodeString('\u6cbc', 64, 198).intern();
            if (exceptionsList != null) {
                exceptionsList.size();
            }

            if (exceptionsList != null) {
                Random rand = new Random();
                for (TelemetryExceptionInfo exInfo : exceptionsList) {
                    boolean sampled = !sampleEnabled || rand.nextInt(100) < percent;

                    decodeString('\0', 38, 262).intern();
                    exInfo.getExceptionHeader();

                    String sampleFlagKey;
                    if (sampled) {
                        int sampledIdx = lastIndex + 105;
                        currentIndex = sampledIdx % 128;
                        int sampledParity = sampledIdx % 2;
                        sampleFlagKey = decodeString('\u3521', 4, 300);
                    } else {
                        sampleFlagKey = decodeString('\0', 5, 304);
                    }
                    sampleFlagKey.intern();

                    if (sampled) {
                        String sigKey = exInfo.getSignature();
                        ExceptionStats exStatsObj;

                        if (exceptionStatsMap.containsKey(sigKey)) {
                            exStatsObj = exceptionStatsMap.get(sigKey);
                            int hitIdx = lastIndex + 45;
                            currentIndex = hitIdx % 128;
                            int hitParity = hitIdx % 2;
                        } else {
                            exStatsObj = new ExceptionStats(exInfo.getExceptionHeader());
                            exceptionStatsMap.put(sigKey, exStatsObj);
                        }
                        exStatsObj.incrementIfSignature(sigKey);
                    }
                }
            }
        }
        return exceptionStatsMap;
    }
}
