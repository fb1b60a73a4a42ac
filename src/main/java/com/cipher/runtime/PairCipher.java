package com.cipher.runtime;

import com.strings.NotDecodedException;

/** A helper of the SDK's hidden strings: the strings are not decoded here, so each member fails. */
public final class PairCipher {

    public static void decrypt(char[] pair, char a, char b, char c, char d) {
        throw new NotDecodedException();
    }
}
