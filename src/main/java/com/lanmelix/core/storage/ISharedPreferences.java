package com.lanmelix.core.storage;

/** The SDK's preferences: typed reads, values applied or committed at once, or staged and committed together. */
public interface ISharedPreferences {
    Boolean getBoolean(String key, Boolean defaultValue);

    int getInt(String key, int defaultValue);

    Long getLong(String key, Long defaultValue);

    String getString(String key, String defaultValue);

    boolean containsKey(String key);

    void applyValue(String key, Object value);

    void commitBoolean(String key, Boolean value);

    void commitLong(String key, long value);

    void commitString(String key, String value);

    void putLongValue(String key, long value);

    void putIntValue(String key, int value);

    void commitAllValues();

    void removeValue(String key);
}
