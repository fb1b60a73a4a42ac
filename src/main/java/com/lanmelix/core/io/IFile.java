package com.lanmelix.core.io;

import java.io.FileNotFoundException;
import java.io.IOException;

/** A file that is saved and read whole. */
public interface IFile {

    void deleteFile() throws IOException;

    boolean exists();

    String filePath();

    long lastModified();

    String read();

    byte[] readBytes() throws FileNotFoundException;

    void save(String content) throws IOException;

    void save(byte[] bytes, int offset, int length) throws IOException;
}
