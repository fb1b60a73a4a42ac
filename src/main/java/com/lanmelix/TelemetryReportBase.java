package com.lanmelix;

import com.lanmelix.core.log.Logger;
import com.lanmelix.core.util.TelemetryModel;

import java.util.ArrayList;
import java.util.List;

abstract class TelemetryReportBase<T extends ReportData, E extends TelemetryModel> extends AbstractDescriptorSource<T> {
    private final List<E> telemetryModels = new ArrayList<>();
    private static int currentIndex;
    private static long xorKeyLong;
    private static char[] encodedChars;
    private static int lastIndex;

    static {
        currentIndex = 1;
        initDecodeTable();
        Logger log = new Logger();
        int tmp = lastIndex + 9;
        currentIndex = tmp % 128;
        int check = tmp % 2;
    }

    abstract String getAppId();

    private static String decodeString(char key, int len, int offset) {
        char[] destBuffer = new char[len];
        int index = lastIndex + 45;
        currentIndex = index % 128;
        int mod2Result = index % 2;
        int boolFlag = 0;

        for (int i = 0; i < len; i++) {
            destBuffer[i] = (char)(encodedChars[offset + i] ^ (i * xorKeyLong) ^ key);
        }
        String decodedResult = new String(destBuffer);

        int numVal = lastIndex + 35;
        currentIndex = numVal % 128;
        int modResult2 = numVal % 2;
        if (modResult2 == 0) {
            boolFlag = 1;
        }
        if (boolFlag !=0) {
            // throws NullPointerException
            TelemetryReportBase nullReport = null;
            nullReport.hashCode();
        }
        return decodedResult;
    }

    @Override
    protected final String getFilePath() {
        String basePath = AppIdentity.getStoragePath(super.getContext().getApplicationContext());
        String separator = decodeString('\0', 1, 0).intern();
        String appId = getAppId();
        String suffix = decodeString('\0', 4, 1).intern();
        StringBuilder builder = new StringBuilder();
        builder.append(basePath);
        builder.append(separator);
        builder.append(appId);
        builder.append(suffix);
        String path = builder.toString();

        int numVal = lastIndex + 71;
        currentIndex = numVal % 128;
        int mod2Result = numVal % 2;
        return path;
    }

    static void initDecodeTable() {
        xorKeyLong = 3676498438209337357L;
        encodedChars = new char[]{};
    }
}
