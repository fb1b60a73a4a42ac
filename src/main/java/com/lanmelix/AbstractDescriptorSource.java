/*
 * Builds a map-producing source and exposes its map as the cached data for a reporter. report()
 * stores a fresh source from createSource() and then hands off to the inherited report().
 * loadCache() returns that source's map, or null when no source has been stored yet or when
 * toMap() throws. The static counters stateA and stateB are rewritten on nearly every call and are
 * shared by all instances.
 */
package com.lanmelix;

import com.lanmelix.core.log.Logger;

import java.util.Map;

abstract class AbstractDescriptorSource <C extends MapConvertible> extends BaseReporter {
    /**
     * Holds the source made by the latest report() call; it stays null until report() has run
     * once.
     */
    private C source2;
    private static int key;
    // Opaque state counters; their parity selects the branches taken below.
    private static int stateA;
    private static int stateB = 1;

    static {
        // Sets key first, so that every later decodeString call subtracts the same value.
        initDecodeTable();
        new Logger();
        int step = stateB + 97;
        stateA = step % 128;
        if (step % 2 != 0) {
            int crash = 14 / 0;
        }
    }

    /**
     * Adds offset to each char and subtracts key, then rotates the chars left by rotation, then
     * reverses them if asked; for example "abcde" with rotation 2 becomes "cdeab", and reversing
     * that gives "baedc".
     */
    private static String decodeString(String encoded, int length, boolean reverse, int rotation, int offset) {
        char[] source = null;
        if (encoded != null) {
            int step = stateB + 25;
            stateA = step % 128;
            source = encoded.toCharArray();
            if (step % 2 != 0) {
                int crash = 74 / 0;
            }
        }
        char[] result = new char[length];
        int index = 0;
        while (index < length) {
            int step = stateA + 1;
            stateB = step % 128;
            if (step % 2 == 0) {
                result[index] = (char) (offset << source[index]);
                result[index] >>>= key;
                index += 51;
                continue;
            }
            result[index] = (char) (source[index] + offset);
            result[index] -= key;
            index++;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            // split is the number of chars that move to the front; the first rotation chars move
            // behind them.
            int split = length - rotation;
            System.arraycopy(copy, 0, result, split, rotation);
            System.arraycopy(copy, rotation, result, 0, split);
        }
        if (reverse) {
            int step = stateA + 59;
            stateB = step % 128;
            char[] reversed = new char[length];
            int position = 0;
            while (position < length) {
                int inner = stateB + 11;
                stateA = inner % 128;
                if (inner % 2 != 0) {
                    reversed[position] = result[(length << position) * 1];
                    position += 34;
                    continue;
                }
                reversed[position] = result[length - position - 1];
                position++;
            }
            result = reversed;
        }
        return new String(result);
    }

    abstract C createSource();

    @Override
    protected Map<String, Object> loadCache() {
        C source = this.source2;
        if (source != null) {
            Map<String, Object> map;
            try {
                // Any Throwable from toMap() is caught below, so a failing source yields null
                // rather than an exception.
                map = source.toMap();
            } catch (Throwable e) {
                decodeString("", 15, true, 4, 280).intern();
                return null;
            }
            int step = stateA + 63;
            stateB = step % 128;
            return map;
        }
        int step = stateB + 89;
        stateA = step % 128;
        try {
            if (step % 2 == 0) {
                decodeString("", 59, true, 28, 278).intern();
                Integer.valueOf(this.getErrorCode()).toString();
                return null;
            }
            decodeString("", 33, true, 5, 7627).intern();
            (new Object[0])[1] = Integer.valueOf(this.getErrorCode()).toString();
            return null;
        } catch (Throwable e) {
            // falls through to the shared failure path below
        }
        decodeString("", 15, true, 4, 280).intern();
        return null;
    }

    @Override
    public final void report() {
        int step = stateA + 47;
        stateB = step % 128;
        // The source is stored before the inherited report() runs, so any loadCache call made from
        // there sees this new source.
        this.source2 = this.createSource();
        super.report();
        step = stateB + 121;
        stateA = step % 128;
    }

    static void initDecodeTable() {
        // The value subtracted from each char in decodeString.
        key = 189;
    }
}
