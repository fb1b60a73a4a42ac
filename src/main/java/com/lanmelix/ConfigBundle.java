package com.lanmelix;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

/** A configuration bundle: named values, lists and nested bundles (MapBundle holds one). */
interface ConfigBundle {

    Map getMap();

    Set<String> keys();

    SortedSet<String> sortedKeys();

    boolean hasEntry(String key);

    String getString(String key);

    Long getLong(String key);

    Integer getInteger(String key);

    Double getDouble(String key);

    Boolean getBoolean(String key);

    ConfigBundle getBundle(String key);

    List<ConfigBundle> getBundleList(String key);

    List<String> getStringList(String key);

    /** hasEntry, as some callers name it. */
    default boolean containsKey(String key) {
        return hasEntry(key);
    }

    /** getBundleList, as some callers name it. */
    default List<ConfigBundle> getBundles(String key) {
        return getBundleList(key);
    }

    /** The list under a key, as some callers name getStringList. */
    default List getValues(String key) {
        return getStringList(key);
    }
}
