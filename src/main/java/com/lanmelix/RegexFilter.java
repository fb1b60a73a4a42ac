package com.lanmelix;

import java.util.regex.Pattern;

/** A regular expression that a whole input must match. */
final class RegexFilter {

    private final Pattern pattern;

    RegexFilter(String regex) {
        pattern = Pattern.compile(regex);
    }

    boolean matches(String input) {
        return input != null && pattern.matcher(input).matches();
    }
}
