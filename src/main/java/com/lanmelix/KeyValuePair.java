package com.lanmelix;

/** A URL query parameter: key and value, written as key=value. */
final class KeyValuePair {

    final String key;
    final String value;

    KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        return key + '=' + value;
    }
}
