package com.lanmelix.core.network;

import com.lanmelix.core.async.IBaseCallback;

import java.util.Map;

/** Receives a request's response headers, then its result or its error. */
public interface NetworkCallback<T> extends IBaseCallback<T> {

    void onHeaders(Map<String, String> headers);
}
