package com.lanmelix.core.network;

import com.lanmelix.core.io.fuj.Fuj;
import com.android.volley.Request;

import java.util.Map;

public class GetRequestWithNonStringResponse extends RequestWrapper<Fuj> {

    public GetRequestWithNonStringResponse(String url, NetworkCallback<Fuj> networkCallback) {
        this(url, networkCallback, false);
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

    public GetRequestWithNonStringResponse(String url, NetworkCallback<Fuj> networkCallback, boolean compressed) {
        super(new TextRequest(Request.Method.GET, url, null, compressed, false, networkCallback));
    }
}
