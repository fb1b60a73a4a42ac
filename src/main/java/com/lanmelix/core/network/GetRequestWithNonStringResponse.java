package com.lanmelix.core.network;

import com.lanmelix.core.io.data.DataObject;
import com.lanmelix.core.volley.Request;

import java.util.Map;

public class GetRequestWithNonStringResponse extends RequestWrapper<DataObject> {

    public GetRequestWithNonStringResponse(String url, NetworkCallback<DataObject> networkCallback) {
        this(url, networkCallback, false);
    }

    public void addRequestHeader(String value, String name) {
        Request<DataObject> request = getRequest();
        if (request instanceof SimpleGenericRequest) {
            ((SimpleGenericRequest) request).addRequestHeader(value, name);
        }
    }

    public void setRequestHeaders(Map<String, String> map) {
        Request<DataObject> request = getRequest();
        if (request instanceof SimpleGenericRequest) {
            ((SimpleGenericRequest) request).setRequestHeaders(map);
        }
    }

    public GetRequestWithNonStringResponse(String url, NetworkCallback<DataObject> networkCallback, boolean compressed) {
        super(new TextRequest(0, url, null, compressed, false, networkCallback));
    }
}
