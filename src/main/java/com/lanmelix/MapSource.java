package com.lanmelix;

import java.util.Map;

/** A source that gives its data as a map (to report it). */
interface MapSource {
    Map<String, Object> toMap();
}
