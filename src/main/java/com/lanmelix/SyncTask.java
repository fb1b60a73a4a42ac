package com.lanmelix;

/**
 * A task that runs to its end on the calling thread: {@link #execute()} runs {@link #runSync()},
 * which by default runs {@link #initialize()}; it can be cancelled from another thread.
 */
abstract class SyncTask extends BaseTask {

    private volatile boolean canceled;
    private volatile boolean finished;

    boolean isCanceled() {
        return canceled;
    }

    boolean isFinished() {
        return finished;
    }

    void cancel() {
        canceled = true;
    }

    @Override
    protected int execute() {
        try {
            return runSync();
        } finally {
            finished = true;
        }
    }

    protected int runSync() {
        return initialize();
    }

    protected int initialize() {
        return TaskResult.SUCCESS;
    }
}
