package com.lanmelix.core.util;

import android.app.ActivityManager;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

/** The application context and the system objects the SDK reads. */
public interface IContext {

    ActivityManager getActivityManager();

    ContextWrapper getContext();

    PackageManager getPackageManager();
}
