package com.cipher.util;

import com.strings.NotDecodedException;

/** A helper of the SDK's hidden strings: the strings are not decoded here, so each member fails. */
public final class BlockCodec {

    public static void decodeBlock(char[] block, int[] key, boolean reverse) {
        throw new NotDecodedException();
    }
}
