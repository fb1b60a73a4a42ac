package com.lanmelix;

/** Data a telemetry report gives as a map. */
interface ReportData extends MapConvertible<String, Object> {
}
