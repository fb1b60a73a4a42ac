package com.lanmelix;

import android.content.Context;

/**
 * A unit of SDK work run by a job: {@link #run(Context)} gives it the context and executes it.
 */
abstract class BaseTask {

    /** Result codes of {@link #execute()}. */
    interface TaskResult {
        int SUCCESS = 0;
        int FAILURE = 1;
    }

    private Context context;

    Context getContext() {
        return context;
    }

    final int run(Context context) {
        this.context = context;
        return execute();
    }

    protected abstract int execute();
}
