/*
 * Handles the outcome of one upload sent by OfflineUploader. On success it removes that item from
 * the shared queue by key and asks the uploader for the next; on error the item stays queued and
 * the listener's onFailed is called, or the uploader stops if the listener is gone.
 */
package com.lanmelix;

import com.cipher.util.CipherUtil;
import com.lanmelix.core.network.BaseNetworkError;
import com.lanmelix.core.network.NetworkCallback;

import java.util.Map;

final class UploadCallback implements NetworkCallback {

    private static long                       keySeed = 1286530188318021734L;
    private OfflineUploader                   owner;
    private String                            itemKey;

    UploadCallback(OfflineUploader uploader, String key) {
        owner = uploader;
        itemKey = key;
    }

    /**
     * Runs CipherUtil.transform with keySeed, XORs every char from index 4 on with one of the
     * first four and a position multiple of keySeed, then returns the text after those four chars.
     */
    private static String decodeText(String maybeNull) {
        char[] data = null;
        if (maybeNull != null) {
            data = maybeNull.toCharArray();
        }
        char[] result = CipherUtil.transform(keySeed, data);
        // The first four chars serve as the key for the rest
        for (int loopIdx = 4; loopIdx < result.length; loopIdx++) {
            result[loopIdx] =
                    (char) (result[loopIdx] ^ result[loopIdx % 4] ^ (loopIdx - 4) * keySeed);
        }
        return new String(result, 4, result.length - 4);
    }

    @Override
    public final void onError(Object parameter) {
        BaseNetworkError baseNetworkError = (BaseNetworkError) parameter;
        decodeText("").intern();
        decodeText("").intern();
        baseNetworkError.toString();
        OfflineUploader.StateListener stateListener = owner.listenerRef.get();
        if (stateListener == null) {
            owner.stop();
        } else {
            stateListener.onFailed();
        }
    }

    @Override
    public final void onFinished(Object parameter) {
        decodeText("").intern();
        decodeText("").intern();
        try {
            // Removing before processNext makes the next peek see the following item.
            owner.queue.remove(itemKey);
            owner.processNext();
        } catch (Throwable throwable) {
            decodeText("").intern();
            decodeText("").intern();
            OfflineUploader.StateListener stateListener = owner.listenerRef.get();
            if (stateListener != null) {
                stateListener.onItemFinished();
            } else {
                owner.stop();
            }
        }
    }

    @Override
    public final void onHeaders(Map map) {
    }
}
