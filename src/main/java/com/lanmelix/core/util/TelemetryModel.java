package com.lanmelix.core.util;

/** A telemetry record that serializes itself. */
public interface TelemetryModel<T> extends ISerialize<Object> {

    T getDataObject();
}
