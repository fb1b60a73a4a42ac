package com.lanmelix.core.network;

import android.os.HandlerThread;

import com.lanmelix.core.Exceptions.CaughtExceptionManager;

final class NetworkManager$5$1 implements Runnable {

    NetworkManager$5$1(NetworkManager$5 receiver, HandlerThread handlerThread) {
        this.receiver = receiver;
        this.handlerThread = handlerThread;

    }

    @Override
    public final void run() {
        try {
            INetworkManager manager = NetworkManager.getInstance(receiver.manager.uniqueKey);
            if (manager != null) {
                manager.stop();
            }
        } catch (Throwable t) {
            CaughtExceptionManager.handleException(t);
        }
        this.handlerThread.quit();
    }

    private NetworkManager$5 receiver;
    private HandlerThread handlerThread;

}
