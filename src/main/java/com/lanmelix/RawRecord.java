package com.lanmelix;

import java.util.Map;

/** A record that gives its fields as a map (to report them). */
interface RawRecord {
    Map<String, Object> toMap();
}
