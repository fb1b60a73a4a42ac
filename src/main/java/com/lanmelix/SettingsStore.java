package com.lanmelix;

/** A named group of settings from the SDK's configuration (see {@link ConfigSection}). */
interface SettingsStore {
    Long getLong(String key);

    Integer getInteger(String key);

    boolean hasKey(String key);
}
