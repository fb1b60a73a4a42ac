/*
 * Derives a per-event 128-bit PBE secret key from device values. createSecretKey stamps the packet
 * with the current time and draws a random recipe of letters and digits. chainDigests walks that
 * recipe: letters append install-id segments (from selectSegment), slices of the package name or
 * model (from cyclicSubstring), or the app id, and digits replace the string built so far with a
 * SHA-1, MD5 or SHA-256 digest. That result is the password, the MD5 of the timestamp is the salt,
 * and the iteration count is static and retuned after each derivation. All methods share the
 * static flowCounter and flowState fields, and the parity of those fields picks branches.
 */
package com.lanmelix;

import com.cipher.util.BlockCodec;
import com.lanmelix.core.Exceptions.CaughtExceptionManager;
import com.lanmelix.core.log.ILogger;
import com.lanmelix.core.log.Logger;
import com.lanmelix.core.security.SecureUtility;
import com.lanmelix.core.util.Utility;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

final class KeyDeriver {
    /**
     * Table that decodeString hands to BlockCodec. initKeyTable sets it from the static
     * initializer, which runs before any decoding.
     */
    private static int[] keyTable;
    /**
     * flowCounter and flowState are rewritten in turn by the methods as a running sum modulo 128.
     * The parity of each new sum picks the branch a method takes, so the order of earlier calls
     * affects later branches.
     */
    private static int flowCounter;
    /**
     * Time budget for one key derivation: 80 ms in nanoseconds. It is compared with the
     * System.nanoTime difference measured around generateSecret.
     */
    private static final long timeThresholdNanos;
    /**
     * PBE iteration count shared by every call. It starts at 253 and is retuned after each
     * successful derivation, then clamped to 100..500.
     */
    private static int iterations;
    private static int flowState;
    private final ILogger logger;
    static {
        flowState = 1;
        KeyDeriver.initKeyTable();
        timeThresholdNanos = TimeUnit.MILLISECONDS.toNanos(80L);
        KeyDeriver.iterations = 253;
        int step = flowCounter + 111;
        flowState = step % 128;
        int parity = step % 2;
    }
    KeyDeriver() {
        super();
        this.logger = new Logger();
    }

    // Decodes a string from pairs of ints, four chars per block
    private static String decodeString(int[] msg, final int length) {
        int step = flowCounter + 93;
        flowState = step % 128;
        char[] out;
        char[] cc;
        int[] tab;
        int i;
        if (step % 2 != 0) {
            cc = new char[4];
            out = new char[msg.length << 1];
            // The table is cloned, so each call hands BlockCodec its own copy of the shared table.
            tab = KeyDeriver.keyTable.clone();
            i = 0;
        }
        else {
            cc = new char[5];
            out = new char[msg.length % 1];
            tab = KeyDeriver.keyTable.clone();
            i = 1;
        }

        // Each pass reads two ints, so msg[i + 1] must exist. The high and low 16 bits of each int
        // give four chars, which are decoded in place and written to out[2i..2i+3]. For example,
        // four ints yield eight chars, and only the first length chars are returned.
        while (i < msg.length) {
            int loopStep = flowState + 87;
            flowCounter = loopStep % 128;
            int parity = loopStep % 2;
            cc[0] = ((char)(msg[i] >> 16));
            cc[1] = ((char)msg[i]);
            cc[2] = ((char)(msg[i + 1] >> 16));
            cc[3] = ((char)msg[i + 1]);
            BlockCodec.decodeBlock(cc, tab, false);
            out[i << 1] = cc[0];
            out[(i << 1) + 1] = cc[1];
            out[(i << 1) + 2] = cc[2];
            out[(i << 1) + 3] = cc[3];
            i += 2;
            int endStep = flowState + 1;
            flowCounter = endStep % 128;
            int endParity = endStep % 2;
        }

        return new String(out, 0, length);
    }

    // Picks one part of the split id, wrapping the index around the part count
    private static String selectSegment(String deviceId, final int index) {
        int step = flowState + 53;
        flowCounter = step % 128;
        String[] parts;
        // The separator depends on the parity of step: 'J' when it is odd, '-' when it is even.
        if (step % 2 != 0) {
            parts = Utility.fastSplit(deviceId, 'J');
        }
        else {
            parts = Utility.fastSplit(deviceId, '-');
        }

        // len is at least 1, so both wrapping loops end. index is reduced modulo the part count:
        // "a-b-c" with index 4 gives 4-3=1 and returns "b", and index -1 becomes 2 and returns
        // "c".
        int len = Math.max(1, parts.length);
        int idx = index;

        while (idx < 0) {
            idx += len;
        }

        while (idx >= len) {
            int loopStep = flowState + 93;
            flowCounter = loopStep % 128;
            int parity = loopStep % 2;
            idx -= len;
        }

        return parts[idx];
    }

    // Letters append a device value, digits replace the result by its digest
    private static String chainDigests(String pkg) {
        // pkg is read left to right as a recipe. Each letter a..j appends one device value, each
        // digit 0..2 replaces pkgHash with its SHA-1, MD5 or SHA-256 digest, and any other char
        // throws SecurityException. For "a1" the result is the MD5 of the first install-id
        // segment. A digit before any letter hashes the empty starting string.
        char[] chars = pkg.toCharArray();
        int length = chars.length;
        String pkgHash = "";
        for (int i = 0; i < length; i++) {
            int step = flowCounter + 9;
            flowState = step % 128;
            char ch = chars[i];
            boolean digit = Character.isDigit(ch);
            if (step % 2 == 0) {
                try {
                    int nullLength = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            if (!digit) {
                StringBuilder builder = new StringBuilder().append(pkgHash);
                DeviceInfo deviceInfo = DeviceInfo.getInstance();
                String part;
                switch (ch) {
                    case 'a':
                        // The letters a, g, c, i and e select install-id segments 0 to 4, and
                        // selectSegment wraps the index if the id has fewer parts.
                        part = selectSegment(deviceInfo.getInstallId(), 0);
                        break;
                    case 'b':
                        part = cyclicSubstring(deviceInfo.getAppPackageName(), 4, 20);
                        break;
                    case 'c':
                        part = selectSegment(deviceInfo.getInstallId(), 2);
                        break;
                    case 'd':
                        // A negative start counts from the end, so -6 begins six chars before the
                        // end of the model string.
                        part = cyclicSubstring(DeviceInfo.getModel(), -6, 17);
                        break;
                    case 'e':
                        part = selectSegment(deviceInfo.getInstallId(), 4);
                        break;
                    case 'f':
                        part = cyclicSubstring(DeviceInfo.getModel(), 3, 15);
                        break;
                    case 'g':
                        part = selectSegment(deviceInfo.getInstallId(), 1);
                        break;
                    case 'h':
                        part = cyclicSubstring(deviceInfo.getAppPackageName(), -2, 10);
                        break;
                    case 'i':
                        part = selectSegment(deviceInfo.getInstallId(), 3);
                        break;
                    case 'j':
                        part = deviceInfo.getAppId();
                        break;
                    default:
                        throw new SecurityException(decodeString(new int[]{}, 14).intern());
                }
                pkgHash = builder.append(part).toString();
                int endStep = flowState + 51;
                flowCounter = endStep % 128;
                int endParity = endStep % 2;
            }
            else {
                switch (Character.getNumericValue(ch)) {
                    case 0: {
                        pkgHash = SecureUtility.sha1(pkgHash);
                        break;
                    }
                    case 1: {
                        pkgHash = SecureUtility.md5(pkgHash);
                        break;
                    }
                    case 2: {
                        pkgHash = SecureUtility.sha256(pkgHash);
                        break;
                    }
                    default: {
                        throw new SecurityException(decodeString(new int[]{}, 22).intern());
                    }
                }
            }
        }

        return pkgHash;
    }

    static void initKeyTable() {
        // Assigns the table that decodeString clones. It is called from the static initializer.
        KeyDeriver.keyTable = new int[]{};
    }

    static SecretKey createSecretKey(final EventPacket eventPacket) {
        // The timestamp is set first because its MD5 becomes the salt below, and the packet keeps
        // it for later use.
        eventPacket.timestamp = System.currentTimeMillis();
        StringBuilder seedPkg = new StringBuilder();
        Random rnd = new SecureRandom();
        int step = flowState + 29;
        flowCounter = step % 128;
        int parity = step % 2;

        // Builds nine random recipe chars. A letter is 97 plus 0..9, giving 'a'..'j', and a digit
        // is 48 plus 0..2, giving '0'..'2'. These are exactly the chars chainDigests accepts.
        for (int i = 0; i < 9L; i++) {
            int loopStep = flowCounter + 87;
            flowState = loopStep % 128;
            boolean letter;
            if (loopStep % 2 == 0) {
                letter = rnd.nextBoolean();
                try {
                    int quotient = 38 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            else {
                letter = rnd.nextBoolean();
            }

            if (letter) {
                seedPkg.append(((char)(97 + rnd.nextInt(10))));
            }
            else {
                seedPkg.append(((char)(48 + rnd.nextInt(3))));
                int digitStep = flowState + 81;
                flowCounter = digitStep % 128;
                int digitParity = digitStep % 2;
            }
        }

        // The trailing '2' makes the last step SHA-256, so the password is a digest even when all
        // nine draws were letters.
        seedPkg.append('2');
        // The recipe is stored in packageName, so the packet records how the password was built.
        eventPacket.packageName = seedPkg.toString();
        SecretKey key;
        try {
            String pkgHash = chainDigests(eventPacket.packageName);
            decodeString(new int[]{}, 26).intern();
            decodeString(new int[]{}, 24).intern();
            decodeString(new int[]{}, 27).intern();
            String saltPart1 = SecureUtility.md5(String.valueOf(eventPacket.timestamp));
            decodeString(new int[]{}, 21).intern();
            char[] pass = pkgHash.toCharArray();
            byte[] salt = saltPart1.getBytes();
            SecretKeyFactory skf = SecretKeyFactory.getInstance(decodeString(new int[]{}, 18).intern());
            long s = System.nanoTime();
            // The count used for this key is recorded in eventType before the spec is built. The
            // retuning below only affects later calls.
            eventPacket.eventType = iterations;
            // The final argument, 128, is the requested key length in bits.
            PBEKeySpec spec = new PBEKeySpec(pass, salt, eventPacket.eventType, 128);
            key = skf.generateSecret(spec);
            long e = System.nanoTime();
            // Tune the iteration count towards the time budget, kept within 100..500
            if (e - s > KeyDeriver.timeThresholdNanos) {
                // Uses integer division: from 253, a slow run drops by 28 to 225 and a fast run
                // rises by 28 to 281.
                iterations -= iterations / 9;
            }
            else {
                iterations += iterations / 9;
            }

            // Values below 100 become 100 and values above 500 become 500. For example, 495 rises
            // by 55 to 550 and is cut to 500.
            iterations = Math.min(iterations = Math.max(iterations, 100), 500);
        }
        catch (NoSuchAlgorithmException | InvalidKeySpecException noSuchAlgorithmException) {
            CaughtExceptionManager.handleException(noSuchAlgorithmException);
            // The handler receives the exception first, then null signals that no key was
            // produced.
            return null;
        }

        int exitStep = flowState + 45;
        flowCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            try {
                ((KeyDeriver) null).superHashCode();
                return key;
            } catch (Throwable t) {
                throw t;
            }
        }
        return key;
    }

    // Takes length chars from start, wrapping around the end of source
    private static String cyclicSubstring(String source, int start, int length) {
        // Example: "abcdef" with start -2 and length 4 moves start to 4 and returns "efab",
        // wrapping from the last char back to index 0.
        StringBuilder out = new StringBuilder();
        int baseLen = source.length();
        while (start < 0) {
            int step = flowCounter + 111;
            flowState = step % 128;
            int parity = step % 2;
            start += baseLen;
        }

        while (start >= baseLen) {
            int step = flowState + 51;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                start += baseLen;
                continue;
            }
            start -= baseLen;
        }

        // length may exceed the source length, in which case the text repeats: length 8 from start
        // 0 on "abc" gives "abcabcab".
        for (int i = 0; i < length; i++) {
            out.append(source.charAt(start));
            ++start;
            if (start >= baseLen) {
                int step = flowCounter + 9;
                flowState = step % 128;
                int parity = step % 2;
                start = 0;
            }
        }

        String result = out.toString();
        int exitStep = flowCounter + 113;
        flowState = exitStep % 128;
        if (exitStep % 2 == 0) {
            try {
                int quotient = 32 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
