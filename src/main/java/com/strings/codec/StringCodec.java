package com.strings.codec;

import com.strings.NotDecodedException;

/** A helper of the SDK's hidden strings: the strings are not decoded here, so each member fails. */
public final class StringCodec {

    public static int rowOf(char c, char width) {
        throw new NotDecodedException();
    }

    public static int columnOf(char c, char width) {
        throw new NotDecodedException();
    }

    public static int shift(int position, char width) {
        throw new NotDecodedException();
    }

    public static int toIndex(int row, int column, char width) {
        throw new NotDecodedException();
    }
}
