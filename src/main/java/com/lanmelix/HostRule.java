package com.lanmelix;

/** A host whose URLs the rewriter leaves as they are. */
final class HostRule {

    final RawPattern host;

    HostRule(RawPattern host) {
        this.host = host;
    }
}
