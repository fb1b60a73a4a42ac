/*
 * Runs a Volley GET request whose response body may arrive compressed, and delivers the body to a
 * NetworkCallback as a ByteArrayWrapper. Volley calls parseNetworkResponse first: it reports the
 * headers through onHeaders, then returns an empty success, a ParseError for not-modified
 * responses, or a success holding the possibly decompressed body and a cache entry parsed from the
 * headers. handleResponse later receives that wrapper and hands it to onFinished. The static
 * counters are shared by all instances and rewritten by the methods, and decodeSubstituted builds
 * strings from the tables that initTables sets.
 */
package com.lanmelix.core.network;

import com.lanmelix.core.Exceptions.CaughtExceptionManager;
import com.lanmelix.core.log.Logger;
import com.lanmelix.core.util.ByteArrayWrapper;
import com.lanmelix.core.util.CompressionLibrary;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

final class CompressedBodyRequest extends SimpleGenericRequest {
    /**
     * May be null: parseNetworkResponse then returns a success with a null result, and
     * handleResponse delivers nothing.
     */
    private final NetworkCallback<ByteArrayWrapper> callback;
    /**
     * When set, parseNetworkResponse returns a null-result success without reading or
     * decompressing response.data.
     */
    private boolean emptyResponse;
    private byte[] body = null;
    // Branch counters: nextCounter always stays even and stateCounter2 always stays odd
    private static int nextCounter;
    private static int stateCounter2 = 1;
    private static int xorKey;
    private static char[] charTable;
    private static boolean reverseOrder;
    private static boolean useSubstitution;

    static {
        // Must run before any decodeSubstituted call, because that method reads charTable, xorKey
        // and both flags.
        initTables();
        new Logger();
        stateCounter2 = (nextCounter + 67) % 128;
    }

    /**
     * Creates a new request for the given URL.
     */
    CompressedBodyRequest(String url, boolean emptyResponseBody, NetworkCallback<ByteArrayWrapper> callback) {
        // The method is fixed to GET whatever the caller wants, and the superclass gets null as
        // its third argument.
        super(Method.GET, url, null, callback);
        decodeSubstituted(127, null, null, "").intern();

        this.callback = callback;
        emptyResponse = emptyResponseBody;
    }

    @Override
    public final byte[] getBody() {
        // Both branches return the superclass body; the rest only advances the shared counter from
        // stateCounter2, modulo 128.
        int counter = stateCounter2 + 101;
        nextCounter = counter % 128;
        byte[] body;
        if (counter % 2 != 0) {
            body = super.getBody();
            int length = ((Object[]) null).length;
        } else {
            body = super.getBody();
        }
        return body;
    }

    @Override
    final void handleResponse(Object response) {
        int counter = stateCounter2 + 89;
        nextCounter = counter % 128;
        // The argument is expected to be the ByteArrayWrapper built in parseNetworkResponse; any
        // other type fails the cast with ClassCastException.
        ByteArrayWrapper wrapper = (ByteArrayWrapper) response;
        if (counter % 2 != 0) {
            int unused = 30 / 0;
        }
        if (this.callback != null) {
            // Anything the callback throws goes to CaughtExceptionManager instead of propagating
            // into the delivery thread.
            try {
                this.callback.onFinished(wrapper);
                // A successful delivery returns here, so the counter update below runs only when
                // there is no callback or the callback threw.
                return;
            } catch (Throwable throwable) {
                CaughtExceptionManager.handleException(throwable);
            }
        }
        int counter2 = nextCounter + 3;
        stateCounter2 = counter2 % 128;
        if (counter2 % 2 == 0) {
            int unused = 3 / 0;
        }
    }

    @Override
    public final Response<ByteArrayWrapper> parseNetworkResponse(NetworkResponse response) {
        // Headers are reported before any status checks, so onHeaders also fires for empty-body
        // and not-modified responses.
        if (this.callback != null) {
            this.callback.onHeaders(response.headers);
        }
        decodeSubstituted(127, null, null, "").intern();

        if (this.callback != null) {
            // Empty-response mode returns a null result and a null cache entry, so nothing is
            // decompressed or cached.
            if (emptyResponse) {
                int counter = nextCounter + 75;
                stateCounter2 = counter % 128;
                if (counter % 2 == 0) {
                    decodeSubstituted(120, null, null, "").intern();
                    return Response.success(null, null);
                }
                decodeSubstituted(127, null, null, "").intern();
                return Response.success(null, null);
            }

            // A not-modified response carries no fresh body, so it becomes a ParseError that wraps
            // the whole NetworkResponse.
            if (response.notModified) {
                decodeSubstituted(127, null, null, "").intern();
                Response<ByteArrayWrapper> errorResponse = Response.error(new ParseError(response));
                nextCounter = (stateCounter2 + 67) % 128;
                return errorResponse;
            }

            byte[] body = response.data;
            Cache.Entry responseCacheEntry;
            String stringValue;
            // The body is decoded only when this header is present; its value picks gzip for the
            // first name and decompressToByteArray for the second, and any other value leaves
            // response.data unchanged.
            if (response.headers.containsKey(decodeSubstituted(127, null, null, "").intern())) {
                stringValue = response.headers.get(decodeSubstituted(127, null, null, "").intern());
                if (stringValue.equals(decodeSubstituted(127, null, null, "").intern())) {
                    body = CompressionLibrary.decompressGzipToByteArray(body);
                } else if (stringValue.equals(decodeSubstituted(127, null, null, "").intern())) {
                    body = CompressionLibrary.decompressToByteArray(body);
                }
            }

            // Cache headers come from the original response, while the wrapper holds the
            // decompressed bytes.
            responseCacheEntry = HttpHeaderParser.parseCacheHeaders(response);
            Response<ByteArrayWrapper> compressedBodyResponse = Response.success(new ByteArrayWrapper(body), responseCacheEntry);
            int counter = nextCounter + 57;
            stateCounter2 = counter % 128;
            if (counter % 2 == 0) {
                ((CompressedBodyRequest) null).hashCode();
            }
            return compressedBodyResponse;
        }

        // With no callback the body is ignored and a null-result success is returned.
        decodeSubstituted(127, null, null, "").intern();
        return Response.success(null, null);
    }

    static void initTables() {
        // With reverseOrder set to true, decodeSubstituted always takes its first branch, which
        // reads byteString.
        useSubstitution = true;
        reverseOrder = true;
        charTable = new char[]{};
        xorKey = 218;
    }

    // Decodes a string by looking its characters up, in reverse order, in the character table
    private static String decodeSubstituted(int key, String stringValue, int[] intArray, String byteString) {
        // Every branch reads its source from back to front: output position i takes element
        // length-1-i, and each character is the table entry at that value plus key (bytes) or
        // minus key (chars, ints), minus xorKey.
        try {
            byte[] byteArray = byteString != null ? byteString.getBytes("") : null;
            char[] charArray = stringValue != null ? stringValue.toCharArray() : null;
            char[] cTable = charTable;
            int xKey = xorKey;

            char[] byteChars;
            int index;

            if (reverseOrder) {
                byteChars = new char[byteArray.length];
                for (index = 0; index < byteChars.length; ++index) {
                    // For a 3-byte input, byteChars[0] comes from byteArray[2] and byteChars[2]
                    // from byteArray[0]; a byte of 5 with key 127 indexes cTable[132], and xKey
                    // (218) is then subtracted before the narrowing to char.
                    byteChars[index] = ((char) (cTable[byteArray[byteChars.length - 1 - index] + key] - xKey));
                }
                return new String(byteChars);
            } else if (useSubstitution) {
                stateCounter2 = (nextCounter + 1) % 128;
                index = charArray.length;
                byteChars = new char[index];
                for (int i = 0; i < index; ++i) {
                    byteChars[i] = ((char) (cTable[charArray[index - 1 - i] - key] - xKey));
                }
                String reversedString = new String(byteChars);
                int counter = nextCounter + 87;
                stateCounter2 = counter % 128;
                if (counter % 2 == 0) {
                    int unused = 68 / 0;
                }
                return reversedString;
            } else {
                index = intArray.length;
                byteChars = new char[index];
                for (int i = 0; i < index; ++i) {
                    byteChars[i] = ((char) (cTable[intArray[index - 1 - i] - key] - xKey));
                }
                return new String(byteChars);
            }
        } catch (Throwable throwable) {
            // Any throwable, including the checked exception getBytes declares, leaves unchanged
            // and undeclared through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is erased, so the original throwable is rethrown as-is; the RuntimeException
     * return type lets callers write "throw sneakyThrow(t)" so the compiler sees that the path
     * ends.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
