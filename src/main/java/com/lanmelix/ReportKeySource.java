package com.lanmelix;

/** Where the crash handler finds the key its reports are kept under: prefix and suffix. */
interface ReportKeySource {

    String getKeyPrefix();

    String getKeySuffix();
}
