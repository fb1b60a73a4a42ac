package com.lanmelix;

import android.content.Context;

import java.util.List;

/**
 * Describes the jobs of one SDK feature: its name, the jobs it asks for (period and type, read from a
 * configuration bundle) and whether it may run on this device.
 */
abstract class AbstractJobScheduler {

    /** One job a feature asks for: its period in milliseconds and its type. */
    static final class JobInfo {
        final long period;
        final int type;

        JobInfo(long period, int type) {
            this.period = period;
            this.type = type;
        }
    }

    final String name;
    private final Context context;

    AbstractJobScheduler(String name, Context context) {
        this.name = name;
        this.context = context;
    }

    Context getContext() {
        return context;
    }

    abstract List<JobInfo> createJobs(ConfigBundle bundle);

    public boolean hasPermission() {
        return true;
    }

    public boolean supportedByOs() {
        return true;
    }
}
