package com.strings;

/** Thrown by the SDK's hidden-string helpers: the SDK's hidden strings are not decoded in these sources. */
public class NotDecodedException extends UnsupportedOperationException {

    public NotDecodedException() {
        super("The SDK's hidden strings are not decoded");
    }
}
