package com.lanmelix.core.util;

/** Turning an object into bytes, or bytes into an object, failed. */
public class SerializeException extends Exception {

    public SerializeException(Throwable cause) {
        super(cause);
    }
}
