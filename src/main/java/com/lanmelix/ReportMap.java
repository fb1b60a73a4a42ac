package com.lanmelix;

import java.util.HashMap;
import java.util.Map;

/** Report data kept as a map: the map is the report. */
final class ReportMap extends HashMap<String, Object> implements ReportData {
    @Override
    public Map<String, Object> toMap() {
        return this;
    }
}
