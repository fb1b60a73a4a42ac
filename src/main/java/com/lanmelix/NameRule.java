package com.lanmelix;

/** A rule a name must keep. */
interface NameRule<T> {

    boolean isValid(T name);
}
