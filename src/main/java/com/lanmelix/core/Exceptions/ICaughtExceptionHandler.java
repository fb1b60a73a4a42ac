package com.lanmelix.core.Exceptions;

/** Handles the exceptions CaughtExceptionManager is given. */
public interface ICaughtExceptionHandler {

    void handleException(Throwable throwable);
}
