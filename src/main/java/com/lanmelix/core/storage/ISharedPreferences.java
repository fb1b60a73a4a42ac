package com.lanmelix.core.storage;

/**
 * The SDK's preferences: typed reads, values applied (written in the background) or committed at once,
 * and put...Value changes kept until commitAllValues.
 */
public interface ISharedPreferences {

    boolean containsKey(String key);

    String getString(String key, String defaultValue);

    Boolean getBoolean(String key, Boolean defaultValue);

    int getInt(String key, int defaultValue);

    Long getLong(String key, Long defaultValue);

    void applyValue(String key, String value);

    void applyValue(String key, int value);

    void applyValue(String key, boolean value);

    void commitString(String key, String value);

    void commitBoolean(String key, boolean value);

    void commitLong(String key, long value);

    void putIntValue(String key, int value);

    void putLongValue(String key, long value);

    void commitAllValues();

    void removeValue(String key);
}
