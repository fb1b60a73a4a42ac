package com.lanmelix;

/** A report could not be made (its fields do not form a report). */
public class CrashReportException extends Exception {

    public CrashReportException(Throwable cause) {
        super(cause);
    }
}
