package com.codec.stream;

import com.strings.NotDecodedException;

/** A helper of the SDK's hidden strings: the strings are not decoded here, so each member fails. */
public final class KeyScheduler {

    public static void advance(char[] key, char[] state, int index) {
        throw new NotDecodedException();
    }
}
