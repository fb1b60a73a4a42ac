package com.lanmelix;

/** A pattern taken as plain text: it matches that text alone (letter case aside). */
final class RawPattern {

    private final String text;

    RawPattern(String text) {
        this.text = text;
    }

    boolean matches(String input) {
        return input != null && input.equalsIgnoreCase(text);
    }
}
