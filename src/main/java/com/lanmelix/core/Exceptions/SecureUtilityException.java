package com.lanmelix.core.Exceptions;

/** Encrypting or decrypting failed. */
public class SecureUtilityException extends RuntimeException {

    public SecureUtilityException(Throwable cause) {
        super(cause);
    }
}
