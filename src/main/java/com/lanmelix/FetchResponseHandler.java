/*
 * Receives the outcome of the configuration fetch that RemoteVersionChecker.initialize queues, and
 * reports it back through the owner's resultCode and the latch that initialize waits on. A
 * successful body is decrypted with the owner's startVersion and endVersion, gunzipped and passed
 * to isValidResponse. If that accepts it, or the server answers 304, the protocol version is
 * saved, a local broadcast is sent and resultCode becomes SUCCESS. Headers are handled separately:
 * the value under the owner's header key is stored in preferences, where initialize reads it back
 * for the next request.
 */
package com.lanmelix;

import android.content.Intent;

import com.lanmelix.core.Exceptions.ExceptionManager;
import com.lanmelix.core.messaging.LocalMessagesManager;
import com.lanmelix.core.network.BaseNetworkError;
import com.lanmelix.core.network.NetworkCallback;
import com.lanmelix.core.util.ByteArrayWrapper;
import com.lanmelix.core.util.CompressionLibrary;

import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

final class FetchResponseHandler implements NetworkCallback {
    private static char[] encodedChars = {};
    private CountDownLatch doneLatch;
    /**
     * The checker whose resultCode this handler sets and whose abstract hooks supply keys, actions
     * and validation.
     */
    private RemoteVersionChecker owner;

    FetchResponseHandler(RemoteVersionChecker rvc, CountDownLatch latch) {
        this.owner = rvc;
        this.doneLatch = latch;
    }

    @Override
    public final void onError(Object errorResponse) {

        // Assumes the error object is a BaseNetworkError. A 304 status (Not Modified) is treated
        // as success, while any other status leaves resultCode at the FAILURE that initialize set.
        if (((BaseNetworkError) errorResponse).getStatusCode() == 304) {

            // Everything is ok
            decodeText(false, "", new int[]{}).intern();
            owner.getVersion();

            // Update the version for successful acquisition
            owner.saveProtocolVersion();

            // On 304 the broadcast uses getErrorAction rather than getSuccessAction, even though
            // resultCode becomes SUCCESS.
            Intent intent = new Intent(owner.getErrorAction());
            LocalMessagesManager.getInstance(RemoteVersionChecker.contextOf(owner)).sendBroadcast(intent);
            // It might be cached, but never mind
            owner.resultCode = TaskResult.SUCCESS;

        } else {
            decodeText(true, "", new int[]{}).intern();
            owner.getVersion();
        }
        // Releases initialize, which otherwise waits up to 30 seconds on this latch.
        doneLatch.countDown();
    }

    @Override
    public final void onFinished(Object response) {
        ByteArrayWrapper wrapper = (ByteArrayWrapper) response;

        byte[] decompressed = null;
        boolean decryptionResult = false;

        try {
            // startVersion and endVersion were set by getUrl while the request was built, so they
            // belong to the bundle this response was fetched for.
            byte[] decrypted = new CipherHelper().decrypt(wrapper.getBytes(), owner.startVersion, owner.endVersion);
            // Each early return still counts the latch down, so initialize stops waiting at once
            // and returns FAILURE.
            if (decrypted == null) {
                doneLatch.countDown();
                return;
            }
            decompressed = CompressionLibrary.decompressGzipToByteArray(decrypted);
            if (decompressed == null) {
                doneLatch.countDown();
                return;
            }

            // Only content the subclass accepts is recorded; a false result leaves resultCode
            // FAILURE and sends no broadcast.
            decryptionResult = owner.isValidResponse(decompressed);

            if (decryptionResult) {
                // Update the version for successful acquisition
                owner.saveProtocolVersion();

                Intent intent = new Intent(owner.getSuccessAction());
                LocalMessagesManager.getInstance(RemoteVersionChecker.contextOf(owner)).sendBroadcast(intent);
                // It might be cached, but never mind
                owner.resultCode = TaskResult.SUCCESS;
            }
        } catch (Throwable t) {
            // A failure in decrypting, decompressing, validating or saving is reported under the
            // DC section instead of reaching the network layer, and execution continues to the
            // latch release below.
            ExceptionManager.handleCaughtException(t, SDKSection.DC.getValue());
            decodeText(false, "", new int[]{}).intern();
            owner.getVersion();
        }

        // Reached both after normal processing and after a caught exception, releasing initialize.
        doneLatch.countDown();
        decodeText(true, "", new int[]{}).intern();
        owner.getVersion();
    }

    @Override
    public final void onHeaders(Map headers) {
        // Copies the header value into preferences under the same key, replacing any earlier one;
        // when the header is absent the stored value is kept.
        if (headers.containsKey(owner.getHeaderKey())) {
            owner.getServices().getPreferences().commitString(owner.getHeaderKey(), (String) headers.get(owner.getHeaderKey()));
        }
    }

    /**
     * Decodes a run of the encoded character table
     *
     * @param reverse whether the decoded characters are reversed
     * @param key     bytes steering the bit decoding, may be null
     * @param params  offset, length, shift and rotation of the encoded run
     */
    private static String decodeText(boolean reverse, String key, int[] params) {
        // A null key skips the bit-steering pass; otherwise the key must yield at least length
        // bytes.
        byte[] keyBytes = null;
        if (key != null) {
            try {
                keyBytes = key.getBytes("");
            } catch (UnsupportedEncodingException e) {
                throw rethrow(e);
            }
        }
        // params must hold at least four entries, and offset plus length must stay within
        // encodedChars, or the copy below fails.
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] chars = new char[length];
        System.arraycopy(encodedChars, offset, chars, 0, length);
        if (keyBytes != null) {
            char[] decoded = new char[length];
            char previous = '\0';
            // Each output char is twice the input char, plus one where the key byte is 1, minus
            // the previous output char; for example input 3, previous 2 and key byte 1 give 6 + 1
            // - 2 = 5.
            for (int i = 0; i < length; i++) {
                if (keyBytes[i] == 1) {
                    decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                } else {
                    decoded[i] = (char) ((chars[i] << 1) - previous);
                }
                previous = decoded[i];
            }
            chars = decoded;
        }
        // Rotates left by rotation places, so rotation must not exceed length: abcde with rotation
        // 2 becomes cdeab, the first two chars moving to the end.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = chars[length - i - 1];
            }
            chars = reversed;
        }
        // The shift is applied last, after rotating and reversing, to every char.
        if (shift > 0) {
            for (int i = 0; i < length; i++) {
                chars[i] -= shift;
            }
        }
        return new String(chars);
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception leave callers that do not declare it;
        // the RuntimeException return type lets callers write throw rethrow(e) so the compiler
        // sees the branch end.
        throw (T) thrown;
    }
}
