package com.lanmelix.core.network;

import com.android.volley.RetryPolicy;

/** A request's retry policy, wrapping the network library's policy P. */
public interface IRetryPolicy<P extends RetryPolicy> {

    int getCurrentRetryCount();

    int getCurrentTimeout();

    P getPolicy();
}
