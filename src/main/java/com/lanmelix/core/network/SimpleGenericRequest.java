package com.lanmelix.core.network;

import com.cipher.table.StringCodec;
import com.lanmelix.core.async.IBaseCallback;
import com.lanmelix.core.async.ICallback;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class SimpleGenericRequest<T> extends Request<T> {

    private static int flowIndex;
    private static int flowCounter = 1;
    private static char[] cipherTable = {};
    private static char cipherKey = '\u0003';
    private Map<String, String> headers;
    private ICallback<Exception> errorCallback;
    private String bodyContentType;
    private final byte[] body;

    SimpleGenericRequest(int method, String url, byte[] body, NetworkCallback<T> networkCallback) {
        this(method, url, body, networkCallback, (byte) 0);
    }

    // Moves the body content type out of the request headers.
    private void extractBodyContentType() {
        Map<String, String> headers = this.headers;
        if (headers != null) {
            int step = flowCounter + 89;
            flowIndex = step % 128;
            if (headers.containsKey(decode("", 12,
                    (byte) 66).intern())) {
                bodyContentType = this.headers.get(decode("", 12,
                        (byte) 66).intern());
                this.headers.remove(decode("", 12,
                        (byte) 66).intern());
            }
        }
        int step = flowCounter + 115;
        flowIndex = step % 128;
    }

    // Decodes an obfuscated string pairwise through the cipher table.
    private static String decode(String source, int length, byte shift) {
        Object charSource = source;
        if (source != null) {
            int step = flowCounter + 53;
            flowIndex = step % 128;
            charSource = source.toCharArray();
        }
        char[] chars = (char[]) charSource;
        char[] table = SimpleGenericRequest.cipherTable;
        char key = SimpleGenericRequest.cipherKey;
        char[] out = new char[length];
        if (length % 2 != 0) {
            int step = flowCounter + 53;
            flowIndex = step % 128;
            if (step % 2 != 0) {
                length += 83;
                out[length] = (char) (chars[length] >> shift);
            } else {
                length--;
                out[length] = (char) (chars[length] - shift);
            }
        }
        if (length > 1) {
            int step = flowIndex + 31;
            flowCounter = step % 128;
            int position = 0;
            while (position < length) {
                char first = chars[position];
                int nextPosition = position + 1;
                char second = chars[nextPosition];
                if (first == second) {
                    int branch = flowCounter + 33;
                    flowIndex = branch % 128;
                    if (branch % 2 != 0) {
                        out[position] = (char) (first >>> shift);
                        out[position * 0] = (char) (second >> shift);
                    } else {
                        out[position] = (char) (first - shift);
                        out[nextPosition] = (char) (second - shift);
                    }
                } else {
                    int firstRow = StringCodec.rowOf(first, key);
                    int firstColumn = StringCodec.columnOf(first, key);
                    int secondRow = StringCodec.rowOf(second, key);
                    int secondColumn = StringCodec.columnOf(second, key);
                    if (firstColumn == secondColumn) {
                        int shiftedFirstRow = StringCodec.nextPosition(firstRow, key);
                        int shiftedSecondRow = StringCodec.nextPosition(secondRow, key);
                        int firstCell = StringCodec.cellIndex(shiftedFirstRow, firstColumn, key);
                        int secondCell = StringCodec.cellIndex(shiftedSecondRow, secondColumn, key);
                        out[position] = table[firstCell];
                        out[nextPosition] = table[secondCell];
                    } else if (firstRow != secondRow) {
                        int firstCell = StringCodec.cellIndex(firstRow, secondColumn, key);
                        int secondCell = StringCodec.cellIndex(secondRow, firstColumn, key);
                        out[position] = table[firstCell];
                        out[nextPosition] = table[secondCell];
                    } else {
                        int shiftedFirstColumn = StringCodec.nextPosition(firstColumn, key);
                        int shiftedSecondColumn = StringCodec.nextPosition(secondColumn, key);
                        int firstCell = StringCodec.cellIndex(firstRow, shiftedFirstColumn, key);
                        int secondCell = StringCodec.cellIndex(secondRow, shiftedSecondColumn, key);
                        out[position] = table[firstCell];
                        out[nextPosition] = table[secondCell];
                    }
                }
                position += 2;
                int tail = flowCounter + 51;
                flowIndex = tail % 128;
            }
        }
        return new String(out);
    }

    public void addRequestHeader(String value, String name) {
        int step = flowCounter + 41;
        flowIndex = step % 128;
        (headers = getHeaders()).put(name, value);
        extractBodyContentType();
        int tail = flowIndex + 41;
        flowCounter = tail % 128;
    }

    @Override
    public final void deliverResponse(T response) {
        int step = flowCounter + 25;
        flowIndex = step % 128;
        boolean odd = step % 2 != 0;
        handleResponse(response);
        if (odd) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public byte[] getBody() {
        int step = flowCounter + 45;
        int next = flowIndex = step % 128;
        byte[] body = this.body;
        int tail = next + 123;
        flowCounter = tail % 128;
        return body;
    }

    @Override
    public String getBodyContentType() {
        int step = flowCounter + 91;
        int next = step % 128;
        flowIndex = next;
        if (step % 2 != 0) {
            String contentType = this.bodyContentType;
            int failure = 21 / 0;
            if (contentType != null) {
                next += 115;
                flowCounter = next % 128;
                return this.bodyContentType;
            }
        } else if (this.bodyContentType != null) {
            next += 115;
            flowCounter = next % 128;
            return this.bodyContentType;
        }
        String bodyContentType = super.getBodyContentType();
        int tail = flowCounter + 11;
        flowIndex = tail % 128;
        return bodyContentType;
    }

    @Override
    public Map<String, String> getHeaders() {
        int step = flowCounter + 23;
        flowIndex = step % 128;
        Map<String, String> map = this.headers;
        if (map == null) {
            Map<String, String> created;
            try {
                Map<String, String> baseHeaders = super.getHeaders();
                this.headers = new HashMap<>();
                this.headers.putAll(baseHeaders);
                created = this.headers;
            } catch (AuthFailureError e) {
                return Collections.emptyMap();
            }
            int tail = flowCounter + 87;
            flowIndex = tail % 128;
            return created;
        }
        return map;
    }

    @Override
    public VolleyError parseNetworkError(VolleyError volleyError) {
        IBaseCallback callback = this.errorCallback;
        if (callback != null) {
            int step = flowIndex + 13;
            flowCounter = step % 128;
            callback.onFinished(volleyError);
            int tail = flowCounter + 103;
            flowIndex = tail % 128;
        }
        return super.parseNetworkError(volleyError);
    }

    protected void setErrorCallback(ICallback<Exception> callback) {
        int index = SimpleGenericRequest.flowIndex;
        int step = index + 31;
        flowCounter = step % 128;
        this.errorCallback = callback;
        int tail = index + 21;
        flowCounter = tail % 128;
    }

    public void setRequestHeaders(Map<String, String> map) {
        int step = flowIndex + 61;
        flowCounter = step % 128;
        (headers = getHeaders()).putAll(map);
        extractBodyContentType();
        int tail = flowCounter + 41;
        flowIndex = tail % 128;
    }

    private SimpleGenericRequest(int method, String url, byte[] body, final NetworkCallback<T> networkCallback, byte marker) {
        super(method, url, new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError volleyError) {
                IBaseCallback callback = networkCallback;
                if (callback != null) {
                    callback.onError(new BaseNetworkError(volleyError));
                }
            }
        });
        this.body = body;
    }

    abstract void handleResponse(T response);
}
