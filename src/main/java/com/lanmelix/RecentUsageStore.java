package com.lanmelix;

import com.lanmelix.core.Exceptions.ExceptionManager;
import com.lanmelix.core.log.Logger;
import com.lanmelix.core.util.SerializeException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class RecentUsageStore extends BaseReporter<PackageRegistry> {
    private final String storageKey = decodeString('\u39d9', 0, 4).intern();

    private static int counter = 1;
    private static long seed;
    private static char[] charTable;
    private static int cursor;

    @Override protected final String getSecret() {
        counter = (cursor + 115) % 128;
        String secret = decodeString('\u3d22', 273, 11).intern();
        counter = (cursor + 103) % 128;
        return secret;
    }

    @Override protected final void clearCache() {
        PackageRegistry packageRegistry = null;
        try {
            packageRegistry = this.persistence.read();
            counter = (cursor + 21) % 128;
        } catch (Throwable th) {
            ExceptionManager.handleCaughtException(th, SDKSection.DC.getValue());
            new StringBuilder()
                .append(decodeString('\uf456', 53, 33).intern())
                .append(Integer.valueOf(decodeString('\u39d9', 0, 4).intern()).intValue()).toString();
            try {
                this.persistence.delete();
            } catch (FileNotFoundException e) {
                ExceptionManager.handleCaughtException(e, SDKSection.DC.getValue());
                new StringBuilder()
                    .append(decodeString('\0', 284, 73).intern())
                    .append(Integer.valueOf(decodeString('\u39d9', 0, 4).intern()).intValue()).toString();
            }
        }
        if (packageRegistry == null) {
            return;
        }
        NamedGroup lastUsageOf = packageRegistry.size() == 0 ? null : packageRegistry.get(packageRegistry.size() - 1);
        String str = "";
        if (!(lastUsageOf == null)) {
            counter = (cursor + 29) % 128;
            str = lastUsageOf.last().getName();
        }
        super.clearCache();
        if (lastUsageOf != null) {
            PackageRegistry packageRegistry2 = new PackageRegistry();
            packageRegistry2.recordDetailed(lastUsageOf.getPackage(), str, System.currentTimeMillis(), getSettings());
            try {
                this.persistence.save(packageRegistry2);
            } catch (SerializeException e2) {
                ExceptionManager.handleCaughtException(e2, SDKSection.DC.getValue());
                new StringBuilder()
                    .append(decodeString('\uf456', 53, 33).intern())
                    .append(Integer.valueOf(decodeString('\u39d9', 0, 4).intern()).intValue()).toString();
            } catch (IOException e3) {
                ExceptionManager.handleCaughtException(e3, SDKSection.DC.getValue());
                new StringBuilder()
                    .append(decodeString('\uf456', 53, 33).intern())
                    .append(Integer.valueOf(decodeString('\u39d9', 0, 4).intern()).intValue()).toString();
            }
            decodeString('\0', 357, 87).intern();
        }
    }

    @Override protected final Map<String, Object> loadCache() {
        if (this.persistence == null) {
            new StringBuilder()
                .append(decodeString('\0', 4, 49).intern())
                .append(Integer.valueOf(decodeString('\u39d9', 0, 4).intern()).intValue()).toString();
            return null;
        }
        PackageRegistry packageRegistry = null;
        try {
            packageRegistry = this.persistence.read();
        } catch (Throwable th) {
            ExceptionManager.handleCaughtException(th, SDKSection.DC.getValue());
            new StringBuilder()
                .append(decodeString('\uf456', 53, 33).intern())
                .append(Integer.valueOf(decodeString('\u39d9', 0, 4).intern()).intValue()).toString();
            try {
                this.persistence.delete();
            } catch (FileNotFoundException e) {
                ExceptionManager.handleCaughtException(e, SDKSection.DC.getValue());
                new StringBuilder()
                    .append(decodeString('\0', 86, 75).intern())
                    .append(Integer.valueOf(decodeString('\u39d9', 0, 4).intern()).intValue()).toString();
            }
        }
        if (packageRegistry == null) {
            new StringBuilder()
                    .append(decodeString('\0', 161, 59).intern())
                    .append(Integer.valueOf(decodeString('\u39d9', 0, 4).intern()).intValue()).toString();
            return null;
        }
        long currentTimeMillis = System.currentTimeMillis();
        NamedGroup lastUsageOf;
        if (packageRegistry.size() != 0) {
            lastUsageOf = packageRegistry.get(packageRegistry.size() - 1);
        } else {
            cursor = (counter + 101) % 128;
            lastUsageOf = null;
        }
        if (lastUsageOf != null) {
            lastUsageOf.updateLast(currentTimeMillis);
        }
        String excludedPackage = decodeString('\ued1c', 220, 10).intern();
        if (excludedPackage != null) {
            int i = 0;
            List<Integer> arrayList = new ArrayList<>();
            for (int i2 = 0; i2 < packageRegistry.size(); i2++) {
                int step = counter + 5;
                cursor = step % 128;
                boolean matches = excludedPackage.equals(packageRegistry.get(i2).getPackage());
                if (step % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                if (matches) {
                    arrayList.add(Integer.valueOf(i2));
                }
            }
            // each earlier removal shifts the remaining indices down by one
            for (Integer index : arrayList) {
                packageRegistry.remove(index.intValue() - i);
                i++;
            }
        }
        if (!(!packageRegistry.isEmpty())) {
            return null;
        }
        return packageRegistry.toMap();
    }

    @Override final int getErrorCode() {
        int i = counter + 111;
        cursor = i % 128;
        int code = Integer.valueOf((i % 2 != 0 ? decodeString('\u39d9', 0, 2) : decodeString('\u39d9', 0, 4)).intern()).intValue();
        counter = (cursor + 51) % 128;
        return code;
    }

    @Override protected final String getFilePath() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(AppIdentity.getBasePath(getContext())).append(decodeString('\u0fcf', 268, 1).intern()).append(decodeString('\u39d9', 0, 4).intern()).append(decodeString('\0', 269, 4).intern());
        String path = stringBuilder.toString();
        counter = (cursor + 109) % 128;
        return path;
    }

    @Override protected final Map<String, Object> extraFields() {
        Map<String, Object> hashMap = new HashMap(1);
        long longValue = getSettings().getPreferences().getLong(decodeString('\0', 230, 18).intern(), Long.valueOf(1)).longValue();
        long longValue2 = getSettings().getPreferences().getLong(decodeString('\0', 248, 14).intern(), Long.valueOf(0)).longValue();
        getSettings().getPreferences().commitLong(decodeString('\0', 248, 14).intern(), longValue2);
        longValue2 /= longValue;
        getSettings().getPreferences().removeValue(decodeString('\0', 230, 18).intern());
        getSettings().getPreferences().removeValue(decodeString('\0', 248, 14).intern());
        if (longValue2 > 0) {
            int i = cursor + 39;
            counter = i % 128;
            hashMap.put((i % 2 == 0 ? decodeString('\uc4f1', 28061, 18) : decodeString('\uc4f1', 262, 6)).intern(), Long.valueOf(longValue2));
        }
        int j = counter + 7;
        cursor = j % 128;
        if (j % 2 != 0) {
            int fault = 44 / 0;
        }
        return hashMap;
    }

    static {
        initDecodeTable();
        new Logger();
        int i = counter + 103;
        cursor = i % 128;
        if (i % 2 != 0) {
            int fault = 66 / 0;
        }
    }

    // XOR-decodes a slice of the character table
    private static String decodeString(char key, int offset, int length) {
        char chars[] = new char[length];
        for (int i = 0; i < length; i++) {
            counter = (cursor + 71) % 128;
            chars[i] = (char) ((int) (((long) charTable[i + offset]) ^ ((((long) i) * seed) ^ ((long) key))));
        }
        String decoded = new String(chars);
        cursor = (counter + 105) % 128;
        return decoded;
    }

    static void initDecodeTable() {
        seed = 8016240405994182366L;
        charTable = new char[] {};
    }

}
