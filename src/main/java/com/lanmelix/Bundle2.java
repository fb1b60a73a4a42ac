package com.lanmelix;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

/** A configuration bundle: typed values and nested bundles by key (implemented by MapBundle). */
interface Bundle2 {
    Map getMap();

    List<Bundle2> getBundleList(String key);

    Long getLong(String key);

    String getString(String key);

    SortedSet<String> sortedKeys();

    boolean hasEntry(String key);

    Set<String> keys();

    Integer getInteger(String key);

    Double getDouble(String key);

    Boolean getBoolean(String key);

    Bundle2 getBundle(String key);

    List<String> getStringList(String key);
}
