package com.lanmelix.core.network;

import com.lanmelix.core.io.data.DataObject;
import com.lanmelix.core.volley.Request;

import java.util.Map;

public class PostRequestWithObjResponse extends RequestWrapper<DataObject> {

    public PostRequestWithObjResponse(String url, byte[] body, NetworkCallback<DataObject> networkCallback) {
        this(url, body, false, false, networkCallback);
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

    public PostRequestWithObjResponse(String url, byte[] body, boolean compressed, boolean encoded, NetworkCallback<DataObject> networkCallback) {
        super(new TextRequest(1, url, body, compressed, encoded, networkCallback));
    }
}
