package com.lanmelix.core.network;

import android.content.Context;

import com.android.volley.Request;
import com.lanmelix.core.async.SuccessCallback;

/** Sends requests through one request queue. */
public interface INetworkManager {

    <T, P extends Request<T>> void addToRequestQueue(IRequest<T, P> request);

    <T, P extends Request<T>> void addToRequestQueue(IRequest<T, P> request, String cacheTag);

    void cancelPendingRequests(String cacheTag);

    void start(Context context, SuccessCallback<Boolean> callback);

    void start(Context context);

    void stop();

    boolean isStarted();
}
