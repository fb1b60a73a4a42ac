/*
 * A contract for storing a single object: save writes it, read returns it, isExists and
 * lastSavedTimestamp query the backing store, and delete removes it.
 */
package com.lanmelix.core.storage;

import com.lanmelix.core.util.SerializeException;

import java.io.FileNotFoundException;
import java.io.IOException;

public interface IPersistence<T> {
    void save(final T savedObject) throws SerializeException, IOException;

    boolean isExists();

    T read() throws FileNotFoundException, SerializeException;    

    long lastSavedTimestamp();

    void delete() throws FileNotFoundException;
}
