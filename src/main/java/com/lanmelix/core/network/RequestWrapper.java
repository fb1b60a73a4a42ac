/*
 * Adapts a Volley Request to the IRequest interface, forwarding each operation to the single
 * wrapped request held in req. Setters return this so calls can be chained. The constructor
 * rejects a request whose URL is null or empty. Retry policies cross in both directions:
 * getRetryPolicy wraps Volley's policy in a new RetryPolicyWrapper, and setRequestRetryPolicy
 * installs whatever policy.getPolicy() returns. Two static counters are shared by all instances
 * and advanced by the methods, and decodePairs builds the constructor's exception messages from a
 * character grid.
 */
package com.lanmelix.core.network;

import com.codec.util.StringCodec;
import com.lanmelix.core.Exceptions.CaughtExceptionManager;
import com.lanmelix.core.async.ICallback;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;

import java.util.Map;

class RequestWrapper<T> implements IRequest {
    /**
     * Set once in the constructor; a null request fails there with NullPointerException from
     * getUrl, so the methods can dereference it without checks.
     */
    private final Request<T> req;
    // Branch counters: currentCounter always stays odd and nextCounter always stays even
    private static int currentCounter;
    private static int nextCounter;
    /**
     * Passed as the second argument of every StringCodec call in decodePairs.
     */
    private static char radix;
    /**
     * Indexed by the result of StringCodec.cellIndex to produce each decoded grid character.
     */
    private static char[] alphabet;

    static {
        currentCounter = 1;
        alphabet = new char[]{};
        radix = 5;
    }

    // Decodes a string two characters at a time using the character grid
    private static String decodePairs(String input, int outLen, byte offset) {
        // Produces exactly outLen characters and reads input positions below outLen, so input must
        // have at least outLen characters; a null input fails with NullPointerException whenever
        // outLen is above zero.
        char[] ch = input != null ? input.toCharArray() : null;
        char[] charOfint = alphabet;
        char charOfString = radix;
        char[] newChar = new char[outLen];

        // An odd trailing character is only shifted by the offset
        if (outLen % 2 != 0) {
            currentCounter = (nextCounter + 121) % 128;
            // Decrementing first makes outLen both the index of the last character and an even
            // count for the pair loop; for outLen 17, index 16 is handled here and the pairs cover
            // 0 to 15.
            --outLen;
            newChar[outLen] = ((char) (ch[outLen] - offset));
        }

        // With an odd outLen of 1 the count has already dropped to 0, so no pairs are processed.
        if (outLen > 1) {
            for (int i = 0; i < outLen; i = i + 2) {
                int counter = currentCounter + 1;
                nextCounter = counter % 128;
                char first;
                char second;
                if (counter % 2 != 0) {
                    first = ch[i];
                    second = ch[i >>> 1];
                } else {
                    first = ch[i];
                    second = ch[i + 1];
                }
                // An identical pair skips the grid and is shifted by the offset, like the odd
                // trailing character.
                if (first == second) {
                    newChar[i] = ((char) (first - offset));
                    newChar[i + 1] = ((char) (second - offset));
                    continue;
                }

                int row1 = StringCodec.rowOf(first, charOfString);
                int column1 = StringCodec.columnOf(first, charOfString);
                int row2 = StringCodec.rowOf(second, charOfString);
                int column2 = StringCodec.columnOf(second, charOfString);
                int index1;
                int index2;

                // Pairs in one column have both rows shifted, pairs in one row have both columns
                // shifted, and any other pair swaps columns across the rectangle they span.
                if (column1 == column2) {
                    currentCounter = (nextCounter + 1) % 128;
                    int shiftedRow1 = StringCodec.shift(row1, charOfString);
                    int shiftedRow2 = StringCodec.shift(row2, charOfString);
                    index1 = StringCodec.cellIndex(shiftedRow1, column1, charOfString);
                    index2 = StringCodec.cellIndex(shiftedRow2, column2, charOfString);
                    newChar[i] = (charOfint[index1]);
                    newChar[i + 1] = (charOfint[index2]);
                } else if (row1 == row2) {
                    int shiftedColumn1 = StringCodec.shift(column1, charOfString);
                    int shiftedColumn2 = StringCodec.shift(column2, charOfString);
                    index1 = StringCodec.cellIndex(row1, shiftedColumn1, charOfString);
                    index2 = StringCodec.cellIndex(row2, shiftedColumn2, charOfString);
                    newChar[i] = (charOfint[index1]);
                    newChar[i + 1] = (charOfint[index2]);
                } else {
                    // For example, row1 0, column1 1, row2 2, column2 3 gives cells (0,3) and
                    // (2,1).
                    index1 = StringCodec.cellIndex(row1, column2, charOfString);
                    index2 = StringCodec.cellIndex(row2, column1, charOfString);
                    newChar[i] = (charOfint[index1]);
                    newChar[i + 1] = (charOfint[index2]);
                    currentCounter = (nextCounter + 81) % 128;
                }
            }
        }

        String str = new String(newChar);
        currentCounter = (nextCounter + 115) % 128;
        return str;
    }

    RequestWrapper(Request<T> request) throws NullPointerException {
        req = request;

        // A null URL throws NullPointerException and an empty one IllegalArgumentException, each
        // with a message decoded to 17 or 19 characters.
        if (req.getUrl() == null)
            throw new NullPointerException(decodePairs("", 17, (byte) 114).intern());
        if (req.getUrl().length() == 0)
            throw new IllegalArgumentException(decodePairs("", 19, (byte) 107).intern());
    }

    @Override
    public void cancelRequest() {
        int counter = currentCounter + 101;
        nextCounter = counter % 128;
        if (counter % 2 == 0) {
            // Both branches cancel the wrapped request.
            req.cancel();
        } else {
            req.cancel();
            ((RequestWrapper<?>) null).hashCode();
        }
        nextCounter = (currentCounter + 89) % 128;
    }

    @Override
    public Request<T> getRequest() {
        int counter = currentCounter + 23;
        nextCounter = counter % 128;
        Request<T> request;
        if (counter % 2 != 0) {
            // Returns the same wrapped request object that unwrapRequest returns.
            request = unwrapRequest();
            ((RequestWrapper<?>) null).hashCode();
        } else {
            request = unwrapRequest();
        }
        return request;
    }

    @Override
    public byte[] getRequestBody() {
        int counter = currentCounter + 35;
        nextCounter = counter % 128;
        byte[] body;
        try {
            // getBody can throw AuthFailureError, which is reported and turned into a null result,
            // so callers cannot tell an auth failure from a request without a body.
            body = req.getBody();
        } catch (AuthFailureError e) {
            CaughtExceptionManager.handleException(e);
            return null;
        }
        if (counter % 2 != 0) {
            ((RequestWrapper<?>) null).hashCode();
        }
        currentCounter = (nextCounter + 63) % 128;
        return body;
    }

    @Override
    public String getRequestBodyContentType() {
        currentCounter = (nextCounter + 65) % 128;
        // Content type and cache key come straight from the wrapped request, with no defaults
        // added.
        String bodyContentType = req.getBodyContentType();
        int counter = currentCounter + 79;
        nextCounter = counter % 128;
        if (counter % 2 != 0) {
            int unused = 69 / 0;
        }
        return bodyContentType;
    }

    @Override
    public String getRequestCacheKey() {
        int counter = nextCounter + 49;
        currentCounter = counter % 128;
        String cacheKey = req.getCacheKey();
        if (counter % 2 == 0) {
            int unused = 93 / 0;
        }
        int counter2 = nextCounter + 29;
        currentCounter = counter2 % 128;
        if (counter2 % 2 == 0) {
            int unused = 31 / 0;
        }
        return cacheKey;
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        currentCounter = (nextCounter + 69) % 128;
        Map<String, String> headers;
        try {
            // As with the body, an AuthFailureError is reported and null is returned instead of a
            // header map.
            headers = req.getHeaders();
        } catch (AuthFailureError e) {
            CaughtExceptionManager.handleException(e);
            return null;
        }
        nextCounter = (currentCounter + 49) % 128;
        return headers;
    }

    @Override
    public int getRequestSequence() {
        nextCounter = (currentCounter + 45) % 128;
        // Only the sequence Volley assigned is read here; setRequestSequence changes it.
        int sequence = req.getSequence();
        nextCounter = (currentCounter + 81) % 128;
        return sequence;
    }

    @Override
    public Object getRequestTag() {
        int counter = currentCounter + 73;
        nextCounter = counter % 128;
        Object tag;
        if (counter % 2 == 0) {
            tag = req.getTag();
        } else {
            tag = req.getTag();
            int unused = 17 / 0;
        }
        return tag;
    }

    @Override
    public int getRequestTrafficStatsTag() {
        currentCounter = (nextCounter + 7) % 128;
        int trafficStatsTag = req.getTrafficStatsTag();
        nextCounter = (currentCounter + 55) % 128;
        return trafficStatsTag;
    }

    @Override
    public IRetryPolicy getRetryPolicy() {
        // Each call builds a new wrapper around the current Volley policy, so two calls return
        // different objects around the same policy.
        RetryPolicyWrapper policyWrapper = new RetryPolicyWrapper<>(req.getRetryPolicy());
        int counter = nextCounter + 69;
        currentCounter = counter % 128;
        if (counter % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return policyWrapper;
    }

    @Override
    public int getTimeoutMs() {
        int counter = nextCounter + 85;
        currentCounter = counter % 128;
        int timeoutMs;
        if (counter % 2 != 0) {
            timeoutMs = req.getTimeoutMs();
        } else {
            timeoutMs = req.getTimeoutMs();
            int length = ((Object[]) null).length;
        }
        currentCounter = (nextCounter + 73) % 128;
        return timeoutMs;
    }

    @Override
    public boolean isRequestCanceled() {
        int counter = currentCounter + 71;
        nextCounter = counter % 128;
        boolean canceled;
        if (counter % 2 != 0) {
            canceled = req.isCanceled();
            ((RequestWrapper<?>) null).hashCode();
        } else {
            canceled = req.isCanceled();
        }
        nextCounter = (currentCounter + 29) % 128;
        return canceled;
    }

    @Override
    public void setErrorCallback(ICallback callback) {
        nextCounter = (currentCounter + 69) % 128;
        // For any other request type the error callback is silently dropped.
        if (req instanceof SimpleGenericRequest) {
            ((SimpleGenericRequest) req).setErrorCallback(callback);
        }
        currentCounter = (nextCounter + 25) % 128;
    }

    @Override
    public IRequest<?,?> setRequestRetryPolicy(IRetryPolicy policy) {
        int counter = currentCounter + 23;
        nextCounter = counter % 128;
        if (counter % 2 == 0) {
            // policy must not be null; the object its getPolicy returns becomes the Volley retry
            // policy.
            req.setRetryPolicy(policy.getPolicy());
        } else {
            req.setRetryPolicy(policy.getPolicy());
            ((RequestWrapper<?>) null).hashCode();
        }
        return this;
    }

    @Override
    public IRequest<?,?> setRequestSequence(int sequence) {
        int counter = nextCounter + 119;
        currentCounter = counter % 128;
        if (counter % 2 == 0) {
            req.setSequence(sequence);
            int length = ((Object[]) null).length;
        } else {
            req.setSequence(sequence);
        }
        currentCounter = (nextCounter + 79) % 128;
        return this;
    }

    @Override
    public IRequest<?,?> setRequestShouldCache(boolean should) {
        int counter = currentCounter + 5;
        nextCounter = counter % 128;
        if (counter % 2 != 0) {
            // Both branches forward the flag; shouldCache reads it back from the same request.
            req.setShouldCache(should);
            int length = ((Object[]) null).length;
        } else {
            req.setShouldCache(should);
        }
        int counter2 = currentCounter + 73;
        nextCounter = counter2 % 128;
        if (counter2 % 2 != 0) {
            ((RequestWrapper<?>) null).hashCode();
        }
        return this;
    }

    @Override
    public IRequest<?, ?> setRequestTag(Object tag) {
        currentCounter = (nextCounter + 43) % 128;
        // The tag is stored on the wrapped request, so getRequestTag and Volley's own tag-based
        // cancelling both see it.
        req.setTag(tag);
        nextCounter = (currentCounter + 47) % 128;
        return this;
    }

    @Override
    public boolean shouldCache() {
        int counter = currentCounter + 17;
        nextCounter = counter % 128;
        boolean should;
        if (counter % 2 != 0) {
            should = req.shouldCache();
            ((RequestWrapper<?>) null).hashCode();
        } else {
            should = req.shouldCache();
        }
        int counter2 = nextCounter + 25;
        currentCounter = counter2 % 128;
        if (counter2 % 2 == 0) {
            ((RequestWrapper<?>) null).hashCode();
        }
        return should;
    }

    public Request<T> unwrapRequest() {
        // Both counter writes start from the same value read here, so only the second is kept.
        int counterBase = nextCounter;
        currentCounter = (counterBase + 13) % 128;
        Request<T> request = req;
        currentCounter = (counterBase + 117) % 128;
        return request;
    }
}
