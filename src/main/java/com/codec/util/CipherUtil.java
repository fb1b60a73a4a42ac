package com.codec.util;

import com.strings.NotDecodedException;

/** A helper of the SDK's hidden strings: the strings are not decoded here, so each member fails. */
public final class CipherUtil {

    public static char[] transform(long key, char[] data) {
        throw new NotDecodedException();
    }
}
