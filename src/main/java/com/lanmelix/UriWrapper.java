/*
 * Wraps a parsed URI together with an editable string form of it and an opaque flag. The static
 * block sets the decode key before compiling the parameter-splitting pattern, because decodeString
 * depends on that key. create sets the flag by searching for markers in the string. normalize
 * rebuilds the string from scheme, host, path and part of the fragment, then clears the flag.
 * parseParams reads the current string, while getPathSegments and the host getters read the fixed
 * URI. replaceInTail and replaceParam rewrite the string text that follows the host.
 */
package com.lanmelix;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

final class UriWrapper {
    private static long decodeKey;
    private static Pattern pairPattern;

    static {
        // This must run first: every character decodeString produces is XORed with decodeKey,
        // including the pattern compiled on the next line.
        initKey();
        pairPattern = Pattern.compile(decodeString("").intern());
    }

    private final URI uri;
    private boolean opaque;
    private String uriString;

    private UriWrapper(final URI uri) {
        this.uri = uri;
    }

    /**
     * Returns the URI's own host when it has one. Otherwise it reparses the URI with a prefix
     * added in front, and any exception from that reparse yields null.
     */
    private String getHost() {
        String host = uri.getHost();
        if (host != null) {
            return host;
        }

        // Reparse the URI with a prefix prepended to obtain its host
        try {
            final StringBuilder sb = new StringBuilder();
            final URI helperUri = new URI(sb.append(decodeString("").intern()).append(uri).toString());
            return helperUri.getHost();
        } catch (final Exception e) {
            return null;
        }
    }

    // The first character is the key used to decode the remaining characters
    private static String decodeString(final String encoded) {
        final char[] encodedArray = encoded != null ? encoded.toCharArray() : null;
        final char key = encodedArray[0];
        final char[] decoded = new char[encodedArray.length - 1];

        // Java reads the left index and encodedArray[i++] before (i - 1), so decoded[j-1] =
        // encoded[j] ^ key*j ^ decodeKey for each j >= 1. For example, j = 2 mixes in key*2. The
        // long result is cast to char, which keeps its low 16 bits.
        for (int i = 1; i < encodedArray.length; decoded[i - 1] = (char) (encodedArray[i++] ^ key * (i - 1) ^ decodeKey)) ;

        return new String(decoded);
    }

    static UriWrapper create(final URI uri) {
        final UriWrapper wrapper = new UriWrapper(uri);
        wrapper.uriString = uri.toString();
        // indexOf(...) > 0 means a marker at position 0 does not count. If the first marker is
        // absent, opaque depends on whether either of two other markers appears at or after a
        // second marker.
        if (wrapper.uriString.indexOf(decodeString("").intern()) > 0) {
            wrapper.opaque = true;
        } else {
            final int markerIndex = wrapper.uriString.indexOf(decodeString("").intern());
            if (markerIndex > 0) {
                wrapper.opaque = wrapper.uriString.indexOf(decodeString("").intern(), markerIndex) > 0
                        || wrapper.uriString.indexOf(decodeString("").intern(), markerIndex) > 0;
            }
        }
        return wrapper;
    }

    final void normalize() {
        final StringBuilder builder;
        builder = new StringBuilder();
        String mainPart = uriString;
        try {
            // The four-argument constructor takes scheme, host, path and fragment, and the
            // fragment is passed as null, so port, user info, query and fragment are dropped. On a
            // syntax error the current uriString is kept.
            mainPart = new URI(uri.getScheme(), getHost(), uri.getPath(), null).toString();
        } catch (final URISyntaxException e) {
            e.printStackTrace();
        }

        builder.append(mainPart);
        if (uri.getFragment() != null) {
            final String fragment = uri.getFragment();
            if (!fragment.isEmpty()) {
                final int separatorIndex = fragment.indexOf(decodeString("").intern());
                if (separatorIndex > 0) {
                    // Appends only the first separatorIndex + 1 characters of the prefixed
                    // fragment. A fragment that fails both tests is dropped.
                    builder.append(decodeString("").intern() + fragment, 0, separatorIndex + 1);
                } else if (!fragment.contains(decodeString("").intern())) {
                    builder.append(decodeString("").intern()).append(fragment);
                }
            }
        }
        uriString = builder.toString();
        opaque = false;
    }

    final List<KeyValuePair> parseParams() {
        final String[] paramPairs = pairPattern.split(uriString);
        final List<KeyValuePair> params = new ArrayList<>();
        for (final String paramPair : paramPairs) {
            final int eqIndex = paramPair.indexOf(decodeString("").intern());
            // A piece whose separator is its last character is skipped. The split limit of 2
            // leaves any later separators inside the value.
            if (eqIndex != -1 && eqIndex < paramPair.length() - 1) {
                final String parts[] = paramPair.split(decodeString("").intern(), 2);
                params.add(new KeyValuePair(parts[0], parts[1]));
            }
        }
        return params;
    }

    final List<String> getPathSegments() {
        final String path = uri.getPath();

        // A null path returns an empty list before the fragment is examined.
        if (path == null) {
            return new ArrayList<>();
        }

        final String[] pathSplit = path.split(decodeString("").intern());
        final List<String> pathSegments = new ArrayList<>(pathSplit.length);
        for (final String aSplit : pathSplit) {
            if (!aSplit.isEmpty()) {
                if (!aSplit.equals((decodeString("").intern()))) {
                    pathSegments.add(aSplit);
                }
            }
        }

        // Only the fragment text before its first marker is used, and only when that text lacks a
        // second marker. Its pieces are added without filtering out empty strings.
        final String query = uri.getFragment();
        String[] querySplit = new String[0];
        if (query != null) {
            if (!query.isEmpty()) {
                final String firstPart = query.split(decodeString("").intern())[0];
                if (!firstPart.contains(decodeString("").intern())) {
                    querySplit = firstPart.split(decodeString("").intern());
                }
            }
        }

        pathSegments.addAll(Arrays.asList(querySplit));
        return pathSegments;
    }

    final String getUriString() {
        return this.uriString;
    }

    final String getBareHost() {
        String host = getHost();
        if (host != null) {
            if (host.startsWith(decodeString("").intern())) {
                // Removes a 4-character prefix when the host begins with the decoded marker.
                host = host.substring(4);
            }
        }
        return host;
    }

    final boolean isOpaque() {
        return !opaque;
    }

    final void replaceInTail(final String vari, final String var) {
        final String host = uri.getHost();
        final String[] parts = uriString.split(host);
        // String.split and replaceAll both treat their arguments as regular expressions, and var
        // is a replacement string in which $ refers to a group.
        uriString = parts[0] + host + parts[1].replaceAll(vari, var);
    }

    final void replaceParam(final KeyValuePair oldPair, final KeyValuePair newPair) {
        replaceInTail(oldPair.toString(), newPair.toString());
    }

    static void initKey() {
        decodeKey = -8685524804294884124L;
    }
}
