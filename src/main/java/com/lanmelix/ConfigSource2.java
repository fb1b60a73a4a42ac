package com.lanmelix;

/** Where the crash handler finds the key its reports are kept under: prefix and suffix. */
interface ConfigSource2 {

    String getKeyPrefix();

    String getKeySuffix();
}
