package com.lanmelix.core.network;

/** Is told of a request's error, wrapping the network library's listener L. */
public interface IErrorListener<L> {

    void onErrorResponse(INetworkError error);

    L getListener();
}
