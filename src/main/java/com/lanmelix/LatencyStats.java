/*
 * Accumulates latency samples for one code: record adds each sample's latency to a running total
 * and increments the sample count plus either the success or the failure count. equals, hashCode,
 * toMap and toString all derive their output from these counters. Where an average is needed, it
 * is totalLatency divided by sampleCount, or 0 when there are no samples. Map keys and text labels
 * come from decodeString rather than from literals. Instances use default field serialization, so
 * the static fields shared by all instances are not part of the serialized state.
 */
package com.lanmelix;

import com.codec.text.CipherUtil;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

final class LatencyStats implements MapConvertible<String, Object>, Serializable {
    private static int guardCounter;
    private static long decodeKey = 4963976400226851330L;
    /**
     * Identifier the statistics belong to; it is set only in the constructor, checked first in
     * equals, and written as a decimal string by toMap.
     */
    private int code;
    private static int guardSeed = 1;
    /**
     * Number of recorded samples and the divisor for the average latency; a completed record call
     * increments it along with exactly one of successCount or failureCount.
     */
    private int sampleCount = 0;
    private int successCount = 0;
    private int failureCount = 0;
    /**
     * Sum of all recorded latencies; the average uses integer division, so a total of 250 over 3
     * samples averages to 83.
     */
    private long totalLatency = 0L;

    LatencyStats(int code) {
        this.code = code;
    }

    // Decodes an obfuscated string; the first four decoded chars are the key block.
    private static String decodeString(String enc) {
        Object o = enc;
        if ((enc != null ? 92 : 86) == 92) {
            o = enc.toCharArray();
            int i = guardSeed + 95;
            guardCounter = i % 128;
            int i1 = i % 2;
        }
        char[] ca = (char[]) o;
        // CipherUtil.decode, given the class key, produces the working buffer that the loop below
        // rewrites in place.
        char[] ca2 = CipherUtil.decode(decodeKey, ca);
        int i = 4;
        while ((i < ca2.length ? 1 : 0) == 1) {
            // Each char from index 4 onward is XORed with one of the first four chars, cycling by
            // i % 4, and with (i - 4) times decodeKey, then truncated to 16 bits.
            ca2[i] = (char) (int) (ca2[i] ^ ca2[i % 4] ^ (i - 4) * decodeKey);
            i++;
            int i1 = guardSeed + 99;
            guardCounter = i1 % 128;
            int i2 = i1 % 2;
        }
        return new String(ca2, 4, ca2.length - 4);
    }

    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        int i = guardCounter + 71;
        guardSeed = i % 128;
        int i1 = i % 2;
        // Default deserialization restores every non-transient instance field, while the static
        // fields keep their current values.
        ois.defaultReadObject();
        int i2 = guardCounter + 25;
        guardSeed = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int i3 = 26 / 0;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    private void writeObject(ObjectOutputStream oos) throws IOException {
        int i = guardCounter + 31;
        guardSeed = i % 128;
        int i2 = i % 2 == 0 ? 0 : 1;
        // Default serialization writes code and the four counters.
        oos.defaultWriteObject();
        if (i2 != 1) {
            try {
                int i3 = 3 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Equality needs the exact same class and matching code, successCount and failureCount, and
     * then compares average latency instead of the raw fields: 300 over 3 samples equals 100 over
     * 1 sample, and an instance with no samples averages 0.
     */
    @Override // java.lang.Object
    public final boolean equals(Object other) {
        boolean z = true;
        if (this == other) {
            return true;
        }
        if ((other != null ? 73 : 82) != 82) {
            Class<?> c = other.getClass();
            if ((LatencyStats.class != c ? 1 : 0) != 1) {
                LatencyStats latencyStats = (LatencyStats) other;
                if (this.code != latencyStats.code) {
                    return false;
                }
                if (this.successCount != latencyStats.successCount) {
                    return false;
                }
                if (this.failureCount != latencyStats.failureCount) {
                    int i = guardCounter + 103;
                    guardSeed = i % 128;
                    return i % 2 != 0 ? false : z;
                }
                int sampleCount = this.sampleCount;
                long l = 0L;
                long average;
                if (sampleCount > 0) {
                    average = this.totalLatency / sampleCount;
                } else {
                    int i = guardCounter + 71;
                    guardSeed = i % 128;
                    int i1 = i % 2;
                    average = 0L;
                }
                int otherSampleCount = latencyStats.sampleCount;
                // Integer division truncates, so 301/3 and 200/2 both give 100 and compare equal,
                // while 299/3 gives 99 and differs from 200/2.
                if (average != (otherSampleCount > 0 ? latencyStats.totalLatency / otherSampleCount : l)) {
                    int i = guardCounter + 47;
                    guardSeed = i % 128;
                    int i1 = i % 2;
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int i = guardCounter + 107;
        int i1 = i % 128;
        guardSeed = i1;
        int i2 = i % 2;
        // The multiply-by-31 chain runs in int arithmetic before widening to long, so large counts
        // can wrap before the latency term is added.
        long j = ((this.code * 31 + this.successCount) * 31 + this.failureCount) * 31;
        int sampleCount = this.sampleCount;
        long j2;
        // With no samples the latency term is 0, which avoids dividing by zero.
        if ((sampleCount > 0 ? 1 : 0) != 1) {
            j2 = 0L;
            i1 += 31;
            guardCounter = i1 % 128;
            int i3 = i1 % 2;
        } else {
            i1 += 5;
            guardCounter = i1 % 128;
            j2 = (i1 % 2 != 0 ? 58 : 22) != 58 ? this.totalLatency / sampleCount : this.totalLatency * sampleCount;
        }
        // Narrowing the long sum to int keeps only its low 32 bits.
        return (int) (j + j2);
    }

    @Override // com.lanmelix.MapConvertible
    public final Map<String, Object> toMap() {
        AbstractMap<String, Object> hashMap = new HashMap<>();
        // code is stored as a string, while the counters and the average are stored as boxed
        // numbers.
        hashMap.put(decodeString("").intern(), String.valueOf(this.code));
        hashMap.put(decodeString("").intern(), Integer.valueOf(this.successCount));
        // The failure entry is omitted when no failure was recorded, so a missing key means zero
        // failures.
        if (this.failureCount > 0) {
            hashMap.put(decodeString("").intern(), Integer.valueOf(this.failureCount));
        }
        String intern = decodeString("").intern();
        int sampleCount = this.sampleCount;
        long average;
        int i;
        // An empty instance reports an average of 0 instead of dividing by zero.
        if ((sampleCount > 0 ? 68 : 65) != 65) {
            average = this.totalLatency / sampleCount;
            i = guardCounter + 25;
        } else {
            average = 0L;
            i = guardCounter + 55;
        }
        guardSeed = i % 128;
        int i1 = i % 2;
        hashMap.put(intern, Long.valueOf(average));
        int i2 = guardCounter + 115;
        guardSeed = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return hashMap;
            } catch (Throwable th) {
                throw th;
            }
        }
        return hashMap;
    }

    // Counts one sample as a success or a failure and adds its latency.
    final void record(boolean success, long latency) {
        int i = guardCounter + 61;
        int i1 = i % 128;
        guardSeed = i1;
        count: {
            if (i % 2 == 0) {
                int i2;
                try {
                    int length = ((Object[]) null).length;
                    i2 = success ? 72 : 12;
                } catch (Throwable th) {
                    throw th;
                }
                if (i2 == 72) {
                    this.successCount++;
                    break count;
                }
            } else if ((success ? 37 : 5) != 5) {
                this.successCount++;
                break count;
            }
            this.failureCount++;
            int i2 = i1 + 113;
            guardCounter = i2 % 128;
            int i3 = i2 % 2;
        }
        // Latency is added for successes and failures alike, so the average covers both outcomes;
        // a large enough total wraps the long.
        this.totalLatency += latency;
        this.sampleCount++;
        i1 += 61;
        guardCounter = i1 % 128;
        if (i1 % 2 != 0) {
            try {
                int i2 = 23 / 0;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        // Emits code, sampleCount, successCount, failureCount and the raw totalLatency, each after
        // a decoded label, and closes with a brace; unlike toMap it shows the total, not the
        // average.
        String s = new StringBuilder()
                .append(decodeString("").intern()).append(this.code)
                .append(decodeString("").intern()).append(this.sampleCount)
                .append(decodeString("").intern()).append(this.successCount)
                .append(decodeString("").intern()).append(this.failureCount)
                .append(decodeString("").intern()).append(this.totalLatency).append('}').toString();
        int i = guardSeed + 1;
        guardCounter = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            return s;
        }
        try {
            ((LatencyStats) null).superHashCode();
            return s;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns the identity-based Object hash rather than the value-based override above.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
