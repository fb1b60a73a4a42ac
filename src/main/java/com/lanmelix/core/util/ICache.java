package com.lanmelix.core.util;

/** A cache of values by key. */
public interface ICache<K, V> {

    void clearAll();

    V get(K key);

    void put(K key, V value);

    V remove(K key);

    int size();
}
