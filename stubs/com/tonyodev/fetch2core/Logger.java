/* Stand-in for Fetch2's com.tonyodev.fetch2core.Logger (not served): the interface KodeLogger implements. */
package com.tonyodev.fetch2core;

public interface Logger {
    boolean getEnabled();

    void setEnabled(boolean enabled);

    void d(String message);

    void d(String message, Throwable throwable);

    void e(String message);

    void e(String message, Throwable throwable);
}
