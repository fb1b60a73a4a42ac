package com.lanmelix;

import com.lanmelix.core.Exceptions.ExceptionManager;
import com.lanmelix.core.io.ObjRequestItem;
import com.lanmelix.core.log.Logger;
import com.lanmelix.core.util.Utility;

import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class RequestBatch implements MapConvertible<String, Object> {
    private static char[] table;
    private final Set<String> keys = new HashSet<>();
    private final StringBuilder payload;
    private static long key;
    private String currentUrl = null;

    final boolean isEmpty() {
        return this.keys.size() == 0;
    }

    final Set<String> getKeys() {
        return this.keys;
    }

    final String buildPayload() {
        // Drop the trailing separator left by the last appended item.
        if (this.keys.size() > 0) {
            this.payload.deleteCharAt(this.payload.length() - 1);
        }

        this.payload.append(decodeString('\uc80f', 2, 35).intern());
        return this.payload.toString();
    }

    RequestBatch() {
        String appId = DeviceInfo.getInstance().getAppId();
        String packageName = DeviceInfo.getInstance().getAppPackageName();
        this.payload = new StringBuilder();
        this.payload.append(decodeString('\u93de', 10, 0).intern()).append(decodeString('\u3069', 5, 10).intern()).append(appId).append(decodeString('\u0000', 2, 15).intern()).append(decodeString('\u49a6', 11, 17).intern()).append(packageName).append(decodeString('\u0000', 2, 15).intern()).append(decodeString('\u0000', 6, 28).intern());
    }

    final boolean addItem(ObjRequestItem item, String serial) {
        if (this.currentUrl == null) {
            this.currentUrl = item.getUrl();
        }

        try {
            String data = decodeData(item.getData());
            if (data == null) {
                return false;
            }

            this.payload.append(data);
            this.payload.append(decodeString('\u887c', 1, 34).intern());
            this.keys.add(serial);
            return true;
        } catch (Throwable e) {
            ExceptionManager.handleCaughtException(e, SDKSection.DC.getValue());
        }

        return false;
    }

    final boolean isSameUrl(ObjRequestItem item) {
        if (this.currentUrl == null) {
            return true;
        }

        return this.currentUrl.equals(item.getUrl());
    }

    final String getUrl() {
        return this.currentUrl;
    }

    /**
     * Data starting with '[' or '{' is returned as is; anything else is Base64-decoded
     * after its first five characters, or yields null when it is shorter than that.
     */
    private static String decodeData(String data) {
        char prefix = data.charAt(0);
        if (prefix != '[' && prefix != '{') {
            if (data.length() < 5) {
                return null;
            }

            String decoded = null;
            try {
                decoded = Utility.unBase64(data.substring(5));
                decodeString('\udde3', 13, 37).intern();
            } catch (UnsupportedEncodingException e) {
                decodeString('\u0000', 26, 50).intern();
            }
            return decoded;
        }

        return data;
    }

    @Override
    public final Map<String, Object> toMap() {
        return null;
    }

    // XOR-decodes a string of the given length from the table, starting at the given offset.
    private static String decodeString(char keyChar, int length, int tableOffset) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < length; ++i) {
            char encrypted = table[tableOffset + i];
            char decoded = (char) ((int) (encrypted ^ (char) ((int) ((long) i * key)) ^ keyChar));
            sb.append(decoded);
        }

        return sb.toString();
    }

    static {
        initTables();
        new Logger();
    }

    static void initTables() {
        key = -6682906325621457995L;
        table = new char[]{};
    }
}
