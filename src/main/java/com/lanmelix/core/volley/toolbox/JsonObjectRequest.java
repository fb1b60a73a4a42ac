package com.lanmelix.core.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request for retrieving a {@link JSONObject} response body at a given URL, allowing for an
 * optional {@link JSONObject} to be passed in as part of the request body.
 */
public class JsonObjectRequest extends JsonRequest<JSONObject> {
    private static int decodeCounter = 0;

    private static int decodeIndex = 1;

    private static long xorKeyLong = -7396695437400922485L;

    // Decodes an obfuscated string constant; its first character is the key.
    private static String xorDecode(String encoded) {
        Object chars = encoded;
        int index = 1;
        if ((encoded != null ? 1 : 0) != 0) {
            int convertStep = decodeIndex + 87;
            decodeCounter = convertStep % 128;
            int convertParity = convertStep % 2;
            chars = encoded.toCharArray();
        }
        char[] input = (char[]) chars;
        char key = input[0];
        char[] output = new char[input.length - 1];
        int step = decodeIndex + 111;
        while (true) {
            decodeCounter = step % 128;
            int parity = step % 2;
            if ((index < input.length ? 77 : 51) == 51) {
                return new String(output);
            }
            output[index - 1] = (char) (int) (input[index] ^ index * key ^ xorKeyLong);
            index++;
            step = decodeIndex + 15;
        }
    }

    /**
     * Creates a new request.
     * @param method the HTTP method to use
     * @param url URL to fetch the JSON at
     * @param jsonRequest A {@link JSONObject} to post with the request. Null is allowed and
     *   indicates no parameters will be posted along with request.
     * @param listener Listener to receive the JSON response
     * @param errorListener Error listener
     */
    public JsonObjectRequest(int method, String url, JSONObject jsonRequest,
            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, (jsonRequest == null) ? null : jsonRequest.toString(), listener,
                errorListener);
    }

    /**
     * Constructor which uses method {@link Method#GET} if <code>jsonRequest</code> is
     * <code>null</code>, method {@link Method#POST} otherwise.
     *
     * @see #JsonObjectRequest(int, String, JSONObject, Response.Listener, Response.ErrorListener)
     */
    public JsonObjectRequest(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        this(jsonRequest == null ? Method.GET : Method.POST, url, jsonRequest,
                listener, errorListener);
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Response result;
        try {
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers,
                            xorDecode("").intern()));
            result = Response.success(new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
        int step = decodeCounter + 49;
        decodeIndex = step % 128;
        int parity = step % 2;
        return result;
    }
}
