package com.lanmelix;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

/** Creates the SDK's jobs for android-job. */
final class JobFactory implements JobCreator {

    @Override
    public Job create(String tag) {
        return null;
    }
}
