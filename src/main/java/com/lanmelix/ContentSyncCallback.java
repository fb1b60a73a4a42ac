/*
 * Receives the outcome of the batched request that ContentSyncTask sends and writes it back into
 * that task's shared fields. On error it marks the task failed and raises the retry count of each
 * pending item in the request cache. On success it marks the task succeeded and removes those
 * items from the cache. Both paths count down the task's completionLatch, which releases the
 * thread waiting in awaitCompletion, so the state must be set before that count-down.
 */
package com.lanmelix;

import com.cipher.runtime.CipherUtil;
import com.lanmelix.core.Exceptions.ExceptionManager;
import com.lanmelix.core.io.ObjRequestItem;
import com.lanmelix.core.network.BaseNetworkError;
import com.lanmelix.core.network.NetworkCallback;
import com.lanmelix.core.util.SerializeException;

import java.io.FileNotFoundException;
import java.util.Iterator;
import java.util.Map;

final class ContentSyncCallback implements NetworkCallback {
    private ContentSyncTask owner;
    /**
     * Key passed to CipherUtil.decrypt and also mixed into each character by decodeString.
     */
    private static long decodeKey = 9032664489895751026L;

    ContentSyncCallback(ContentSyncTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(Object response) {
        BaseNetworkError error = (BaseNetworkError) response;
        // Failure is recorded first so the waiting runSync reads the final state once the latch is
        // released.
        this.owner.state = SyncTask.TaskResult.FAILURE;
        decodeString("")
                .intern();
        error.toString();
        // With no batch, only the state and the latch change.
        if (this.owner.pendingItems != null) {
            Iterator<String> iterator = this.owner.pendingItems.getKeys().iterator();

            while (iterator.hasNext()) {
                String key = iterator.next();

                try {
                    // A retry is persisted by reading the item, incrementing its counter and
                    // writing it back under the same key; a failure for one key is reported and
                    // the loop goes on with the next.
                    ObjRequestItem item = this.owner.requestCache.peek(key);
                    item.increaseNumberOfRetries();
                    this.owner.requestCache.replace(item, key);
                } catch (SerializeException | FileNotFoundException | NullPointerException e) {
                    ExceptionManager.handleCaughtException(e, SDKSection.DC.getValue());
                    decodeString("")
                            .intern();
                }
            }
        }

        this.owner.completionLatch.countDown();
    }

    // Decrypts the string; the first four characters only serve as the key
    private static String decodeString(String encoded) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        char[] decoded = CipherUtil.decrypt(decodeKey, chars);

        // The decrypted array starts with a four-character prefix; each later character is XORed
        // with the prefix character at i % 4 and with (i - 4) times decodeKey cut to 16 bits, for
        // example i = 5 uses decoded[1] and 1 * decodeKey, and only the part after the prefix is
        // returned.
        for (int i = 4; i < decoded.length; i++) {
            decoded[i] = (char) (int) (decoded[i] ^ decoded[i % 4] ^ (i - 4) * decodeKey);
        }

        return new String(decoded, 4, decoded.length - 4);
    }

    @Override
    public final void onFinished(Object response) {
        this.owner.state = SyncTask.TaskResult.SUCCESS;
        decodeString("")
                .intern();
        // Every batched key is removed from the cache so those items are not sent again.
        Iterator<String> iterator = this.owner.pendingItems.getKeys().iterator();

        while (iterator.hasNext()) {
            String key = iterator.next();
            this.owner.requestCache.silentRemove(key);
        }
        this.owner.completionLatch.countDown();
    }

    @Override
    public final void onHeaders(Map headers) {
    }
}
