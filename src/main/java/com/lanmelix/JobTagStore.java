package com.lanmelix;

import android.content.Context;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.lanmelix.core.util.IContext;

import java.util.Set;
import java.util.TreeSet;

/** The tags of the jobs the SDK has scheduled, reported with the device's fields. */
final class JobTagStore {

    private final IContext context;

    JobTagStore(IContext context) {
        this.context = context;
    }

    /** Whether any job is scheduled. */
    boolean isEnabledFlag() {
        return JobScheduler.isRunning(context.getContext());
    }

    Set<String> computeTags(Context context) {
        Set<String> tags = new TreeSet<>();
        for (JobRequest request : JobManager.create(context).getAllJobRequests()) {
            tags.add(request.getTag());
        }
        return tags;
    }
}
