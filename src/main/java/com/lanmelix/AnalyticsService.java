package com.lanmelix;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * The SDK's background service, started by JobScheduler when the host app declares it
 * (AppIdentity.isServiceEnabled); the app here does not.
 */
public final class AnalyticsService extends Service {

    static void start(Context context) {
        context.startService(new Intent(context, AnalyticsService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
