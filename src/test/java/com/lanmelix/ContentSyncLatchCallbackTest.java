package com.lanmelix;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;

/**
 * The upload task waits (up to 10 s) for its network to start; the start callback releases it. The rest of
 * the SDK's part-2 rules sit in classes that cannot load on the empty string tables (see the README).
 */
public class ContentSyncLatchCallbackTest {

    @Test
    public void theNetworksStartReleasesTheWaitingUploadTask() {
        CountDownLatch started = new CountDownLatch(1);
        new ContentSyncLatchCallback(null, started).onFinished(Boolean.TRUE);
        assertEquals(0, started.getCount());
    }
}
