package com.lanmelix.core.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/** Delivers broadcasts within the app. */
public class LocalMessagesManager {

    private static LocalMessagesManager instance;
    private final LocalBroadcastManager manager;

    private LocalMessagesManager(Context context) {
        manager = LocalBroadcastManager.getInstance(context);
    }

    public static synchronized LocalMessagesManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocalMessagesManager(context.getApplicationContext());
        }
        return instance;
    }

    public void registerReceiver(LocalMessageReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    public boolean sendBroadcast(Intent intent) {
        return manager.sendBroadcast(intent);
    }
}
