package com.cipher.pair;

import com.strings.NotDecodedException;

/** A helper of the SDK's hidden strings: the strings are not decoded here, so each member fails. */
public final class CharPairMixer {

    public static void mix(char[] pair, char a, char b, char c, char d) {
        throw new NotDecodedException();
    }
}
