package com.mg.kode.kodebrowser.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.mg.kode.kodebrowser.R;

/**
 * Builds DownloadService's foreground notification, on its own channel. Its pending intent is the
 * one DownloadService looks up (request code 2, an empty intent) to tell whether it is shown.
 */
public class DownloadNotificationFactory {

    private final Context context;
    private final String channelId;

    public DownloadNotificationFactory(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public Notification createNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    channelId, context.getString(R.string.downloads), NotificationManager.IMPORTANCE_LOW));
        }
        PendingIntent intent = PendingIntent.getActivity(context, 2, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(context.getString(R.string.downloading_files))
                .setContentIntent(intent)
                .setOngoing(true)
                .build();
    }
}
