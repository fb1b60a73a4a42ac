package com.lanmelix;

import com.lanmelix.core.storage.IPersistence;
import com.lanmelix.core.util.SerializeException;

import java.io.IOException;

/** A value kept through a persistence (a file, a secured file...). */
abstract class PersistedValue<T> {

    protected IPersistence<T> persistence;

    protected void save(final T value) throws IOException, SerializeException {
        persistence.save(value);
    }
}
