package com.c.a;

import com.strings.NotDecodedException;

/** A helper of the SDK's hidden strings: the strings are not decoded here, so each member fails. */
public final class dsa {

    public static void bkb(char[] key, char[] state, int index) {
        throw new NotDecodedException();
    }
}
