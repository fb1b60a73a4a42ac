package com.lanmelix.core.async;

/** Waits until notified. */
public interface ISynchronized {

    void doNotify();

    void doWait(long timeout);

    void doWait();
}
