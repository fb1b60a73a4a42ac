package com.lanmelix.core.io.fuj;

/** A text is not a JSON object. */
public class FujException extends Exception {

    public FujException(Throwable cause) {
        super(cause);
    }
}
