package com.lanmelix;

import com.lanmelix.core.Exceptions.ExceptionManager;
import org.json.JSONObject;
import com.lanmelix.core.log.Logger;
import com.lanmelix.core.network.INetworkManager;
import com.lanmelix.core.network.NetworkCallback;
import com.lanmelix.core.storage.IPersistence;
import com.lanmelix.core.storage.SecuredFilePersistence;
import com.lanmelix.core.util.ReportHelper;

import java.io.FileNotFoundException;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Abstract repository for a persisted record.
 * Handles persistence of the record, reporting it and clearing it afterwards.
 */
abstract class Repository<T> extends SyncTask {

    protected INetworkManager network;

    /** Persistence storage for the cached record. */
    protected IPersistence<T> persistence = null;

    /** Configuration source providing the report URL. */
    protected AppIdentity source = null;

    private final NetworkCallback<JSONObject> callback = null;

    /**
     * Builds the request parameters and returns the payload as a string.
     *
     * @param map additional parameters to include
     * @return encoded request parameters, or null if encoding fails
     */
    private String buildPayload(Map<String, Object> map) throws IllegalAccessException {
        Map<String, Object> params = DeviceInfo.getInstance().buildRequestParams();
        params.put(decodeString((char) 0, 1, 122).intern(), getErrorCode());

        if ((map != null ? true : false)) {
            params.putAll(map);
        } else {
            decodeString((char) 26498, 65, 123).intern();
            Integer.valueOf(getErrorCode()).toString();
        }

        Map<String, Object> extra = extraFields();
        if ((extra != null ? true : false)) {
            decodeString((char) 64583, 56, 188).intern();
            Integer.valueOf(getErrorCode()).toString();
            params.putAll(extra);
        }

        JSONObject encoded;
        try {
            encoded = ReportHelper.to(params);
        } catch (CrashReportException ex) {
            ExceptionManager.handleCaughtException(ex, SDKSection.DC.getValue());
            decodeString((char) 37098, 45, 244).intern();
            Integer.valueOf(getErrorCode()).toString();
            return null;
        } catch (OutOfMemoryError ex) {
            ExceptionManager.handleCaughtException(ex, SDKSection.DC.getValue());
            decodeString((char) 37098, 45, 244).intern();
            Integer.valueOf(getErrorCode()).toString();
            return null;
        }

        return encoded.toString();
    }

    protected void clearCache() {
        if ((persistence == null ? false : true)) {
            decodeString((char) 0, 58, 527).intern();
            String.valueOf(getErrorCode());
            try {
                persistence.delete();
            } catch (FileNotFoundException ex) {
                ExceptionManager.handleCaughtException(ex, SDKSection.DC.getValue());
                decodeString((char) 0, 62, 585).intern();
                Integer.valueOf(getErrorCode()).toString();
            }
        }
    }

    /**
     * Loads the cached record from persistence.
     *
     * @return fields of the cached record, or null if there is none
     */
    protected Map<String, Object> loadCache() {
        if ((persistence == null ? false : true)) {
            try {
                T record = persistence.read();
                if ((record == null ? false : true)) {
                    return ((MapConvertible) record).toMap();
                }
                decodeString((char) 21975, 59, 353).intern();
                Integer.valueOf(getErrorCode()).toString();
            } catch (FileNotFoundException ignored) {
            } catch (Throwable t) {
                decodeString((char) 0, 59, 412).intern();
                Integer.valueOf(getErrorCode()).toString();
                ExceptionManager.handleCaughtException(t, SDKSection.DC.getValue());
                try {
                    persistence.delete();
                } catch (Throwable e) {
                    decodeString((char) 16614, 56, 471).intern();
                }
            }
        } else {
            decodeString((char) 34277, 49, 304).intern();
            Integer.valueOf(getErrorCode()).toString();
        }
        return null;
    }

    /**
     * Returns the URL to which serialized data should be reported.
     *
     * @return report URL
     */
    protected String getUrl() {
        return source.getReportUrl();
    }

    /**
     * Task initialization: creates persistence and config if necessary, then reports.
     */
    @Override
    protected int initialize() {
        try {
            if ((persistence == null ? true : false) && getFilePath() != null) {
                persistence = new SecuredFilePersistence<>(getFilePath(), getSecret());
            }
            if ((source == null ? true : false)) {
                source = AppIdentity.getInstance(getContext());
            }
            report();
            return TaskResult.SUCCESS;
        } catch (Throwable t) {
            ExceptionManager.handleCaughtException(t, SDKSection.DC.getValue());
            decodeString((char) 43185, 26, 0).intern();
            Integer.valueOf(getErrorCode()).toString();
            return TaskResult.FAILURE;
        }
    }

    // ------------------- Abstract / Overrideable Methods -------------------

    /**
     * Returns the persistence file path.
     */
    protected abstract String getFilePath();

    /**
     * Returns the secret passed to the secured persistence.
     */
    protected abstract String getSecret();

    /**
     * Returns a numeric code used in diagnostic messages.
     */
    abstract int getErrorCode();

    /**
     * Returns extra parameters to add to the payload, or null for none.
     */
    protected Map<String, Object> extraFields() {
        return null;
    }

    /**
     * Reports the cached record and clears it afterwards.
     */
    public void report() {
        try {
            if ((persistence == null ? true : false) && getFilePath() != null) {
                persistence = new SecuredFilePersistence<>(getFilePath(), getSecret());
            }
            try {
                Map<String, Object> cache = loadCache();
                if ((cache != null ? true : false)) {
                    final String url;
                    final String payload;
                    try {
                        url = getUrl();
                        payload = buildPayload(cache);
                        decodeString((char) 42019, 33, 75).intern();
                        Integer.valueOf(getErrorCode()).toString();
                    } catch (Throwable t) {
                        ExceptionManager.handleCaughtException(t, SDKSection.DC.getValue());
                        decodeString((char) 43185, 26, 0).intern();
                        Integer.valueOf(getErrorCode()).toString();
                        return;
                    }
                    try {
                        new ResponseCache(getContext(), decodeString((char) 1431, 3, 108).intern()).cacheIfAbsent(payload, url);
                    } catch (Throwable t) {
                        try {
                            ExceptionManager.handleCaughtException(t, SDKSection.DC.getValue());
                            decodeString((char) 0, 11, 111).intern();
                        } catch (Throwable t2) {
                            ExceptionManager.handleCaughtException(t2, SDKSection.DC.getValue());
                            decodeString((char) 43185, 26, 0).intern();
                            Integer.valueOf(getErrorCode()).toString();
                        }
                    }
                } else {
                    decodeString((char) 56485, 49, 26).intern();
                    Integer.valueOf(getErrorCode()).toString();
                }
            } finally {
                clearCache();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Decodes an entry of the string table. Several call sites decode
     * diagnostic text without emitting it.
     */
    private static String decodeString(char seed, int length, int offset) {
        char[] output = new char[length];
        int i = 0;
        while ((i < length ? false : true) != true) {
            char value = (char) (decodeTable[offset + i] ^ i * decodeKey ^ seed);
            output[i] = value;
            i++;
        }
        return new String(output);
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

    private static final long decodeKey;
    private static final char[] decodeTable;
    static {
        try {
            decodeKey = -4020370794705964961L;
            char[] table = new char[647];
            byte[] data = "".getBytes("ISO-8859-1");
            ByteBuffer buffer = ByteBuffer.wrap(data);
            buffer.asCharBuffer().get(table, 0, table.length);
            decodeTable = table;
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
        new Logger();
    }

    /** The SDK's settings (its preferences and parsed configuration). */
    AppIdentity getSettings() {
        return AppIdentity.getInstance(getContext());
    }

    /** The SDK's services' settings: the same place. */
    AppIdentity getServices() {
        return getSettings();
    }

    /** The code this task's messages carry. */
    int getTaskId() {
        return getErrorCode();
    }
}
