/*
 * Turns percent-encoded text into a URI, and tests strings against a fixed set of substrings. Each
 * fixed string is held as char pairs that decode() passes through CharPairMixer with four static
 * char keys. The first char it decodes gives the length of the text. parseUri URL-decodes its
 * input, using a charset name produced this way, and returns null on any failure. isSafe returns
 * true as soon as one of four decoded substrings occurs in its argument.
 */
package com.lanmelix;

import com.cipher.pair.CharPairMixer;

import java.net.URI;
import java.net.URLDecoder;

final class UriUtils {
    /**
     * The four mixing keys, passed to CharPairMixer.mix in the order C, B, A, D.
     */
    private static char mixA = '\u1b21';
    private static char mixB = '\u8e02';
    private static char mixC = '\u0b4c';
    private static char mixD = '\u2342';
    // Opaque state counters; their parity selects the branches taken below.
    private static int stateA;
    private static int stateB = 1;

    static URI parseUri(String encoded) {
        URI uri;
        try {
            String decoded = URLDecoder.decode(encoded, UriUtils.decode("").intern());
            uri = new URI(decoded);
        }
        catch (Exception e) {
            return null;
        }
        int step = stateB + 89;
        stateA = step % 128;
        if (step % 2 != 0) {
            ((UriUtils) null).baseHashCode();
        }
        return uri;
    }

    private static String decode(String encoded) {
        char[] source = null;
        if (encoded != null) {
            int step = stateB + 83;
            stateA = step % 128;
            source = encoded.toCharArray();
            if (step % 2 != 0) {
                ((UriUtils) null).baseHashCode();
            }
        }
        // Chars are read two at a time, so the input needs an even length; an odd length would
        // read past its end.
        char[] result = new char[source.length];
        char[] pair = new char[2];
        int index = 0;
        while (index < source.length) {
            pair[0] = source[index];
            int next = index + 1;
            pair[1] = source[next];
            CharPairMixer.mix(pair, mixC, mixB, mixA, mixD);
            result[index] = pair[0];
            result[next] = pair[1];
            index += 2;
            int step = stateB + 121;
            stateA = step % 128;
        }
        // The first decoded char holds the length of the text that follows it.
        char length = result[0];
        // With decoded chars [3,'x','y','z'], for example, this returns "xyz".
        return new String(result, 1, length);
    }

    static boolean isSafe(String value) {
        int step = stateB + 55;
        stateA = step % 128;
        // Returns true on the first match. A null value throws NullPointerException here.
        if (value.contains(UriUtils.decode("").intern())
                || value.contains(UriUtils.decode("").intern())
                || value.contains(UriUtils.decode("").intern())
                || value.contains(UriUtils.decode("").intern())) {
            step = stateA + 45;
            stateB = step % 128;
            return true;
        }
        step = stateA + 23;
        stateB = step % 128;
        if (step % 2 == 0) {
            int crash = 85 / 0;
        }
        return false;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
