package com.mg.kode.kodebrowser.utils;

import android.os.Environment;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Free space of the internal storage, where downloads and imports are kept, and its display forms.
 */
@Singleton
public class StorageHelper {

    private static final long MB = 1024 * 1024;

    @Inject
    public StorageHelper() {
    }

    /**
     * Bytes the app may still write to the data partition.
     */
    public long getInternalFreeSpace() {
        return Environment.getDataDirectory().getUsableSpace();
    }

    /**
     * Bytes as a short size text with one decimal, e.g. 1536 gives "1.5 KB".
     */
    public String convertBytes(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }

    /**
     * Whole megabytes, rounded down.
     */
    public int convertToIntMb(long bytes) {
        return (int) (bytes / MB);
    }
}
