/*
 * Wraps a POST TextRequest that sends body, with its JSONObject result delivered to the
 * NetworkCallback, and forwards header changes to it. The three-argument constructor sets both
 * compressed and encoded to false.
 */
package com.lanmelix.core.network;

import org.json.JSONObject;
import com.android.volley.Request;

import java.util.Map;

public class PostRequestWithObjResponse extends RequestWrapper<JSONObject> {

    public PostRequestWithObjResponse(String url, byte[] body, NetworkCallback<JSONObject> networkCallback) {
        this(url, body, false, false, networkCallback);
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

    /**
     * Merges map into the existing headers rather than replacing them.
     */
    public void setRequestHeaders(Map<String, String> map) {
        Request<JSONObject> request = getRequest();
        if (request instanceof SimpleGenericRequest) {
            ((SimpleGenericRequest) request).setRequestHeaders(map);
        }
    }

    public PostRequestWithObjResponse(String url, byte[] body, boolean compressed, boolean encoded, NetworkCallback<JSONObject> networkCallback) {
        super(new TextRequest(Request.Method.POST, url, body, compressed, encoded, networkCallback));
    }
}
