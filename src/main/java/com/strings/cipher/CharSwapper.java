package com.strings.cipher;

import com.strings.NotDecodedException;

/** A helper of the SDK's hidden strings: the strings are not decoded here, so each member fails. */
public final class CharSwapper {

    public static void swap(char[] key, char[] state, int index) {
        throw new NotDecodedException();
    }
}
