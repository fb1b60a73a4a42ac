package com.lanmelix.core.util;

/** A cache that drops the least recently used entries past its maximum size (see sizeOf). */
public class LruCache<K, V> implements ICache<K, V> {

    private final android.util.LruCache<K, V> cache;

    public LruCache(int maxSize) {
        cache = new android.util.LruCache<K, V>(maxSize) {
            @Override
            protected int sizeOf(K key, V value) {
                return LruCache.this.sizeOf(key, value);
            }
        };
    }

    /** The size of an entry, in the units of the maximum size; 1 by default. */
    protected int sizeOf(K key, V value) {
        return 1;
    }

    @Override
    public void clearAll() {
        cache.evictAll();
    }

    @Override
    public V get(K key) {
        return cache.get(key);
    }

    @Override
    public void put(K key, V value) {
        cache.put(key, value);
    }

    @Override
    public V remove(K key) {
        return cache.remove(key);
    }

    @Override
    public int size() {
        return cache.size();
    }
}
