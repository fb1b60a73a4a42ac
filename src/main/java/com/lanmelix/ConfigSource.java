package com.lanmelix;

/** Turns a configuration bundle into an {@link AppInfo}. */
interface ConfigSource {
    AppInfo parse(Bundle2 bundle);

    String getSourceName();
}
