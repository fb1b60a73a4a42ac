package com.lanmelix;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

/** Creates the SDK's job for android-job: the daily job tagged with the flavor name runs the upload task. */
final class JobFactory implements JobCreator {

    @Override
    public Job create(String tag) {
        if (!AppIdentity.getFlavorName().equals(tag)) {
            return null;
        }
        return new Job() {
            @Override
            protected Result onRunJob(Params params) {
                return new ContentSyncTask().run(getContext()) == TaskResult.SUCCESS ? Result.SUCCESS : Result.RESCHEDULE;
            }
        };
    }
}
