package com.lanmelix;

/** Turns a configuration bundle into an {@link AppInfo}. */
interface ConfigSource {
    AppInfo parse(ConfigBundle bundle);

    String getSourceName();
}
