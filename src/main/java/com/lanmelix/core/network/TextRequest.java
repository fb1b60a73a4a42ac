/*
 * Defines a Volley request that gives response headers to a callback and then turns the body into
 * a JSONObject. It returns an empty success when there is no callback or parsing is skipped, and
 * an error for not-modified responses. Otherwise it may decompress the bytes according to one
 * response header, decodes them with the header charset and wraps non-empty text in a JSONObject
 * with cache headers. handleResponse passes the parsed value on to the callback. Header names and
 * values come from decodeString over static tables set in the static initializer.
 */
package com.lanmelix.core.network;

import com.lanmelix.core.Exceptions.CaughtExceptionManager;
import com.lanmelix.core.log.Logger;
import com.lanmelix.core.util.CompressionLibrary;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * A request type based on {@link SimpleGenericRequest}, which parses the response data to a string,
 * decompressing it first when needed, and wraps it in a {@link JSONObject}.
 */
final class TextRequest extends SimpleGenericRequest {
    private static int counterA;

    private static int counterB = 1;

    /**
     * May be null; each use is guarded, and a null callback makes parsing return a success with no
     * result.
     */
    private final NetworkCallback<JSONObject> callback;
    private boolean skipParsing;

    TextRequest(int method, String url, byte[] body, boolean skipParsing,
            boolean addHeaders, NetworkCallback<JSONObject> callback) {
        super(method, url, body, callback);
        decodeString('\u42e6', 0, 27).intern();
        this.callback = callback;
        this.skipParsing = skipParsing;
        if (addHeaders) {
            this.addRequestHeader(decodeString('\0', 27, 4).intern(), decodeString('\u345d', 31, 16).intern());
            this.addRequestHeader(decodeString('\0', 27, 4).intern(), decodeString('\0', 47, 15).intern());
        }
    }

    /**
     * Builds each char by XOR-ing decodeChars[offset+i] with decodeKey*i and with id, keeping the
     * low 16 bits; for i=0 the key term is zero, so the first char is just decodeChars[offset]^id.
     * The counters do not affect the output, and offset+length must stay within decodeChars.
     */
    private static String decodeString(char id, int offset, int length) {
        counterB = (counterA+119) % 128;
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            counterA = (counterB+87) % 128;
            result[i] = (char) (decodeChars[offset+i] ^ decodeKey*i ^ id);
            counterB = (counterA+37) % 128;
        }
        return new String(result);
    }

    private byte[] body = null;

    @Override
    public final byte[] getBody() {
        counterA = (counterB+69) % 128;
        byte[] result = super.getBody();
        counterB = (counterA+101) % 128;
        return result;
    }

    @Override
    final void handleResponse(Object response) {
        counterB = (counterA+97) % 128;
        // The value comes from parseNetworkResponse and is null in its empty-success cases, so the
        // callback can receive null.
        JSONObject result = (JSONObject) response;
        if (callback != null) {
            try {
                // A Throwable thrown by the callback goes to CaughtExceptionManager and ends the
                // method instead of propagating into Volley's delivery.
                callback.onFinished(result);
            } catch (Throwable t) {
                CaughtExceptionManager.handleException(t);
                return;
            }
            int next = counterB + 101;
            counterA = next % 128;
            if (next % 2 != 0) {
                // always throws ArithmeticException
                int quotient = 24 / 0;
            }
        }
    }

    @Override
    public final Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        if (callback != null) {
            // Headers go out before any branch below, so the callback sees them even when the body
            // is skipped or turned into an error.
            callback.onHeaders(response.headers);
            counterA = (counterB + 79) % 128;
        }
        try {
            decodeString('\uf46b', 62, 30).intern();
            // Check order matters: a missing callback or skipParsing yields success before
            // notModified is tested, so a not-modified response becomes a ParseError only when a
            // callback exists and parsing is enabled.
            if (callback == null) {
                decodeString('\0', 92, 36).intern();
                return Response.success(null, null);
            } else if (skipParsing) {
                decodeString('\u8718', 128, 47).intern();
                return Response.success(null, null);
            } else if (response.notModified) {
                decodeString('\u56cb', 175, 58).intern();
                return Response.error(new ParseError(response));
            }

            byte[] bytes = response.data;
            // One header's value picks the decoding: one value selects gzip decompression, another
            // selects decompressToByteArray, and any other value or an absent header leaves the
            // bytes unchanged.
            if (response.headers.containsKey(decodeString('\u345d', 31, 16).intern())) {
                counterA = (counterB + 111) % 128;
                String encoding = response.headers.get(decodeString('\u345d', 31, 16).intern());
                if (encoding.equals(decodeString('\0', 27, 4).intern())) {
                    counterA = (counterB + 71) % 128;
                    if (counterA % 2 == 0) {
                        bytes = CompressionLibrary.decompressGzipToByteArray(bytes);
                    } else {
                        bytes = CompressionLibrary.decompressGzipToByteArray(bytes);
                        // dereferences null, so this always throws NullPointerException
                        ((TextRequest) null).superHashCode();
                    }
                } else if (encoding.equals(decodeString('\u3a90', 233, 7).intern())) {
                    bytes = CompressionLibrary.decompressToByteArray(bytes);
                }
            }
            // The charset comes from the Content-Type header through HttpHeaderParser, which falls
            // back to Volley's default when none is given.
            String result = new String(bytes, HttpHeaderParser.parseCharset(response.headers));
            // An empty body gives a null result with no cache entry, never an empty JSONObject.
            if (result.equals("")) {
                counterB = (counterA + 7) % 128;
                if (counterB % 2 == 0) {
                    decodeString('\uf46b', 30, 90).intern();
                } else {
                    decodeString('\uf46b', 62, 30).intern();
                }
                return Response.success(null, null);
            } else {
                decodeString('\0', 240, 32).intern();
                // The text must be a JSON object; an array or malformed text throws JSONException.
                // Cache headers are parsed only on this path.
                return Response.success(new JSONObject(result), HttpHeaderParser.parseCacheHeaders(response));
            }
        } catch (UnsupportedEncodingException e) {
            // Both failure paths report the exception and return a ParseError that carries the raw
            // response, so Volley delivers an error instead of a result.
            CaughtExceptionManager.handleException(e);
            decodeString('\u373f', 272, 64).intern();
            return Response.error(new ParseError(response));
        } catch (JSONException e) {
            CaughtExceptionManager.handleException(e);
            decodeString('\u02a3', 336, 62).intern();
            return Response.error(new ParseError(response));
        }
    }

    private static long decodeKey;
    private static char[] decodeChars;
    /**
     * Runs from the static initializer, so the key and table are set before any constructor or
     * parse call decodes a string.
     */
    static void initDecodeTables() {
        decodeKey = -2704034220615164226L;
        char[] array = new char[]{};
        decodeChars = array;
    }

    static {
        initDecodeTables();
        new Logger();
        counterB = (counterA+49) % 128;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
