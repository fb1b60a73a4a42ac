package com.lanmelix.core.network;

import com.lanmelix.core.io.fuj.Fuj;
import com.android.volley.Request;

import java.util.Map;

public class PostRequestWithObjResponse extends RequestWrapper<Fuj> {

    public PostRequestWithObjResponse(String url, byte[] body, NetworkCallback<Fuj> networkCallback) {
        this(url, body, false, false, networkCallback);
    }

    public void addRequestHeader(String value, String name) {
        Request<Fuj> request = getRequest();
        if (request instanceof SimpleGenericRequest) {
            ((SimpleGenericRequest) request).addRequestHeader(value, name);
        }
    }

    public void setRequestHeaders(Map<String, String> map) {
        Request<Fuj> request = getRequest();
        if (request instanceof SimpleGenericRequest) {
            ((SimpleGenericRequest) request).setRequestHeaders(map);
        }
    }

    public PostRequestWithObjResponse(String url, byte[] body, boolean compressed, boolean encoded, NetworkCallback<Fuj> networkCallback) {
        super(new TextRequest(Request.Method.POST, url, body, compressed, encoded, networkCallback));
    }
}
