package com.lanmelix.core.async;

/** Receives the result of an operation, or its error. */
public interface IBaseCallback<T> {

    void onFinished(T data);

    void onError(Object error);
}
