package com.lanmelix;

/** Which query parameters an entry rule takes: on hosts that match the first filter, keys that match the second. */
final class HostPair {

    final RegexFilter host;
    final RegexFilter key;

    HostPair(RegexFilter host, RegexFilter key) {
        this.host = host;
        this.key = key;
    }
}
