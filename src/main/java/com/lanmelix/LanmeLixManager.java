package com.lanmelix;

/** Holds the job level the SDK runs at (set by JobScheduler from the stored level). */
final class LanmeLixManager {
    private static final LanmeLixManager INSTANCE = new LanmeLixManager();

    private volatile JobLevel level = JobLevel.DEFAULT;

    static LanmeLixManager get() {
        return INSTANCE;
    }

    void initializeLevel(JobLevel level) {
        this.level = level;
    }
}
