package com.lanmelix.core.async;

/** A callback that a task or a receiver hands its result to. */
public abstract class ICallback<T> implements IBaseCallback<T> {
}
