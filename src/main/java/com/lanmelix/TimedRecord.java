package com.lanmelix;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** One keyed span of a session: its start, and its end once known (0 before). */
final class TimedRecord implements MapConvertible<String, Object>, Serializable {

    final String key;
    final long startTime;
    long endTime;

    TimedRecord(String key, long startTime) {
        this.key = key;
        this.startTime = startTime;
    }

    void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /** The span under its key: start and end. */
    @Override
    public Map<String, Object> toMap() {
        return Collections.singletonMap(key, Arrays.asList(startTime, endTime));
    }
}
