package com.lanmelix.core.storage;

import com.lanmelix.core.util.SerializeException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/** Objects appended one by one to a file, and read back as a list. */
public interface IAppendablePersistence<T> {

    void append(T t) throws SerializeException, IOException;

    void append(List<T> t) throws SerializeException, IOException;

    List<T> read() throws FileNotFoundException, SerializeException;

    void delete();

    long lastSavedTimestamp();

    long getFileSize();
}
