package com.lanmelix;

/** An entry rule: the parameters its pair matches are replaced by what its deriver makes of them. */
final class EntryHandler {

    final HostPair match;
    final ParameterDeriver deriver;

    EntryHandler(HostPair match, ParameterDeriver deriver) {
        this.match = match;
        this.deriver = deriver;
    }
}
