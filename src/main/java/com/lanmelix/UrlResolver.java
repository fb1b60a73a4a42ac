package com.lanmelix;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * Applies the rewriter's rules to a URL: one on a host rule's host stays as it is; else the first resolver
 * whose filter matches it replaces it whole; else each query parameter an entry rule matches is replaced.
 */
final class UrlResolver {

    private final List<HostRule> hostRules = new ArrayList<>();
    private final List<LookupResolver> resolvers = new ArrayList<>();
    private final List<EntryHandler> entries = new ArrayList<>();

    void addRule(HostRule rule) {
        hostRules.add(rule);
    }

    void addResolver(LookupResolver resolver) {
        resolvers.add(resolver);
    }

    void addEntry(EntryHandler entry) {
        entries.add(entry);
    }

    String rewriteUri(URI uri) {
        UriWrapper wrapper = UriWrapper.create(uri);
        wrapper.normalize();
        String host = wrapper.getBareHost();
        String url = wrapper.getUriString();
        for (HostRule rule : hostRules) {
            if (rule.host.matches(host)) {
                return url;
            }
        }
        for (LookupResolver resolver : resolvers) {
            if (resolver.filter.matches(url)) {
                return resolver.mapper.map(url);
            }
        }
        for (KeyValuePair pair : wrapper.parseParams()) {
            for (EntryHandler entry : entries) {
                if (entry.match.host.matches(host) && entry.match.key.matches(pair.key)) {
                    wrapper.replaceParam(pair, entry.deriver.deriveKey(pair.key, pair.value));
                    break;
                }
            }
        }
        return wrapper.getUriString();
    }
}
