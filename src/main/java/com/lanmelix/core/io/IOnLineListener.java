package com.lanmelix.core.io;

/** Is handed each line a StreamGobbler reads. */
public interface IOnLineListener {

    void onLine(String line);
}
