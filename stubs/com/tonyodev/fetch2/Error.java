/* Stand-in for Fetch2's com.tonyodev.fetch2.Error (not served): only the value DownloadService names. */
package com.tonyodev.fetch2;

public enum Error {
    CONNECTION_TIMED_OUT
}
