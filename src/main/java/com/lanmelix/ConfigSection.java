package com.lanmelix;

import java.util.HashMap;
import java.util.Map;

/** One section of a parsed configuration ({@link AppInfo}): a name and the values under each key. */
final class ConfigSection implements SettingsStore {
    final String name;
    private final Map<String, Object[]> values = new HashMap<>();

    ConfigSection(String name) {
        this.name = name;
    }

    void putValues(String key, Object[] values) {
        this.values.put(key, values);
    }

    private String first(String key) {
        Object[] v = values.get(key);
        return v == null || v.length == 0 ? null : String.valueOf(v[0]);
    }

    @Override
    public Long getLong(String key) {
        String v = first(key);
        return v == null ? null : Long.valueOf(v);
    }

    @Override
    public Integer getInteger(String key) {
        String v = first(key);
        return v == null ? null : Integer.valueOf(v);
    }

    @Override
    public boolean hasKey(String key) {
        return values.containsKey(key);
    }
}
