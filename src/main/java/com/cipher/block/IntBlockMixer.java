package com.cipher.block;

import com.strings.NotDecodedException;

/** A helper of the SDK's hidden strings: the strings are not decoded here, so each member fails. */
public final class IntBlockMixer {

    public static void mix(char[] block, int[] key, boolean reverse) {
        throw new NotDecodedException();
    }

    public static void mixBlock(char[] block, int[] key, boolean reverse) {
        throw new NotDecodedException();
    }
}
