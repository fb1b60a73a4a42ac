package com.lanmelix.core.io;

import java.io.IOException;

/** A file that can also be appended to. */
public interface IAppendableFile extends IFile {

    void append(String content) throws IOException;

    void append(byte c) throws IOException;

    void append(byte[] bytes, byte delimiter) throws IOException;

    long getFileSize();
}
