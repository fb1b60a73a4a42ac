/*
 * Runs a job from the evernote job library as a WorkManager worker. doWork gets the job id from
 * the worker's tags and loads the pending request through JobProxy.Common. For a transient request
 * it takes the extras stored in TransientBundleHolder under that id, then maps the job's result to
 * a WorkManager result. doWork's finally block removes that holder entry on every path inside its
 * try. onStopped finds the running Job by the same id and cancels it.
 */
package com.lanmelix.com.evernote.android.job.work;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.strings.cipher.CharSwapper;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.evernote.android.job.work.JobProxyWorkManager;
import com.lanmelix.core.log.ILogger;
import com.lanmelix.core.log.Logger;

import java.lang.reflect.Method;
import java.util.Collection;

public class PlatformWorker extends Worker{

    //<editor-fold desc="LogInfo">
    private static final ILogger logger=new Logger();
    //</editor-fold>

    public PlatformWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    private int getJobId() {
        try {
            // The id lookup is a static helper on JobProxyWorkManager, reached by reflection.
            // getDeclaredMethod finds it whatever its access, setAccessible allows the call, and
            // invoke gets a null receiver because the helper is static.
            Method getJobIdFromTags = JobProxyWorkManager.class.getDeclaredMethod("getJobIdFromTags", Collection.class);
            getJobIdFromTags.setAccessible(true);
            return (Integer) getJobIdFromTags.invoke(null, getTags());
        } catch (ReflectiveOperationException e) {
            // If the lookup fails by reflection, -1 comes back. doWork and onStopped still use
            // that id to look up the request or the job.
            return -1;
        }
    }

    //<editor-fold desc="DecryptString">
    private static int xorKeyInt=0;
    private static char xorKeyChar='\u97f7';
    private static long xorKeyLong=0;
    private static String decryptString(int pad,String str,String key,char key2,String key3) {
        char[] sharedKeySource=(key3!=null?key3.toCharArray():null);
        char[] keySource=(key!=null?key.toCharArray():null);
        char[] source=(str!=null?str.toCharArray():null);

        char[] keyChars=keySource.clone();
        char[] keyCharsShared=sharedKeySource.clone();
        keyChars[0]^=key2;
        keyCharsShared[2]+=pad;

        int len1=source.length;
        char[] newStr=new char[len1];

        for(int i=0;i<len1;i++)
        {
            CharSwapper.swap(keyChars,keyCharsShared,i);
            newStr[i]=(char)(int)(source[i]^keyChars[(i+3)%4]^xorKeyLong^xorKeyInt^xorKeyChar);
        }

        return new String(newStr);
    }
    //</editor-fold>

    @NonNull
    @Override
    public Result doWork() {
        int jobId=getJobId();

        try {

            JobProxy.Common common=new JobProxy.Common(getApplicationContext(),new JobCat(PlatformWorker.class),jobId);
            JobRequest request= common.getPendingRequest(true,true);
            if(request==null)
            {
                return Result.failure();
            }


            Bundle transientExtras=null;
            // A transient request needs the extras put in the holder under the same id. Without
            // them the job is not run and the worker fails.
            if(request.isTransient())
            {
                transientExtras=TransientBundleHolder.getBundle(jobId);
                if(transientExtras==null)
                {
                    decryptString(-1527520065,"",""
                            ,'\uf3ea',"").intern();
                    return Result.failure();
                }
            }
            // Only Job.Result.SUCCESS counts as success, so any other job result becomes
            // Result.failure() and never a retry.
            boolean succeeded= Job.Result.SUCCESS==common.executeJobRequest(request,transientExtras);

            return succeeded ? Result.success() : Result.failure();

        } finally {
            // This runs after a return from the try as well as after an exception, so the holder
            // never keeps the extras once the worker has finished.
            TransientBundleHolder.cleanUpBundle(jobId);
        }
    }

    @Override
    public void onStopped() {
        Job job;
        JobManager managerInstance;

        // Uses the same tag-derived id as doWork, so it finds the job that doWork started.
        int jobId=getJobId();
        managerInstance=JobManager.create(getApplicationContext());
        job=managerInstance.getJob(jobId);
        // If no job with this id is running, there is nothing to cancel and the method returns.
        if(job==null)
        {
            decryptString(0,"",""
                    ,(char)(0),"").intern();
            return;
        }

        job.cancel();

        decryptString(-844506404,"",""
                ,(char)(0),"").intern();
    }
}
