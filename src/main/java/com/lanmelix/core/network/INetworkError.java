package com.lanmelix.core.network;

import java.util.Map;

/** A failed request's error, wrapping the network library's error E. */
public interface INetworkError<E> {

    long getNetworkTimeMs();

    byte[] getResponseBody();

    Map<String, String> getResponseHeaders();

    int getStatusCode();
}
