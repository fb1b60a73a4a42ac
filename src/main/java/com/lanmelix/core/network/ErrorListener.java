/*
 * Bridges a Volley Response.ErrorListener to IErrorListener by unwrapping the INetworkError back
 * to its VolleyError before forwarding it.
 */
package com.lanmelix.core.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ErrorListener implements IErrorListener<Response.ErrorListener> {

    private final Response.ErrorListener listener;

    public ErrorListener(Response.ErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(INetworkError error) {
        // These casts hold only for BaseNetworkError; any other INetworkError implementation
        // throws ClassCastException here.
        listener.onErrorResponse((VolleyError) ((BaseNetworkError) error).getException());
    }

    @Override
    public Response.ErrorListener getListener() {
        return listener;
    }
}
