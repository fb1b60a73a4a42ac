/*
 * Wraps a CompressedBodyRequest whose result reaches the NetworkCallback as a ByteArrayWrapper,
 * and forwards header changes to that request. The two-argument constructor passes compressed as
 * false.
 */
package com.lanmelix.core.network;

import com.lanmelix.core.util.ByteArrayWrapper;
import com.android.volley.Request;

import java.util.Map;

public class GetRequestWithByteArrayResponse extends RequestWrapper<ByteArrayWrapper> {

    public GetRequestWithByteArrayResponse(String url, NetworkCallback<ByteArrayWrapper> networkCallback) {
        this(url, networkCallback, false);
    }

    /**
     * Arguments come value first, then name; SimpleGenericRequest stores them as name to value.
     * When the wrapped request is not a SimpleGenericRequest, the call does nothing.
     */
    public void addRequestHeader(String value, String name) {
        Request<ByteArrayWrapper> request = getRequest();
        if (request instanceof SimpleGenericRequest) {
            ((SimpleGenericRequest) request).addRequestHeader(value, name);
        }
    }

    /**
     * Merges map into the existing headers rather than replacing them.
     */
    public void setRequestHeaders(Map<String, String> map) {
        Request<ByteArrayWrapper> request = getRequest();
        if (request instanceof SimpleGenericRequest) {
            ((SimpleGenericRequest) request).setRequestHeaders(map);
        }
    }

    public GetRequestWithByteArrayResponse(String url, NetworkCallback<ByteArrayWrapper> networkCallback, boolean compressed) {
        super(new CompressedBodyRequest(url, compressed, networkCallback));
    }
}
