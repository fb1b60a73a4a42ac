package com.lanmelix.core.io;

/** Reads a stream on its own thread. */
public interface IStreamGobbler extends Runnable {

    void start();

    void join() throws InterruptedException;
}
