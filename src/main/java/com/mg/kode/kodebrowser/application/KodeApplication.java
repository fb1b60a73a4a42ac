package com.mg.kode.kodebrowser.application;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.SharedPreferences;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mg.kode.kodebrowser.service.InAppPurchaseService;

import dagger.hilt.android.HiltAndroidApp;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * The manifest's Application: Hilt_KodeApplication builds the Dagger component and injects these
 * fields before onCreate goes on. Each start schedules the daily check of the user's purchases.
 */
@HiltAndroidApp
public class KodeApplication extends Hilt_KodeApplication {

    @Inject
    SharedPreferences mSharedPreferences;

    @Inject
    GoogleAnalytics analytics;

    @Inject
    FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        JobScheduler jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(new JobInfo.Builder(InAppPurchaseService.JOB_ID, new ComponentName(this, InAppPurchaseService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPeriodic(TimeUnit.DAYS.toMillis(1))
                .build());
    }
}
