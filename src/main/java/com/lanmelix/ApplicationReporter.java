package com.lanmelix;

import android.content.Context;

import java.util.Collections;
import java.util.List;

final class ApplicationReporter extends AbstractJobScheduler {

    private static short[] shortTable;
    private static byte[] byteTable = new byte[0];
    private static int offset = 375539243;
    private static int xorMask = -9118715;
    private static int shift = 58;

    ApplicationReporter(final Context context) {
        super(decodeString((byte) 49, -375539243, -54, (short) 0, 9118764).intern(), context);
    }

    private static String decodeString(byte mask, int index, int lengthSeed, short delta, int len) {
        StringBuilder sb = new StringBuilder();
        int lowerBound = lengthSeed + shift;
        boolean flag = (lowerBound == -1);
        // a length of -1 means the real length is read from the table
        if ((flag ? 42 : 20) == 42) {
            if ((byteTable != null ? 78 : 68) != 68) {
                lowerBound = (byte) (byteTable[index + offset] + shift);
            } else {
                lowerBound = (short) (shortTable[index + offset] + shift);
            }
        }
        if (lowerBound > 0) {
            int p = index + lowerBound - 2 + offset + (flag ? 1 : 0);
            char orig = (char) (len + xorMask);
            sb.append(orig);

            for (int idx = 1; idx < lowerBound; idx++) {
                orig += (byteTable != null)
                        ? (byte) (byteTable[p--] + delta) ^ mask
                        : (short) (shortTable[p--] + delta) ^ mask;
                sb.append(orig);
            }
        }
        return sb.toString();
    }

    @Override
    final List<JobInfo> createJobs(final ConfigBundle settings) {
        final long schedule = settings.getLong(decodeString((byte) 112, -375539240, -45, (short) 0, 9118830).intern()).longValue();
        return Collections.singletonList(
                new JobInfo(schedule, AppIdentity.defaultJobType)
        );
    }
}
