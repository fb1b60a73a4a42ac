package com.lanmelix.core.volley.toolbox;

import com.codec.stream.KeyScheduler;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A request for retrieving a {@link JSONArray} response body at a given URL.
 */
public class JsonArrayRequest extends JsonRequest<JSONArray> {
    private static int decodeCounter = 0;

    private static int decodeIndex = 1;

    private static char xorKeyChar = '\ue9c2';

    private static long xorKeyLong = 0L;

    private static int xorKeyInt = 0;

    // Decodes an obfuscated string constant from its input and two key strings.
    private static String xorDecode(int offset, String input, String key, char mask, String seed) {
        Object seedChars = seed;
        Object keyChars = key;
        Object inputChars = input;
        int counter = decodeCounter;
        int firstStep = counter + 67;
        decodeIndex = firstStep % 128;
        convertSeed: {
            if (firstStep % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                if (seed == null) {
                    break convertSeed;
                }
            } else if ((seed != null ? 1 : 0) == 0) {
                break convertSeed;
            }
            counter += 81;
            decodeIndex = counter % 128;
            int seedParity = counter % 2;
            seedChars = seed.toCharArray();
        }
        char[] seedArray = (char[]) seedChars;
        if (key != null) {
            int keyStep = decodeIndex + 69;
            decodeCounter = keyStep % 128;
            if (keyStep % 2 != 0) {
                keyChars = key.toCharArray();
                try {
                    ((JsonArrayRequest) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                keyChars = key.toCharArray();
            }
            int afterKeyStep = decodeCounter + 35;
            decodeIndex = afterKeyStep % 128;
            int keyParity = afterKeyStep % 2;
        }
        char[] keyArray = (char[]) keyChars;
        if ((input != null ? 0 : 1) != 1) {
            int inputStep = decodeCounter + 63;
            decodeIndex = inputStep % 128;
            int inputParity = inputStep % 2;
            inputChars = input.toCharArray();
        }
        char[] inputArray = (char[]) inputChars;
        char[] keyState = (char[]) keyArray.clone();
        char[] seedState = (char[]) seedArray.clone();
        keyState[0] = (char) (mask ^ keyState[0]);
        seedState[2] += (char) offset;
        int length = inputArray.length;
        char[] output = new char[length];
        int index = 0;
        while (index < length) {
            int loopStep = decodeCounter + 45;
            decodeIndex = loopStep % 128;
            if ((loopStep % 2 == 0 ? 0 : 1) != 0) {
                KeyScheduler.advance(keyState, seedState, index);
                output[index] = (char) (int) (inputArray[index] ^ keyState[(index + 3) % 4] ^ xorKeyLong ^ xorKeyInt ^ xorKeyChar);
                index++;
                continue;
            }
            KeyScheduler.advance(keyState, seedState, index);
            output[index] = (char) (int) ((inputArray[index] & keyState[index >> 2 << 3] & xorKeyLong) / xorKeyInt % xorKeyChar);
            index += 102;
        }
        return new String(output);
    }

    /**
     * Creates a new request with the given method.
     *
     * @param method the request method to use
     * @param url URL to fetch the JSON at
     * @param requestBody A {@link JSONArray} to post with the request. Null is allowed and
     *   indicates no parameters will be posted along with request.
     * @param listener Listener to receive the {@link JSONArray} response
     * @param errorListener Error listener
     */
    public JsonArrayRequest(int method, String url, JSONArray requestBody,
            Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(method, url, (requestBody == null) ? null : requestBody.toString(), listener,
                errorListener);
    }

    /**
     * Creates a new request with the given URL.
     *
     * @param url URL to fetch the JSON at
     * @param listener Listener to receive the {@link JSONArray} response
     * @param errorListener Error listener
     */
    public JsonArrayRequest(String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, null, listener, errorListener);
    }

    @Override
    public Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
        Response result;
        try {
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers,
                    xorDecode(-343016311, "", "", (char) 14636, "").intern()));
            result = Response.success(new JSONArray(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
        int step = decodeIndex + 1;
        decodeCounter = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            return result;
        }
        try {
            int length = ((Object[]) null).length;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
