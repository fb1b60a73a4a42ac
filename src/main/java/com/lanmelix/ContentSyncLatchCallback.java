/*
 * Counts down the latch it was given when onFinished runs, so runSync, which waits at most ten
 * seconds on that latch, can go on once the network manager has started.
 */
package com.lanmelix;

import com.lanmelix.core.async.SuccessCallback;

import java.util.concurrent.CountDownLatch;

final class ContentSyncLatchCallback extends SuccessCallback {
    private ContentSyncTask owner;
    private CountDownLatch latch;

    ContentSyncLatchCallback(ContentSyncTask owner, CountDownLatch latch) {
        this.owner = owner;
        this.latch = latch;
    }

    @Override
    public final void onFinished(Object response) {
        this.latch.countDown();
    }
}
