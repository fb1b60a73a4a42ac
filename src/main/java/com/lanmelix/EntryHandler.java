package com.lanmelix;

/** An entry rule: the parameters its pair matches are replaced by what its deriver makes of them. */
final class EntryHandler {

    final HostPair match;
    final KeyDeriver2 deriver;

    EntryHandler(HostPair match, KeyDeriver2 deriver) {
        this.match = match;
        this.deriver = deriver;
    }
}
