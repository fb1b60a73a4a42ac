package com.lanmelix;

/** URLs that match the filter are replaced whole by what the mapper makes of them. */
final class LookupResolver {

    final RegexFilter filter;
    final StringMapper mapper;

    LookupResolver(RegexFilter filter, StringMapper mapper) {
        this.filter = filter;
        this.mapper = mapper;
    }
}
