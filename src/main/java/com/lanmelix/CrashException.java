package com.lanmelix;

/** A report that could not be turned into its serialized form. */
public class CrashException extends Exception {
    public CrashException(Throwable cause) {
        super(cause);
    }
}
