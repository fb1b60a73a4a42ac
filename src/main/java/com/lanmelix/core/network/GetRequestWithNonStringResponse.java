/*
 * Wraps a GET TextRequest with no body whose result reaches the NetworkCallback as a JSONObject,
 * and forwards header changes to it. The two-argument constructor passes compressed as false.
 */
package com.lanmelix.core.network;

import org.json.JSONObject;
import com.android.volley.Request;

import java.util.Map;

public class GetRequestWithNonStringResponse extends RequestWrapper<JSONObject> {

    public GetRequestWithNonStringResponse(String url, NetworkCallback<JSONObject> networkCallback) {
        this(url, networkCallback, false);
    }

    /**
     * Arguments come value first, then name. When the wrapped request is not a
     * SimpleGenericRequest, the call does nothing.
     */
    public void addRequestHeader(String value, String name) {
        Request<JSONObject> request = getRequest();
        if (request instanceof SimpleGenericRequest) {
            ((SimpleGenericRequest) request).addRequestHeader(value, name);
        }
    }

    public void setRequestHeaders(Map<String, String> map) {
        Request<JSONObject> request = getRequest();
        if (request instanceof SimpleGenericRequest) {
            ((SimpleGenericRequest) request).setRequestHeaders(map);
        }
    }

    /**
     * The fifth argument is fixed at false, the slot the POST variant uses for encoded; only
     * compressed is left to the caller.
     */
    public GetRequestWithNonStringResponse(String url, NetworkCallback<JSONObject> networkCallback, boolean compressed) {
        super(new TextRequest(Request.Method.GET, url, null, compressed, false, networkCallback));
    }
}
