package com.lanmelix;

import org.json.JSONObject;
import com.lanmelix.core.network.IRequest;
import com.lanmelix.core.network.NetworkCallback;
import com.lanmelix.core.network.PostRequestWithObjResponse;

import java.nio.charset.StandardCharsets;

/** Makes the POST request that sends a queued payload. */
final class RequestFactory {

    private RequestFactory() {
    }

    static IRequest createRequest(String url, String body, NetworkCallback<JSONObject> callback) {
        return new PostRequestWithObjResponse(url, body.getBytes(StandardCharsets.UTF_8), callback);
    }
}
