/*
 * Builds a status report on the host app's integrity and stores the outcome as a boolean
 * preference. reportStatus is the entry point. It reads the package name through reflection and
 * logs version strings. It then checks for a signature marker, matches the server token against
 * versionPattern and queries EnvironmentGuard, and any failed check clears a running secure flag
 * before that flag is logged and persisted. The other static helpers are independent queries on
 * exception cause chains, threads, meta-data and running services. Every string the class uses
 * comes from decodeString, which reads decodeTable, so the static initializer fills that table
 * before any other field is set. The shared counters state and sequence are rewritten modulo 128
 * by nearly every method.
 */
package com.lanmelix;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import com.lanmelix.core.Exceptions.CaughtExceptionManager;
import com.lanmelix.core.Exceptions.ExceptionManager;
import com.lanmelix.core.log.ILogger;
import com.lanmelix.core.log.Logger;
import com.lanmelix.core.util.SerializeException;
import com.lanmelix.core.util.Utility;

import java.io.InvalidClassException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Has only static state apart from one private instance method, so the counters and fields are
 * shared by every caller in the process.
 */
final class SdkHealthChecker {
    // Rolling counters: state stays odd and sequence even; the branches taken on the other parity fault on purpose.
    private static int state = 1;
    /**
     * Starts at zero and is only ever assigned a value modulo 128, so it stays within 0..127.
     */
    private static int sequence;
    /**
     * Created in the static block after the decode table, and written to at user level by
     * reportStatus.
     */
    private static final ILogger logger;
    /**
     * Compiled from a decoded string; callers use matches(), so the whole input must fit the
     * pattern, not just a prefix.
     */
    private static Pattern versionPattern;
    /**
     * Each inner array lists class-name hash codes from the outermost exception inward; for
     * example, the first entry means a SerializeException whose only cause is an
     * InvalidClassException.
     */
    private static int[][] knownFailureChains;

    /**
     * Formats the lowercased flavor name into a decoded template, gets a manager object from the
     * context through reflection, and calls a decoded (String, int) method on it with flag 0; a
     * non-null result means true. NameNotFoundException gives a quiet false, and other throwables
     * are reported under the DC section and also give false.
     */
    private static boolean isFlavorInstalled(Context context) {
        try {
            // Lowercasing happens before formatting, so a flavor named "Pro" is inserted as "pro".
            String expectedFlavor = String.format(decodeString(6, (char) 0, 0).intern(), AppIdentity.getFlavorName().toLowerCase());
            int counter = sequence + 23;
            state = counter % 128;
            counter = state + 95;
            sequence = counter % 128;
            Object pm;
            try {
                pm = Class.forName(decodeString(23, (char) 41663, 6).intern()).getMethod(decodeString(17, (char) 42933, 29).intern(), null).invoke(context, null);
            } catch (Throwable e) {
                // Reflection wraps the target's exception, so rethrowing the cause lets the outer
                // catch see NameNotFoundException itself rather than its wrapper.
                Throwable e2 = e.getCause();
                if (e2 != null) {
                    throw e2;
                }
                throw e;
            }
            counter = state + 109;
            sequence = counter % 128;
            try {
                // Returns straight out of the try on success, so the counter updates below run
                // only after a caught failure.
                return Class.forName(decodeString(33, (char) 927, 46).intern()).getMethod(decodeString(14, (char) 0, 79).intern(), String.class, Integer.TYPE).invoke(pm, expectedFlavor, 0) != null;
            } catch (Throwable e) {
                Throwable e2 = e.getCause();
                if (e2 != null) {
                    throw e2;
                }
                throw e;
            }
        } catch (Throwable th) {
            // A missing package is the expected "not installed" answer, so it alone is not
            // reported.
            if (!(th instanceof PackageManager.NameNotFoundException)) {
                ExceptionManager.handleCaughtException(th, SDKSection.DC.getValue());
            }
        }
        int counter = state + 123;
        sequence = counter % 128;
        if (counter % 2 != 0) {
            ((SdkHealthChecker) null).superHashCode();
        }
        return false;
    }

    /**
     * Gets the package manager and package name reflectively, then reads the application meta-data
     * bundle. It returns the value's toString() when the key is present with a non-null value,
     * otherwise defaultValue. Any Exception during lookup also yields defaultValue, while other
     * throwables are rethrown unchecked.
     */
    private static String getMetaDataString(Context context, String key, String defaultValue) {
        try {
            try {
                PackageManager pm;
                try {
                    pm = (PackageManager) Class.forName(decodeString(23, (char) 41663, 6).intern()).getMethod(decodeString(17, (char) 42933, 29).intern(), null).invoke(context, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String pkgName;
                try {
                    pkgName = (String) Class.forName(decodeString(23, (char) 41663, 6).intern()).getMethod(decodeString(14, (char) 49443, 192).intern(), null).invoke(context, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Without GET_META_DATA the returned metaData bundle would be null and every
                // lookup would fall back to the default.
                Bundle metaData = pm.getApplicationInfo(pkgName, PackageManager.GET_META_DATA).metaData;
                if (metaData != null && metaData.containsKey(key)) {
                    int counter = state + 41;
                    sequence = counter % 128;
                    // Bundle.get returns whatever type was stored, so an integer entry of 3 comes
                    // back as the string "3".
                    Object value = metaData.get(key);
                    if (counter % 2 != 0) {
                        ((SdkHealthChecker) null).superHashCode();
                    }
                    if (value != null) {
                        return value.toString();
                    }
                    counter = sequence + 111;
                    state = counter % 128;
                    if (counter % 2 == 0) {
                        int trap = ((Object[]) null).length;
                    }
                    return defaultValue;
                }
                int counter = state + 7;
                sequence = counter % 128;
                return defaultValue;
            } catch (Exception e2) {
                decodeString(61, (char) 9344, 206).intern();
                return defaultValue;
            }
        } catch (Throwable th) {
            // Lets checked throwables from the reflective calls escape a method that declares
            // none.
            throw sneakyThrow(th);
        }
    }

    static {
        // Must run first, because every later initializer here calls decodeString, which reads
        // decodeTable.
        initDecodeTable();
        logger = new Logger();
        versionPattern = Pattern.compile(decodeString(8, (char) 0, 726).intern());
        int[] iArr = new int[2];
        // Hashes of fully qualified class names are stored, so a match depends only on the name
        // string and not on which class loader loaded the class.
        iArr[0] = SerializeException.class.getName().hashCode();
        iArr[1] = InvalidClassException.class.getName().hashCode();
        int[] iArr2 = new int[3];
        iArr2[0] = SerializeException.class.getName().hashCode();
        iArr2[1] = ClassNotFoundException.class.getName().hashCode();
        // The second chain is a SerializeException caused by a ClassNotFoundException, which is
        // itself caused by another ClassNotFoundException.
        iArr2[2] = ClassNotFoundException.class.getName().hashCode();
        knownFailureChains = new int[][]{iArr, iArr2};
        int counter = sequence + 35;
        state = counter % 128;
        if (counter % 2 == 0) {
            int trap = 3 / 0;
        }
    }

    /**
     * Runs the checks in a fixed order and persists the final secure flag last, so a throw partway
     * through leaves the previously stored value untouched.
     */
    static void reportStatus(Context context, String serverToken) {
        try {
            int counter = sequence + 53;
            state = counter % 128;
            Context applicationContext = context.getApplicationContext();
            // With sequence even, as the class comment requires, counter is odd here; for example,
            // sequence 0 gives counter 53 and secure starts as true.
            boolean secure = counter % 2 != 0;
            Object app;
            try {
                app = Class.forName(decodeString(23, (char) 41663, 6).intern()).getMethod(decodeString(14, (char) 49443, 192).intern(), null).invoke(applicationContext, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The package name obtained above and both version strings fill a decoded format
            // template for one log line.
            String runtimeVersion = GeneratedProtocolConstants.getProtocolVersion();
            String sdkVersion = GeneratedProtocolConstants.getSdkVersion();
            logger.user(String.format(decodeString(16, (char) 0, 289).intern(), app, runtimeVersion, sdkVersion), new String[0]);

            // A found marker only adds a log line and does not change secure.
            if (hasSignatureMarker(context)) {
                logger.user(decodeString(35, (char) 28614, 305).intern(), new String[0]);
            }

            // A null token, or one that does not fully match versionPattern, clears secure.
            if (serverToken == null ? true : !versionPattern.matcher(serverToken).matches()) {
                secure = false;
                logger.user(decodeString(45, (char) 11251, 340).intern(), new String[0]);
            }

            boolean isTestSuiteRunning = EnvironmentGuard.isLegacyBlocked(context);
            if (!isTestSuiteRunning) {
                decodeString(69, (char) 46010, 385).intern();
            }

            boolean isTestSuiteRunning2 = EnvironmentGuard.isTampered(context);
            if (!isTestSuiteRunning2) {
                counter = sequence + 19;
                state = counter % 128;
                if (counter % 2 == 0) {
                    decodeString(112, (char) 0, 4494).intern();
                } else {
                    decodeString(82, (char) 0, 454).intern();
                }
            }

            // A false answer from isHooked clears secure and logs why.
            if (!EnvironmentGuard.isHooked(context)) {
                secure = false;
                logger.user(decodeString(68, (char) 51074, 536).intern(), new String[0]);
            }

            if (secure) {
                logger.user(decodeString(9, (char) 36952, 648).intern(), new String[0]);
            } else {
                counter = state + 87;
                sequence = counter % 128;
                if (counter % 2 == 0) {
                    logger.user(decodeString(44, (char) 26581, 604).intern(), new String[0]);
                } else {
                    logger.user(decodeString(120, (char) 26581, 20006).intern(), new String[0]);
                }
            }

            // Stores the flag under a decoded preference key, so later readers see the outcome of
            // this run.
            AppIdentity.getPreferences(context).applyValue(decodeString(4, (char) 6306, 657).intern(), secure);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Throws IllegalArgumentException for an empty array, and a null array fails at the length
     * read. Otherwise it scans linearly: {3, 9, -2} keeps 3, then 9, and returns 9; a
     * single-element array returns that element.
     */
    static int maxValue(int[] numbers) throws IllegalArgumentException {
        int counter = sequence + 53;
        state = counter % 128;
        if (counter % 2 == 0) {
            int length = numbers.length;
            int trap = 7 / 0;
            if (length == 0) {
                throw new IllegalArgumentException();
            }
        } else if (numbers.length == 0) {
            throw new IllegalArgumentException();
        }
        int max = numbers[0];
        for (int i = 1; i < numbers.length; i++) {
            counter = state + 55;
            sequence = counter % 128;
            max = Math.max(max, numbers[i]);
        }
        return max;
    }

    /**
     * A thread without a Looper gets null from myLooper(), which differs from the main looper, so
     * it counts as not main.
     */
    static boolean isMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            int counter = state + 97;
            sequence = counter % 128;
            if (counter % 2 != 0) {
                int trap = 89 / 0;
            }
            return false;
        }
        int counter = state + 119;
        sequence = counter % 128;
        return true;
    }

    /**
     * Walks from e through each getCause(), recording the hash of each class name in order. It
     * then compares that list element by element with every known chain of the same length. For
     * example, a SerializeException wrapping an InvalidClassException gives two hashes that match
     * the first chain, but a third link makes the length 3 and it no longer matches. e must be
     * non-null.
     */
    static boolean isKnownFailure(Exception e) {
        Throwable current = e;
        List<Integer> opChain = new ArrayList<>();
        while (true) {
            String className = current.getClass().getName();
            int hashCode;
            if (className != null) {
                int counter = sequence + 37;
                state = counter % 128;
                hashCode = className.hashCode();
                if (counter % 2 == 0) {
                    int trap = 18 / 0;
                }
            } else {
                hashCode = 0;
            }
            opChain.add(hashCode);
            current = current.getCause();
            if (current == null) {
                boolean isSignalFailure = false;
                // The loop does not stop on a match, so the result comes from the last chain of
                // equal length; the two built-in chains have lengths 2 and 3, so at most one is
                // ever compared.
                for (int[] chain : knownFailureChains) {
                    int counter = state + 105;
                    sequence = counter % 128;
                    if (chain.length == opChain.size()) {
                        counter = sequence + 1;
                        state = counter % 128;
                        boolean errorFound = true;
                        int i = 0;
                        while (true) {
                            if (i >= chain.length) {
                                break;
                            } else if (chain[i] != opChain.get(i).intValue()) {
                                errorFound = false;
                                break;
                            } else {
                                i++;
                            }
                        }
                        isSignalFailure = errorFound;
                    }
                }
                return isSignalFailure;
            }
        }
    }

    /**
     * Returns true when any meta-data key starting with a decoded prefix holds an int equal to
     * Utility.getUniquePhoneIdentity(). Otherwise it falls back to isFlavorInstalled.
     * Bundle.getInt reads a key holding a non-int value as 0.
     */
    static boolean hasSignatureMarker(Context context) {
        boolean foundSignature = false;
        Bundle metaData = Utility.getApplicationMetaData(context);
        if (metaData != null) {
            Set<String> keys = metaData.keySet();
            if (keys != null) {
                int active = Utility.getUniquePhoneIdentity();
                decodeString(39, (char) 48759, 93).intern();
                String.valueOf(active);
                int counter = state + 29;
                sequence = counter % 128;
                for (String key : keys) {
                    counter = sequence + 77;
                    state = counter % 128;
                    if (key.startsWith(decodeString(14, (char) 0, 132).intern()) && metaData.getInt(key) == active) {
                        decodeString(46, (char) 38304, 146).intern();
                        foundSignature = true;
                        break;
                    }
                    counter = state + 85;
                    sequence = counter % 128;
                }
            }
        }
        // isFlavorInstalled runs only when no key matched, because of short-circuit evaluation.
        if (!foundSignature && !isFlavorInstalled(context)) {
            return false;
        }
        int counter = sequence + 15;
        state = counter % 128;
        return true;
    }

    /**
     * When the key is absent, the decoded default takes the same pattern check, so a default that
     * fails the pattern is also reported. The default is returned whenever validation fails.
     */
    static String getValidatedMetaData(Context context) {
        String rawValue = getMetaDataString(context, decodeString(7, (char) 0, 267).intern(), decodeString(2, (char) 59329, 274).intern());
        boolean validPattern = false;
        if (rawValue != null) {
            int counter = sequence + 107;
            state = counter % 128;
            validPattern = versionPattern.matcher(rawValue).matches();
        }

        if (validPattern) {
            int counter = sequence + 17;
            state = counter % 128;
            if (counter % 2 == 0) {
                int trap = 8 / 0;
            }
            return rawValue;
        }

        // Reports an UnknownError through CaughtExceptionManager instead of throwing, so callers
        // always receive a string.
        CaughtExceptionManager.handleException(new UnknownError(decodeString(13, (char) 18973, 276).intern()));
        return decodeString(2, (char) 59329, 274).intern();
    }

    /**
     * Gets a system service through reflection by a decoded name and casts it to ActivityManager.
     * Each running service's component yields a value from a decoded no-arg method, which is
     * compared with targetService.getName(). The first equal value returns true, and any throwable
     * is reported before the method returns false.
     */
    static boolean isServiceRunning(Context context, Class<?> targetService) {
        try {
            String serviceName = decodeString(8, (char) 51566, 661).intern();
            Object manager;
            try {
                manager = Class.forName(decodeString(23, (char) 41663, 6).intern()).getMethod(decodeString(16, (char) 12206, 669).intern(), String.class).invoke(context, serviceName);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Integer.MAX_VALUE puts no cap on how many entries are requested.
            for (ActivityManager.RunningServiceInfo service : ((ActivityManager) manager).getRunningServices(Integer.MAX_VALUE)) {
                int counter = sequence + 53;
                state = counter % 128;
                String targetClassName = targetService.getName();
                ComponentName serviceComponent = service.service;
                counter = state + 99;
                sequence = counter % 128;
                Object clsName;
                try {
                    if (counter % 2 == 0) {
                        clsName = Class.forName(decodeString(29, (char) 65089, 685).intern()).getMethod(decodeString(12, (char) 14769, 714).intern(), null).invoke(serviceComponent, null);
                    } else {
                        clsName = Class.forName(decodeString(15, (char) 65089, 16507).intern()).getMethod(decodeString(54, (char) 14769, 25275).intern(), null).invoke(serviceComponent, null);
                    }
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // equals(Object) is false when the reflective result is not a String, so a type
                // mismatch counts as not running.
                if (targetClassName.equals(clsName)) {
                    return true;
                }
            }
        } catch (Throwable th) {
            ExceptionManager.handleCaughtException(th, SDKSection.DC.getValue());
        }
        return false;
    }

    // Decodes a string from the encoded character table.
    private static String decodeString(int length, char firstXor, int base) {
        // The counter parity checked inside the loop comes from this starting value of state.
        int current = state;
        sequence = (current + 95) % 128;
        char[] result = new char[length];
        sequence = (current + 15) % 128;
        int i = 0;
        while (i < length) {
            // sequence does not change inside the loop, so every iteration takes the same branch;
            // with the parity rules held, counter is odd.
            int counter = sequence + 3;
            state = counter % 128;
            if (counter % 2 == 0) {
                result[i] = (char) (decodeTable[base - i] % (i / decodeKey) + firstXor);
                i += 25;
                continue;
            }
            // The long product i*decodeKey is XORed with the table entry and firstXor, and the
            // cast keeps the low 16 bits. base is the offset into the table, so length 6 at base 6
            // reads entries 6 through 11.
            result[i] = (char) (decodeTable[base + i] ^ i * decodeKey ^ firstXor);
            i++;
        }
        return new String(result);
    }

    /**
     * Filled once by initDecodeTable and only read afterward; every decoded string indexes into
     * it.
     */
    private static char[] decodeTable;
    /**
     * Multiplied by the character index in decodeString's XOR mix.
     */
    private static long decodeKey;

    /**
     * Turns Latin-1 bytes into chars two at a time with the high byte first, since a wrapped
     * ByteBuffer defaults to big-endian, and copies 734 of them. Any failure is rethrown
     * unchecked, and inside the static block it surfaces as ExceptionInInitializerError.
     */
    static void initDecodeTable() {
        try {
            decodeKey = -5082698778030833701L;
            char[] temp = new char[734];
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(temp, 0, 734);
            decodeTable = temp;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original throwable is thrown unchanged;
        // the return type lets callers write "throw sneakyThrow(th)" so the compiler treats that
        // path as ended.
        throw (T) thrown;
    }

    /**
     * Returns Object's hashCode for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
