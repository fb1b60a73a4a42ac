/*
 * Handles the outcome of one POST that SendAndForgetManager sent for a queued item. On success it
 * deletes the item and asks for the next send. On error while online, it counts a retry, stores
 * the item again and retries after one second. While offline it only clears the in-progress flag.
 */
package com.lanmelix.core.network;

import com.lanmelix.core.Exceptions.CaughtExceptionManager;
import com.lanmelix.core.io.ObjRequestItem;
import com.lanmelix.core.util.SerializeException;

import java.io.FileNotFoundException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

final class RequestCallback implements NetworkCallback {
    /**
     * Queue key, the item's timestamp as a string.
     */
    private String timestampKey;
    private ObjRequestItem item;
    private SendAndForgetManager manager;

    RequestCallback(SendAndForgetManager manager, String timestampKey, ObjRequestItem item) {
        this.manager = manager;
        this.timestampKey = timestampKey;
        this.item = item;
    }

    @Override
    public void onHeaders(Map headers) {
        // Response headers are not used
    }

    @Override
    public void onError(Object error) {
        BaseNetworkError networkError = (BaseNetworkError) error;
        networkError.toString();
        try {
            // No rescheduling here; the connected callback's scheduleSend resumes sending.
            if (manager.networkAvailable.get() == false) {
                manager.sendInProgress.set(false);
                return;
            }

            if (manager.requestQueue.contains(timestampKey)) {
                item.increaseNumberOfRetries();
                try {
                    manager.requestQueue.replace(item, timestampKey);
                } catch (FileNotFoundException e) {
                    CaughtExceptionManager.handleException(e);
                } catch (SerializeException e1) {
                    CaughtExceptionManager.handleException(e1);
                    // An item that cannot be rewritten is dropped so it is not retried forever.
                    manager.requestQueue.remove(timestampKey);
                }
            }

            manager.scheduler.schedule(new Runnable() {
                @Override
                public void run() {
                    // Cleared only after the delay, so no other send starts during the wait.
                    manager.sendInProgress.set(false);
                    manager.sendNextItem();
                }
            }, 1, TimeUnit.SECONDS);
        } catch (Throwable e) {
            // Failures while rescheduling are ignored
        }
    }

    @Override
    public void onFinished(Object data) {
        // Removed before clearing the flag, so the next send does not peek this item again.
        manager.requestQueue.remove(timestampKey);
        manager.sendInProgress.set(false);
        manager.scheduleSend();
    }
}
