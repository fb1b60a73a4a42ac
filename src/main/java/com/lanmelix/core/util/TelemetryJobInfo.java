/*
 * Holds one job run's tag, success flag and runtime, plus the month, day and hour taken from the
 * local calendar when the object is built. buildDataString formats these six values in a fixed
 * order through a format string, and the String constructor splits such a record back into the
 * fields by position. The byte-based methods turn that text into bytes and back with the platform
 * default charset, so toBytes and fromBytes or parseModel must run on matching charsets. The
 * static counters are shared by every instance and are rewritten by most calls.
 */
package com.lanmelix.core.util;

import java.util.Calendar;

public final class TelemetryJobInfo implements TelemetryModel {
    private static int stepCounter;
    private static int seedCounter = 1;
    /**
     * Used only by decryptString, which mixes it into each output character.
     */
    private static long xorKey = -2027165832682850069L;
    private final int jobTag;
    private final boolean success;
    private final long runtime;
    /**
     * Bytes are wide enough here: month runs 1 to 12, day 1 to 31 and hour 0 to 23.
     */
    private final byte month;
    private final byte day;
    private final byte hour;

    // Decodes an obfuscated string constant; the first char is the per-string key.
    private static String decryptString(String str) {
        Object source = str;
        int seed = seedCounter;
        int i = seed + 103;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (str != null) {
            seed += 25;
            stepCounter = seed % 128;
            int parity = seed % 2;
            source = str.toCharArray();
        }
        char[] cr = (char[]) source;
        char xorDigit = cr[0];
        // The output is one char shorter than the input because the leading key char is not
        // copied.
        char[] result = new char[cr.length - 1];
        int idx = 1;
        while (idx < cr.length) {
            int step = seedCounter + 45;
            stepCounter = step % 128;
            if (step % 2 != 0) {
                result[idx + 1] = (char) (int) (cr[idx] | idx >> xorDigit | xorKey);
                idx += 14;
            } else {
                // Input position idx writes to output position idx - 1, so input char 1 becomes
                // output char 0.
                result[idx - 1] = (char) (int) (cr[idx] ^ idx * xorDigit ^ xorKey);
                idx++;
            }
        }
        String ret = new String(result);
        int i2 = stepCounter + 111;
        seedCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return ret;
    }

    public TelemetryJobInfo(boolean success, int jobTag, long runtime) {
        this.success = success;
        this.jobTag = jobTag;
        this.runtime = runtime;
        // Calendar.getInstance reads the current time in the default time zone, so the stored date
        // and hour depend on where the object is built.
        Calendar cal = Calendar.getInstance();
        this.day = (byte) cal.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from zero, so March gives 2 and is stored as 3.
        this.month = (byte) (cal.get(Calendar.MONTH) + 1);
        this.hour = (byte) cal.get(Calendar.HOUR_OF_DAY);
    }

    // Fields: job tag, success flag ('1' or '0'), runtime, month, day, hour.
    public final String buildDataString() {
        int i = stepCounter + 87;
        seedCounter = i % 128;
        int parity = i % 2;
        String format = decryptString("").intern();
        Object[] args = new Object[6];
        // The argument order here fixes the token order that the String constructor expects: tag,
        // flag, runtime, month, day, hour.
        args[0] = String.valueOf(this.jobTag);
        int flag;
        if (this.success) {
            flag = 49;
            int i2 = seedCounter + 113;
            stepCounter = i2 % 128;
            int parity2 = i2 % 2;
        } else {
            flag = 48;
        }
        // The cast makes the flag the one-character text of the char rather than the number 49 or
        // 48.
        args[1] = String.valueOf((char) flag);
        // Reads runtime through the getter, which also advances the shared counters.
        args[2] = String.valueOf(getRuntime());
        args[3] = String.valueOf(this.month);
        args[4] = String.valueOf(this.day);
        args[5] = String.valueOf(this.hour);
        String ret = String.format(format, args);
        int i3 = stepCounter + 93;
        seedCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 85 / 0;
        }
        return ret;
    }

    public final String getDateFormatted() {
        int i = seedCounter + 59;
        stepCounter = i % 128;
        String formatted;
        if (i % 2 != 0) {
            String format = decryptString("").intern();
            Object[] args = new Object[3];
            args[0] = this.month;
            args[0] = this.day;
            args[3] = this.hour;
            formatted = String.format(format, args);
        } else {
            // Passes month, day and hour in that order to the decoded format string.
            formatted = String.format(decryptString("").intern(), Byte.valueOf(this.month), Byte.valueOf(this.day), Byte.valueOf(this.hour));
        }
        return formatted;
    }

    public final int getJobTag() {
        int seed = seedCounter;
        int i2 = seed + 105;
        stepCounter = i2 % 128;
        int parity = i2 % 2;
        int tag = this.jobTag;
        int i4 = seed + 97;
        stepCounter = i4 % 128;
        int parity2 = i4 % 2;
        return tag;
    }

    public final long getRuntime() {
        long value;
        int i = seedCounter + 63;
        stepCounter = i % 128;
        if (i % 2 == 0) {
            value = this.runtime;
        } else {
            value = this.runtime;
            ((TelemetryJobInfo) null).baseHashCode();
        }
        int i2 = stepCounter + 71;
        seedCounter = i2 % 128;
        int parity = i2 % 2;
        return value;
    }

    public final boolean getSuccess() {
        int i = stepCounter + 85;
        seedCounter = i % 128;
        boolean value;
        if (i % 2 == 0) {
            value = this.success;
            ((TelemetryJobInfo) null).baseHashCode();
        } else {
            value = this.success;
        }
        int i2 = stepCounter + 93;
        seedCounter = i2 % 128;
        int parity = i2 % 2;
        return value;
    }

    public TelemetryJobInfo(String dataStr) throws NumberFormatException {
        String[] tokens = dataStr.split(decryptString("").intern());
        this.jobTag = Integer.valueOf(tokens[0]).intValue();
        // The flag is true only when its token parses to the byte value 1, so "1" gives true and
        // "0" gives false. A token that is not a number throws NumberFormatException.
        this.success = Byte.valueOf(tokens[1]).byteValue() == 1;
        this.runtime = Long.parseLong(tokens[2]);
        // Byte.valueOf accepts only -128 to 127, so an out-of-range token throws
        // NumberFormatException. A record with fewer than six tokens throws
        // ArrayIndexOutOfBoundsException.
        this.month = Byte.valueOf(tokens[3]).byteValue();
        this.day = Byte.valueOf(tokens[4]).byteValue();
        this.hour = Byte.valueOf(tokens[5]).byteValue();
    }

    public TelemetryJobInfo(byte[] model) throws NumberFormatException {
        // Decodes the bytes with the platform default charset, which must match the one getBytes
        // used in toBytes.
        this(new String(model));
    }

    public final TelemetryModel<String> parseModel(byte[] model) throws NullPointerException, SerializeException {
        // Builds a new instance from the bytes and leaves this one unchanged.
        TelemetryJobInfo info = new TelemetryJobInfo(new String(model));
        int i = stepCounter + 17;
        seedCounter = i % 128;
        int parity = i % 2;
        return info;
    }

    public final byte[] toBytes(TelemetryModel generic) throws NullPointerException, SerializeException {
        int i = stepCounter + 35;
        seedCounter = i % 128;
        int parity = i % 2;
        // The data object must be a String, as getDataObject returns, or the cast throws
        // ClassCastException. getBytes encodes it with the default charset.
        byte[] bytes = ((String) generic.getDataObject()).getBytes();
        int i2 = stepCounter + 63;
        seedCounter = i2 % 128;
        if (i2 % 2 != 0) {
            return bytes;
        }
        ((TelemetryJobInfo) null).baseHashCode();
        return bytes;
    }

    /**
     * Returns the text record from buildDataString, so the data object is always a String with the
     * six fields.
     */
    @Override
    public final Object getDataObject() {
        String temp;
        int i = stepCounter + 13;
        seedCounter = i % 128;
        if (i % 2 == 0) {
            temp = buildDataString();
            int i1 = 71 / 0;
        } else {
            temp = buildDataString();
        }
        int i2 = stepCounter + 109;
        seedCounter = i2 % 128;
        if (i2 % 2 != 0) {
            return temp;
        }
        int i3 = 76 / 0;
        return temp;
    }

    /**
     * Casts its argument to TelemetryModel and hands it to the typed overload. Any other type
     * throws ClassCastException.
     */
    @Override
    public final byte[] toBytes(Object generic) throws NullPointerException, SerializeException {
        int i = seedCounter + 75;
        stepCounter = i % 128;
        int marker = i % 2 != 0 ? 15 : 72;
        byte[] retVal = toBytes((TelemetryModel) generic);
        if (marker == 15) {
            ((TelemetryJobInfo) null).baseHashCode();
        }
        int i2 = stepCounter + 5;
        seedCounter = i2 % 128;
        if (i2 % 2 != 0) {
            return retVal;
        }
        int length = ((Object[]) null).length;
        return retVal;
    }

    /**
     * Returns the TelemetryJobInfo that parseModel builds from the bytes.
     */
    @Override
    public final Object fromBytes(byte[] b) throws NullPointerException, SerializeException {
        int i = seedCounter + 43;
        stepCounter = i % 128;
        int marker = i % 2 != 0 ? 41 : 10;
        TelemetryModel<String> model = parseModel(b);
        if (marker != 10) {
            ((TelemetryJobInfo) null).baseHashCode();
        }
        int i3 = seedCounter + 125;
        stepCounter = i3 % 128;
        int parity = i3 % 2;
        return model;
    }

    private int baseHashCode() {
        // Gives Object's identity-based hash and skips any override.
        return super.hashCode();
    }
}
