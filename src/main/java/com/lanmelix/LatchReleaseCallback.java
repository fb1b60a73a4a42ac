package com.lanmelix;

import com.lanmelix.core.async.SuccessCallback;

import java.util.concurrent.CountDownLatch;

/**
 * A simple proxy callback that handles network startup and releases a latch once the network has started
 */
final class LatchReleaseCallback extends SuccessCallback {
    private CountDownLatch latch;

    private RemoteVersionChecker owner;

    /**
     * Constructor that takes the calling object and an latch release
     *
     * @param owner   reference back to the initiator of the call
     * @param latch a start up latch to release
     */
    LatchReleaseCallback(RemoteVersionChecker owner, CountDownLatch latch) {
        this.owner = owner;
        this.latch = latch;
    }

    @Override
    public final void onFinished(Object extra) {
        latch.countDown();
    }
}
