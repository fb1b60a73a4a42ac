package com.lanmelix;

import java.util.Map;

/**
 * A record that shows itself as a map, the form in which reports carry it. The SDK's files name this one
 * type also Bribe, MapProvider, Mappable, MapSource, RawRecord and AppData, and its entries (BundleEntry,
 * Snapshot, Item, CacheEntry).
 */
interface MapConvertible<K, V> {

    Map<K, V> toMap();
}
