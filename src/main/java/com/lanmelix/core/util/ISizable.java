package com.lanmelix.core.util;

/** Tells its own size, for a size-bounded cache. */
public interface ISizable {

    int sizeOf();
}
