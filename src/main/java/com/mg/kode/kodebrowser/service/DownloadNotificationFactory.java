package com.mg.kode.kodebrowser.service;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * Builds DownloadService's foreground notification (the downloads issue fills it).
 */
public class DownloadNotificationFactory {

    private final Context context;
    private final String channelId;

    public DownloadNotificationFactory(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public Notification createNotification() {
        return new NotificationCompat.Builder(context, channelId).build();
    }
}
