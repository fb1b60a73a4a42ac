/*
 * Runs one sync pass that either drives an OfflineUploader or sends cached requests as one batch,
 * and returns SUCCESS or FAILURE. runSync obtains a network manager and starts it if needed, then
 * picks the path by whether AppIdentity enables the request queue. On the batch path it opens the
 * request cache, gathers valid items into a RequestBatch and sends them with a
 * ContentSyncCallback. Both paths block on completionLatch, which the callbacks and the
 * StateListener methods count down, most of them after setting state.
 */
package com.lanmelix;

import android.os.Build;

import com.lanmelix.core.Exceptions.CaughtExceptionManager;
import com.lanmelix.core.Exceptions.ExceptionManager;
import com.lanmelix.core.io.BaseRestrictedFolder;
import com.lanmelix.core.io.IRestrictedFolder;
import com.lanmelix.core.io.ObjRequestItem;
import com.lanmelix.core.log.ILogger;
import com.lanmelix.core.log.Logger;
import com.lanmelix.core.network.INetworkManager;
import com.lanmelix.core.network.IRequest;
import com.lanmelix.core.network.NetworkManager;
import com.lanmelix.core.security.SecureUtility;
import com.lanmelix.core.util.SerializeException;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class ContentSyncTask extends SyncTask implements OfflineUploader.StateListener {
    /**
     * Character table filled once by initCharTable; decodeString reads slices of it.
     */
    private static char[] encodedChars;
    private static long decodeKey;
    /**
     * Shared with ContentSyncCallback, which sets it before counting down completionLatch.
     */
    int state = SyncTask.TaskResult.FAILURE;
    /**
     * Batch being sent; ContentSyncCallback reads its keys to retry or remove the cached items.
     */
    RequestBatch pendingItems;
    IRestrictedFolder<ObjRequestItem> requestCache;
    static final ILogger logger;
    private INetworkManager networkManager;
    private AppIdentity config;
    private OfflineUploader syncWorker;
    /**
     * Single-count latch; runSync replaces it before starting the uploader so a count-down from an
     * earlier pass does not end the new wait at once.
     */
    CountDownLatch completionLatch = new CountDownLatch(1);

    static {
        initCharTable();
        logger = new Logger();
    }

    private void awaitCompletion() throws InterruptedException {
        // The wait is bounded, five minutes on API level 24 and above and two minutes below; a
        // timeout returns without throwing, and only the count check afterwards tells the two
        // outcomes apart.
        if (Build.VERSION.SDK_INT >= 24) {
            decodeString('\u36e3', 200, 26).intern();
            this.completionLatch.await(5L, TimeUnit.MINUTES);
        } else {
            decodeString('\0', 226, 26).intern();
            this.completionLatch.await(2L, TimeUnit.MINUTES);
        }
        if (this.completionLatch.getCount() > 0L) {
            decodeString('\u8139', 252, 35).intern();
        }
    }

    /**
     * Walks every cached key, deleting entries that are null or invalid, lack a URL or whose URL
     * contains a decoded marker string, and returns null instead of an empty batch.
     */
    private RequestBatch loadPendingItems() {
        RequestBatch batch = new RequestBatch();
        Iterator<String> iterator = this.requestCache.keysSet().iterator();

        while (iterator.hasNext()) {
            String key = iterator.next();
            try {
                ObjRequestItem requestItem = this.requestCache.peek(key);
                if (requestItem == null) {
                    this.requestCache.silentRemove(key);
                    continue;
                }

                boolean urlAccepted = requestItem.getUrl() != null
                        && !requestItem.getUrl().contains(decodeString('\0', 287, 4).intern());
                if (!requestItem.isValid() || !urlAccepted) {
                    this.requestCache.silentRemove(key);
                    continue;
                }

                // An item the batch takes but cannot hold ends the collection
                if (batch.isSameUrl(requestItem) && !batch.addItem(requestItem, key)) {
                    // The rejected item has one more retry counted and is stored back before the
                    // walk stops; a FileNotFoundException here is only reported.
                    requestItem.increaseNumberOfRetries();
                    try {
                        this.requestCache.replace(requestItem, key);
                    } catch (FileNotFoundException e) {
                        CaughtExceptionManager.handleException(e);
                    }
                    break;
                }
            } catch (SerializeException e) {
                // A serialization error that SdkHealthChecker recognizes deletes the entry so it
                // is not read again; other serialization errors leave it cached.
                if (SdkHealthChecker.isKnownFailure(e)) {
                    if (key != null) {
                        this.requestCache.silentRemove(key);
                        ExceptionManager.handleCaughtException(e, SDKSection.DC.getValue(), key);
                    }
                } else {
                    ExceptionManager.handleCaughtException(e, SDKSection.DC.getValue());
                }
                decodeString('\ua21a', 291, 44).intern();
            } catch (Throwable e) {
                ExceptionManager.handleCaughtException(e, SDKSection.DC.getValue());
                decodeString('\0', 335, 39).intern();
            }
        }

        if (batch.isEmpty()) {
            return null;
        }
        return batch;
    }

    @Override
    public final void onStateChanged(boolean pause) {
        // Any state change, paused or not, releases the wait without changing state.
        decodeString('\ubd05', 430, 47).intern();
        this.completionLatch.countDown();
    }

    @Override
    public final void onFailed() {
        decodeString('\u61de', 498, 30).intern();
        this.state = SyncTask.TaskResult.FAILURE;
        this.completionLatch.countDown();
    }

    @Override
    public final boolean isStopped() {
        // The uploader is told to stop once this task is canceled or finished.
        return isCanceled() || isFinished();
    }

    @Override
    protected final int runSync() {
        decodeString('\0', 0, 25).intern();
        // Reset to FAILURE so that only a path that completes sets SUCCESS.
        this.state = SyncTask.TaskResult.FAILURE;

        try {
            // The manager is started only if not already started, waiting at most ten seconds on a
            // fresh latch; it is stored whether or not the latch was released in time.
            INetworkManager manager = NetworkManager.createInstance(decodeString('\ud5e0', 99, 3).intern());
            if (manager != null && !manager.isStarted()) {
                CountDownLatch latch = new CountDownLatch(1);
                manager.start(this.getContext(), new ContentSyncLatchCallback(this, latch));
                latch.await(10L, TimeUnit.SECONDS);
            }
            this.networkManager = manager;
        } catch (Exception e) {
            // If creation or start throws, networkManager keeps its earlier value, which is null
            // on the first run of this instance.
            ExceptionManager.handleCaughtException(e, SDKSection.DC.getValue());
            decodeString('\0', 25, 10).intern();
        }

        if (this.networkManager != null) {
            if (this.config == null) {
                try {
                    this.config = AppIdentity.getInstance(this.getContext());
                } catch (Exception e) {
                    ExceptionManager.handleCaughtException(e, SDKSection.DC.getValue());
                    decodeString('\udff9', 35, 12).intern();
                }
            }

            // A missing config or a disabled request queue both take the uploader path.
            if (this.config == null || !this.config.isRequestQueueEnabled()) {
                decodeString('\0', 147, 34).intern();
                try {
                    this.completionLatch = new CountDownLatch(1);
                    this.syncWorker = new OfflineUploader(decodeString('\ud5e0', 99, 3).intern(), this.getContext(),
                            this.networkManager, this);
                    this.syncWorker.start();
                    this.awaitCompletion();
                    this.syncWorker.stop();
                    // Reached only if start, the wait and stop all return without throwing.
                    this.state = SyncTask.TaskResult.SUCCESS;
                } catch (Exception e) {
                    ExceptionManager.handleCaughtException(e, SDKSection.J.getValue());
                    decodeString('\0', 181, 19).intern();
                }
            } else {
                decodeString('\u0782', 60, 39).intern();
                try {
                    // The cache folder sits in the app storage directory, named by the MD5 of the
                    // same name given to NetworkManager and OfflineUploader, and is capped at 10
                    // MB.
                    this.requestCache = new BaseRestrictedFolder<>(new File(AppIdentity.getStorageDir(this.getContext()),
                            SecureUtility.md5(decodeString('\ud5e0', 99, 3).intern())), BaseRestrictedFolder.CAPACITY_10MB);
                    RequestBatch batch = loadPendingItems();
                    this.pendingItems = batch;
                    // An empty cache counts as success with no network call.
                    if (batch != null && !batch.isEmpty()) {
                        this.networkManager.start(this.getContext());
                        String url = this.pendingItems.getUrl();
                        String body = this.pendingItems.buildPayload();
                        decodeString('\0', 374, 56).intern();
                        // The callback, not this thread, sets state; awaitCompletion only waits
                        // for it.
                        IRequest request = RequestFactory.createRequest(url, body, new ContentSyncCallback(this));
                        this.networkManager.addToRequestQueue(request, decodeString('\u3eca', 102, 21).intern());
                        this.awaitCompletion();
                    } else {
                        this.state = SyncTask.TaskResult.SUCCESS;
                    }
                } catch (Exception e) {
                    ExceptionManager.handleCaughtException(e, SDKSection.DC.getValue());
                    decodeString('\0', 123, 24).intern();
                }
            }
        }

        decodeString('\udff9', 35, 12).intern();
        if (this.state == SyncTask.TaskResult.SUCCESS) {
            decodeString('\u25e7', 47, 7).intern();
        } else {
            decodeString('\0', 54, 6).intern();
        }
        return this.state;
    }

    @Override
    public final void onItemFinished() {
        this.state = SyncTask.TaskResult.FAILURE;
        decodeString('\u4b1e', 477, 21).intern();
        this.completionLatch.countDown();
    }

    // Decodes a slice of the packed character table
    private static String decodeString(char key, int offset, int length) {
        // Each character of the slice is XORed with key and with i times decodeKey cut to 16 bits,
        // so the first character uses key alone; for example, offset 99 and length 3 read table
        // positions 99 to 101.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (int) (encodedChars[offset + i] ^ i * decodeKey ^ key);
        }
        return new String(chars);
    }

    static void initCharTable() {
        try {
            // Fills the 528-character table from the ISO-8859-1 bytes of the literal, read two
            // bytes per char in the buffer's default big-endian order; any failure is rethrown
            // unchecked from the static initializer.
            decodeKey = 5459818399053376085L;
            char[] chars = new char[528];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 528);
            encodedChars = chars;
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Throws the given throwable through an unchecked generic cast, so checked exceptions pass
     * without being declared; the RuntimeException return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
