package com.lanmelix.core.async;

/** A callback that only handles success: errors are ignored. */
public abstract class SuccessCallback<T> extends ICallback<T> {

    @Override
    public void onError(Object error) {
    }
}
