package com.lanmelix;

/** Results of the runs of one job (by its tag): how many succeeded and failed, and their total run time. */
final class JobStats {
    final int jobTag;
    int successes;
    int failures;
    long runtime;

    JobStats(int jobTag) {
        this.jobTag = jobTag;
    }

    void addResult(boolean success, long runtime) {
        if (success) {
            successes++;
        } else {
            failures++;
        }
        this.runtime += runtime;
    }
}
