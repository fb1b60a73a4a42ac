package com.cipher.table;

import com.strings.NotDecodedException;

/** A helper of the SDK's hidden strings: the strings are not decoded here, so each member fails. */
public final class StringCodec {

    public static int rowOf(char c, char width) {
        throw new NotDecodedException();
    }

    public static int columnOf(char c, char width) {
        throw new NotDecodedException();
    }

    public static int nextPosition(int position, char width) {
        throw new NotDecodedException();
    }

    public static int cellIndex(int row, int column, char width) {
        throw new NotDecodedException();
    }
}
