/*
 * Runnable posted by NetworkStopReceiver; it stops the manager registered under the receiver's
 * manager key and then quits the thread it ran on.
 */
package com.lanmelix.core.network;

import android.os.HandlerThread;

import com.lanmelix.core.Exceptions.CaughtExceptionManager;

final class NetworkStopTask implements Runnable {

    NetworkStopTask(NetworkStopReceiver receiver, HandlerThread handlerThread) {
        this.receiver = receiver;
        this.handlerThread = handlerThread;

    }

    @Override
    public final void run() {
        try {
            // Looks the manager up by key instead of using receiver.manager directly. A manager
            // removed from the registry is therefore not stopped, while a newer manager registered
            // under the same key is.
            INetworkManager manager = NetworkManager.getInstance(receiver.manager.uniqueKey);
            if (manager != null) {
                manager.stop();
            }
        } catch (Throwable t) {
            // Errors from stop are reported, not propagated, so the quit below always runs.
            CaughtExceptionManager.handleException(t);
        }
        // Ends the single-use thread that onReceive created.
        this.handlerThread.quit();
    }

    private NetworkStopReceiver receiver;
    private HandlerThread handlerThread;

}
