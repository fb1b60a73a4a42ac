package com.lanmelix.core.io;

import com.lanmelix.core.util.SerializeException;

import java.io.FileNotFoundException;
import java.util.Set;

/** A size-bounded folder of items, each a file named by its key. */
public interface IRestrictedFolder<T extends IRestrictedFolderItem> {

    boolean contains(String keyName);

    boolean contains(T item);

    void silentRemove(String keyName);

    void silentRemove(T item);

    void silentRemove();

    String put(T item);

    T remove(String keyName);

    T remove(T item);

    T remove();

    String replace(T newItem, String keyName) throws FileNotFoundException, SerializeException;

    String replace(T newItem) throws FileNotFoundException, SerializeException;

    T peek(String keyName) throws SerializeException;

    T peek() throws SerializeException;

    Set<String> keysSet();

    Set<String> validKeysSet();

    String getOldestKey();

    String getOldestValidKey() throws SerializeException;
}
