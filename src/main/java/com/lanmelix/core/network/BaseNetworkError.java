/*
 * Adapts a Volley error to the INetworkError interface. The constructor or createParseError wraps
 * a VolleyError, and the getters read its network time, status code, body and headers, giving null
 * or -1 when the error or its NetworkResponse is absent. ErrorListener later unwraps it again
 * through getException. Every method also steps two static counters that all instances share, and
 * the private decode helper reads the static table, shift and mode flags that the static
 * initializer fills.
 */
package com.lanmelix.core.network;

import com.lanmelix.core.log.Logger;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;

import java.util.Map;

public class BaseNetworkError implements INetworkError<VolleyError> {

    /**
     * Shared step counters; each update takes a sum modulo 128, so both stay within 0 to 127.
     * flowCounter starts at 1, so the static block sets flowIndex to (1 + 85) % 128 = 86.
     */
    private static int flowCounter = 1;
    private static boolean useChars;
    private static boolean useBytes;
    /**
     * Lookup table, subtracted shift and mode flags read by decode; all are assigned in
     * initDecodeTable.
     */
    private static char[] decodeTable;
    private static int decodeShift;
    private static int flowIndex;
    /**
     * Wrapped Volley error; may be null, which the body, header and status getters check before
     * reading networkResponse.
     */
    private final VolleyError error;

    static {
        // Runs first so the decode state is set before any method can reach decode.
        initDecodeTable();
        new Logger();
        int step = flowCounter + 85;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public BaseNetworkError(VolleyError error) {
        this.error = error;
    }

    /**
     * Wraps a fresh ParseError that carries no NetworkResponse, so on the result getStatusCode
     * gives -1 and getResponseBody and getResponseHeaders give null.
     */
    public static INetworkError createParseError() {
        BaseNetworkError baseNetworkError = new BaseNetworkError(new ParseError());
        int step = flowIndex + 121;
        flowCounter = step % 128;
        return baseNetworkError;
    }

    // Decodes an obfuscated string through the lookup table.
    private static String decode(int offset, String text, int[] codes, String byteText) {
        // The mode is chosen in order. When useBytes is set, it reads byteText's bytes from last
        // to first, adds offset, looks each up in decodeTable and subtracts decodeShift.
        // Otherwise, when useChars is set, it does the same on text's chars with offset
        // subtracted. Otherwise it reads the codes array. Any Throwable, checked ones from
        // getBytes included, is rethrown unchanged through sneakyThrow.
        try {
            Object charSource = text;
            int step = flowCounter + 89;
            flowIndex = step % 128;
            byte[] bytes = (byte[]) (byteText != null ? (Object) byteText.getBytes("") : byteText);
            if (text != null) {
                int textStep = flowCounter + 85;
                flowIndex = textStep % 128;
                charSource = text.toCharArray();
            }
            char[] chars = (char[]) charSource;
            char[] table = decodeTable;
            int shift = decodeShift;
            boolean byteMode = useBytes;
            int index = 0;
            if (byteMode) {
                int length = bytes.length;
                char[] out = new char[length];
                for (; index < length; index++) {
                    int loopStep = flowCounter + 63;
                    flowIndex = loopStep % 128;
                    out[index] = (char) (table[bytes[length - 1 - index] + offset] - shift);
                }
                return new String(out);
            }
            if (useChars) {
                int charStep = flowCounter + 91;
                flowIndex = charStep % 128;
                int length = chars.length;
                char[] out = new char[length];
                for (; index < length; index++) {
                    out[index] = (char) (table[chars[length - 1 - index] - offset] - shift);
                }
                return new String(out);
            }
            int length = codes.length;
            char[] out = new char[length];
            int codeStep = flowCounter + 87;
            flowIndex = codeStep % 128;
            int position = 0;
            while (position < length) {
                int loopStep = flowIndex + 119;
                flowCounter = loopStep % 128;
                if (loopStep % 2 == 0) {
                    out[position] = (char) (table[codes[length + position] / offset] / shift);
                    position += 36;
                    continue;
                }
                out[position] = (char) (table[codes[length - 1 - position] - offset] - shift);
                position++;
            }
            return new String(out);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the wrapped VolleyError itself, typed as Exception; ErrorListener casts it back to
     * VolleyError.
     */
    public Exception getException() {
        int step = flowCounter + 115;
        flowIndex = step % 128;
        VolleyError volleyError;
        if (step % 2 != 0) {
            volleyError = this.error;
            int length = ((Object[]) null).length;
        } else {
            volleyError = this.error;
        }
        return volleyError;
    }

    @Override
    public long getNetworkTimeMs() {
        int step = flowCounter + 81;
        flowIndex = step % 128;
        // Delegates to the network time that Volley recorded on the error.
        long networkTimeMs = error.getNetworkTimeMs();
        int tail = flowCounter + 37;
        flowIndex = tail % 128;
        if (tail % 2 != 0) {
            int failure = 76 / 0;
            return networkTimeMs;
        }
        return networkTimeMs;
    }

    @Override
    public byte[] getResponseBody() {
        int step = flowCounter + 19;
        int next = step % 128;
        flowIndex = next;
        VolleyError volleyError = this.error;
        if (volleyError == null) {
            return null;
        }
        next += 67;
        flowCounter = next % 128;
        boolean even = next % 2 == 0;
        NetworkResponse networkResponse = volleyError.networkResponse;
        // A VolleyError built without a NetworkResponse, such as the ParseError from
        // createParseError, also yields null here.
        byte[] data = networkResponse != null ? networkResponse.data : null;
        if (even) {
            int failure = 15 / 0;
            return data;
        }
        return data;
    }

    @Override
    public Map<String, String> getResponseHeaders() {
        int counter = flowCounter;
        int step = counter + 79;
        flowIndex = step % 128;
        VolleyError volleyError = this.error;
        if (volleyError == null) {
            return null;
        }
        counter += 19;
        flowIndex = counter % 128;
        if (volleyError.networkResponse == null) {
            return null;
        }
        if (counter % 2 == 0) {
            // Returns the response's own header map, not a new one, so changes the caller makes
            // show up in the NetworkResponse.
            return volleyError.networkResponse.headers;
        }
        Map<String, String> headers = volleyError.networkResponse.headers;
        int length = ((Object[]) null).length;
        return headers;
    }

    @Override
    public int getStatusCode() {
        int step = flowCounter + 89;
        int next = step % 128;
        flowIndex = next;
        VolleyError volleyError = this.error;
        // The status comes from the NetworkResponse only when both the error and its response
        // exist; the other paths, a Throwable caught below included, end in -1.
        if (volleyError != null) {
            next += 119;
            flowCounter = next % 128;
            try {
                if (next % 2 == 0) {
                    NetworkResponse networkResponse = volleyError.networkResponse;
                    int length = ((Object[]) null).length;
                    if (networkResponse != null) {
                        return this.error.networkResponse.statusCode;
                    }
                } else if (volleyError.networkResponse != null) {
                    return this.error.networkResponse.statusCode;
                }
            } catch (Throwable thrown) {
                // The decoded text is interned and discarded before -1 is returned.
                decode(127, null, null,
                        "")
                        .intern();
                return -1;
            }
        }
        int tail = flowCounter + 55;
        flowIndex = tail % 128;
        return -1;
    }

    static void initDecodeTable() {
        // With both flags true, decode takes its byte branch, because it tests useBytes before
        // useChars.
        useChars = true;
        useBytes = true;
        decodeTable = new char[]{};
        decodeShift = 30;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
