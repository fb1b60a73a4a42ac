package com.lanmelix.core.network;

import com.android.volley.Request;
import com.lanmelix.core.async.ICallback;

import java.util.Map;

/** A request, wrapping the network library's request P whose result is T. */
public interface IRequest<T, P extends Request<T>> {

    void cancelRequest();

    P getRequest();

    byte[] getRequestBody();

    String getRequestBodyContentType();

    String getRequestCacheKey();

    Map<String, String> getRequestHeaders();

    int getRequestSequence();

    Object getRequestTag();

    int getRequestTrafficStatsTag();

    IRetryPolicy getRetryPolicy();

    int getTimeoutMs();

    boolean isRequestCanceled();

    void setErrorCallback(ICallback<Exception> callback);

    IRequest<?, ?> setRequestRetryPolicy(IRetryPolicy policy);

    IRequest<?, ?> setRequestSequence(int sequence);

    IRequest<?, ?> setRequestShouldCache(boolean should);

    IRequest<?, ?> setRequestTag(Object tag);

    boolean shouldCache();
}
