package com.lanmelix.core.messaging;

import android.content.BroadcastReceiver;

/** Receives the broadcasts LocalMessagesManager delivers within the app. */
public abstract class LocalMessageReceiver extends BroadcastReceiver {
}
