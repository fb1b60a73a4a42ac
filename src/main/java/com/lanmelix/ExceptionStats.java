package com.lanmelix;

import com.codec.util.StringCodec;
import com.lanmelix.core.Exceptions.ExceptionHeader;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

final class ExceptionStats implements MapConvertible<String, Object>, Serializable {

    private int count = 0;

    private final ExceptionHeader header;

    ExceptionStats(final ExceptionHeader header) {
        this.header = new ExceptionHeader(header);
    }

    private static char[] alphabet = {};
    private static char gridWidth = '\u0006';

    // Decodes character pairs by substitution over a grid of the given width
    private static String decode(final String encoded, int length, final byte shift) {
        final char[] chars = encoded != null ? encoded.toCharArray() : null;
        final char[] table = alphabet;
        final char width = gridWidth;
        final char[] decoded = new char[length];

        if (length % 2 != 0) {
            length--;
            decoded[length] = (char) (chars[length] - shift);
        }
        if (length > 1) {
            for (int i = 0; i < length; i += 2) {
                final char first = chars[i];
                final char second = chars[i + 1];
                if (first == second) {
                    decoded[i] = (char) (first - shift);
                    decoded[i + 1] = (char) (second - shift);
                } else {
                    final int firstRow = StringCodec.row(first, width);
                    final int firstColumn = StringCodec.column(first, width);
                    final int secondRow = StringCodec.row(second, width);
                    final int secondColumn = StringCodec.column(second, width);
                    if (firstColumn == secondColumn) {
                        final int nextFirstRow = StringCodec.wrapNext(firstRow, width);
                        final int nextSecondRow = StringCodec.wrapNext(secondRow, width);
                        final int firstIndex = StringCodec.cellIndex(nextFirstRow, firstColumn, width);
                        final int secondIndex = StringCodec.cellIndex(nextSecondRow, secondColumn, width);
                        decoded[i] = table[firstIndex];
                        decoded[i + 1] = table[secondIndex];
                    } else if (firstRow == secondRow) {
                        final int nextFirstColumn = StringCodec.wrapNext(firstColumn, width);
                        final int nextSecondColumn = StringCodec.wrapNext(secondColumn, width);
                        final int firstIndex = StringCodec.cellIndex(firstRow, nextFirstColumn, width);
                        final int secondIndex = StringCodec.cellIndex(secondRow, nextSecondColumn, width);
                        decoded[i] = table[firstIndex];
                        decoded[i + 1] = table[secondIndex];
                    } else {
                        final int firstIndex = StringCodec.cellIndex(firstRow, secondColumn, width);
                        final int secondIndex = StringCodec.cellIndex(secondRow, firstColumn, width);
                        decoded[i] = table[firstIndex];
                        decoded[i + 1] = table[secondIndex];
                    }
                }
            }
        }

        return new String(decoded);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || o.getClass() != ExceptionStats.class) {
            return false;
        }

        final ExceptionStats that = (ExceptionStats) o;
        return header.getSignature().equals(that.header.getSignature());
    }

    @Override
    public final int hashCode() {
        return header.getSignature().hashCode();
    }

    @Override
    public final Map<String, Object> toMap() {
        final Map<String, Object> map = new HashMap<>();
        map.put(decode("", 1, (byte) 121).intern(), String.valueOf(header.getSection()));
        map.put(decode("", 1, (byte) 92).intern(), header.getClassDescription());
        map.put(decode("", 1, (byte) 27).intern(), header.getMethodDescription());
        map.put(decode("", 1, (byte) 91).intern(), header.getExceptionType());
        map.put(decode("", 1, (byte) 54).intern(), count);
        map.put(decode("", 1, (byte) 86).intern(), header.getThreadName());
        final String extra = header.getExtra();
        if (extra != null) {
            map.put(decode("", 1, (byte) 72).intern(), extra);
        }

        return map;
    }

    final void incrementIfSignature(final String signature) {
        if (signature.equals(header.getSignature())) {
            count++;
        }
    }

    @Override
    public final String toString() {
        return decode("", 51, (byte) 32).intern()
                + header.toString()
                + decode("", 13, (byte) 30).intern() + count + '}';
    }
}
