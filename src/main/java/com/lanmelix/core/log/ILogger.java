package com.lanmelix.core.log;

/** The SDK's logger. */
public interface ILogger {

    int currentLevel();

    void d(String msg, Object... args);

    void e(String msg, Object... args);

    void e(Throwable error);

    void e(Throwable error, String msg, Object... args);

    void error(String msg, Object... args);

    String getLogLine();

    void i(String msg, Object... args);

    void s(String msg, Object... args);

    void setTag(String tag);

    void user(String msg, Object... args);

    void v(String msg, Object... args);

    void w(String msg, Object... args);

    void x(String msg, Object... args);
}
