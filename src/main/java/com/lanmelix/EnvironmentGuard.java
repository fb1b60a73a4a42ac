/*
 * Four static checks take an Android context, get class and method names at runtime from decode,
 * call those methods by reflection, and compare an integer result of a two-String call with 0.
 * decode needs key, which the static initializer sets before any check can run. Every method also
 * updates the shared counters xi and initializeSegmentB. Exceptions raised inside a reflected call
 * are unwrapped to their cause. Some paths turn a RuntimeException into a false result, and
 * anything else leaves through sneakyThrow unchecked.
 */
package com.lanmelix;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.lanmelix.core.log.Logger;
import com.lanmelix.core.util.IContext;

final class EnvironmentGuard {

    // Offset subtracted from every decoded character.
    private static int key;
    // Control-flow counters, updated throughout the class.
    private static int xi;

    /**
     * Set to 1 during class setup. Each update reads one of the two counters, adds a positive
     * constant and stores the result modulo 128 in the other, so both stay within 0..127.
     */
    private static int initializeSegmentB;

    /**
     * Must run before the first decode call, because every decoded character is shifted by key;
     * the static initializer guarantees this order.
     */
    private static void initKey() {
        key = 101;
    }

    static {
        initializeSegmentB = 1;
        initKey();
        new Logger();
        int v;
        // xi is still 0 when the class loads, so v is 121 and initializeSegmentB becomes 121.
        v = xi + 121;
        initializeSegmentB = v % 128;
        int r;
        r = v % 2;
    }

    /**
     * Invokes a no-arg method on ctx and returns false if it yields null. Otherwise it calls that
     * method again to get a receiver and takes a decoded string and the result of a second no-arg
     * method. It then calls a two-String method on the receiver and returns whether that call
     * returns 0. A RuntimeException in any step after the null test gives false.
     */
    static boolean isHooked(Context ctx) {
        try {
            int v;
            v = xi + 93;
            initializeSegmentB = v % 128;
            int r;
            r = v % 2;
            boolean missing;
            try {
                missing = Class.forName(decode(21, 23, "", 202, false).intern()).getMethod(decode(2, 17, "", 201, true).intern(), (Class[]) null).invoke(ctx, (Object[]) null) == null;
            } catch (Throwable ite) {
                // Method.invoke wraps a failure of the target in InvocationTargetException, so the
                // cause is rethrown to surface the target's own exception. A throwable without a
                // cause, such as a lookup failure, is rethrown as it is.
                Throwable c = ite.getCause();
                if (c != null) {
                    throw c;
                }
                throw ite;
            }
            if (missing) {
                v = initializeSegmentB + 23;
                xi = v % 128;
                r = v % 2;
                return false;
            }
            v = initializeSegmentB + 81;
            xi = v % 128;
            r = v % 2;
            Object o;
            try {
                o = Class.forName(decode(21, 23, "", 202, false).intern()).getMethod(decode(2, 17, "", 201, true).intern(), (Class[]) null).invoke(ctx, (Object[]) null);
            } catch (Throwable ite) {
                try {
                    Throwable c = ite.getCause();
                    if (c != null) {
                        throw c;
                    }
                    throw ite;
                } catch (RuntimeException e) {
                    // The decoded value is discarded; only the decode call itself runs before
                    // returning false.
                    decode(36, 52, "", 197, false).intern();
                    return false;
                }
            }
            String s;
            try {
                s = decode(21, 27, "", 195, true).intern();
            } catch (RuntimeException e) {
                decode(36, 52, "", 197, false).intern();
                return false;
            }
            v = xi + 45;
            initializeSegmentB = v % 128;
            r = v % 2;
            Object o2;
            try {
                o2 = Class.forName(decode(21, 23, "", 202, false).intern()).getMethod(decode(8, 14, "", 200, false).intern(), (Class[]) null).invoke(ctx, (Object[]) null);
            } catch (Throwable ite) {
                try {
                    Throwable c = ite.getCause();
                    if (c != null) {
                        throw c;
                    }
                    throw ite;
                } catch (RuntimeException e) {
                    decode(36, 52, "", 197, false).intern();
                    return false;
                }
            }
            v = initializeSegmentB + 85;
            xi = v % 128;
            r = v % 2;
            boolean granted;
            try {
                granted = ((Integer) Class.forName(decode(33, 33, "", 199, false).intern()).getMethod(decode(3, 15, "", 206, false).intern(), String.class, String.class).invoke(o, new Object[]{s, o2})).intValue() == 0;
            } catch (Throwable ite) {
                try {
                    Throwable c = ite.getCause();
                    if (c != null) {
                        throw c;
                    }
                    throw ite;
                } catch (RuntimeException e) {
                    decode(36, 52, "", 197, false).intern();
                    return false;
                }
            }
            return granted;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Uses the package manager from ctx directly as the receiver, with a decoded string and the
     * context's package name. It returns true when the reflected call yields 0. Nothing is caught
     * locally, so every failure propagates unchecked.
     */
    static boolean checkPackageValid(IContext ctx) {
        try {
            int v;
            v = xi + 15;
            initializeSegmentB = v % 128;
            int r;
            r = v % 2;
            PackageManager packageManager = ctx.getPackageManager();
            String s = decode(49, 53, "", 192, false).intern();
            String packageName = ctx.getContext().getPackageName();
            boolean granted;
            try {
                granted = ((Integer) Class.forName(decode(33, 33, "", 199, false).intern()).getMethod(decode(3, 15, "", 206, false).intern(), String.class, String.class).invoke(packageManager, new Object[]{s, packageName})).intValue() == 0;
            } catch (Throwable ite) {
                Throwable c = ite.getCause();
                if (c != null) {
                    throw c;
                }
                throw ite;
            }
            if (granted) {
                v = xi + 95;
                initializeSegmentB = v % 128;
                r = v % 2;
                return true;
            }
            // This is the non-zero result path, which ends in false.
            v = initializeSegmentB + 101;
            xi = v % 128;
            if (v % 2 == 0) {
                return false;
            }
            ((EnvironmentGuard) null).superHashCode();
            return false;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Works like isHooked but with a different decoded string, and it additionally requires
     * Build.VERSION.SDK_INT below 21.
     */
    static boolean isLegacyBlocked(Context ctx) {
        try {
            int current = initializeSegmentB;
            int v;
            v = current + 113;
            xi = v % 128;
            int r;
            r = v % 2;
            // Both updates start from the same snapshot of initializeSegmentB, so r is decided by
            // that snapshot alone.
            v = current + 73;
            xi = v % 128;
            r = v % 2;
            serviceFound:
            {
                try {
                    // The parity of r chooses which class/method name pair is tried first. If
                    // initializeSegmentB is 1, v is 74 and r is 0, so the same pair isHooked uses
                    // is tried; if it is 0, v is 73 and r is 1, so the other pair is used.
                    if (r != 0) {
                        if (Class.forName(decode(37, 34, "", 28560, true).intern()).getMethod(decode(2, 85, "", 22233, false).intern(), (Class[]) null).invoke(ctx, (Object[]) null) != null) {
                            // A non-null result jumps past the false return below and continues
                            // with the check.
                            break serviceFound;
                        }
                    } else if (Class.forName(decode(21, 23, "", 202, false).intern()).getMethod(decode(2, 17, "", 201, true).intern(), (Class[]) null).invoke(ctx, (Object[]) null) != null) {
                        break serviceFound;
                    }
                } catch (Throwable ite) {
                    Throwable c = ite.getCause();
                    if (c != null) {
                        throw c;
                    }
                    throw ite;
                }
                // This is reached when the first lookup returned null, which ends in false.
                v = initializeSegmentB + 103;
                xi = v % 128;
                if (v % 2 == 0) {
                    return false;
                }
                int length = ((Object[]) null).length;
                return false;
            }
            Object o;
            try {
                o = Class.forName(decode(21, 23, "", 202, false).intern()).getMethod(decode(2, 17, "", 201, true).intern(), (Class[]) null).invoke(ctx, (Object[]) null);
            } catch (Throwable ite) {
                try {
                    Throwable c = ite.getCause();
                    if (c != null) {
                        throw c;
                    }
                    throw ite;
                } catch (RuntimeException e) {
                    decode(36, 52, "", 197, false).intern();
                    return false;
                }
            }
            String s;
            Object o2;
            try {
                // The decoded string and the second reflected value share one RuntimeException
                // handler, so a failure in either gives false.
                s = decode(25, 28, "", 195, true).intern();
                try {
                    o2 = Class.forName(decode(21, 23, "", 202, false).intern()).getMethod(decode(8, 14, "", 200, false).intern(), (Class[]) null).invoke(ctx, (Object[]) null);
                } catch (Throwable ite) {
                    Throwable c = ite.getCause();
                    if (c != null) {
                        throw c;
                    }
                    throw ite;
                }
            } catch (RuntimeException e) {
                decode(36, 52, "", 197, false).intern();
                return false;
            }
            v = xi + 77;
            initializeSegmentB = v % 128;
            r = v % 2;
            int intValue;
            try {
                intValue = ((Integer) Class.forName(decode(33, 33, "", 199, false).intern()).getMethod(decode(3, 15, "", 206, false).intern(), String.class, String.class).invoke(o, new Object[]{s, o2})).intValue();
            } catch (Throwable ite) {
                try {
                    Throwable c = ite.getCause();
                    if (c != null) {
                        throw c;
                    }
                    throw ite;
                } catch (RuntimeException e) {
                    decode(36, 52, "", 197, false).intern();
                    return false;
                }
            }
            // Both conditions must hold. A result of 0 on API level 19 gives true, while the same
            // result on API level 21 or later gives false.
            return intValue == 0 && Build.VERSION.SDK_INT < 21;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Shifts each character by (offset - key), rotates the result left by
    // rotation places and, if requested, reverses it.
    private static String decode(int rotation, int length, String source, int offset, boolean reverse) {
        // source must hold at least length characters. A null source leaves chars null, so any
        // positive length fails on the first character read.
        Object chars = source;
        int j = 0;
        if (source != null) {
            int v = xi + 19;
            initializeSegmentB = v % 128;
            if (v % 2 == 0) {
                chars = source.toCharArray();
                int nullLength = ((Object[]) null).length;
            } else {
                chars = source.toCharArray();
            }
        }
        char[] cArr = (char[]) chars;
        char[] cArr2 = new char[length];
        int i4 = 0;
        while (i4 < length) {
            // Adding offset and subtracting key shifts each character by offset − key, and the
            // char cast wraps the result modulo 65536. With key 101 and offset 202, each character
            // moves up by 101.
            cArr2[i4] = (char) (cArr[i4] + offset);
            cArr2[i4] -= key;
            i4++;
            int v = xi + 97;
            initializeSegmentB = v % 128;
            int r = v % 2;
        }
        // rotation must lie between 0 and length, or arraycopy throws. Example: length 5, rotation
        // 2, so rest is 3 and "abcde" becomes "cdeab".
        if (rotation > 0) {
            int v = initializeSegmentB + 47;
            xi = v % 128;
            int r = v % 2;
            char[] cArr3 = new char[length];
            System.arraycopy(cArr2, 0, cArr3, 0, length);
            int rest = length - rotation;
            System.arraycopy(cArr3, 0, cArr2, rest, rotation);
            System.arraycopy(cArr3, rotation, cArr2, 0, rest);
        }
        // Runs after the rotation. Continuing the example, "cdeab" reverses to "baedc".
        if (reverse) {
            int v = initializeSegmentB + 97;
            xi = v % 128;
            int r = v % 2;
            char[] cArr3 = new char[length];
            // j was set to 0 at the top of the method and is used only by this loop.
            for (; j < length; j++) {
                int w = initializeSegmentB + 27;
                xi = w % 128;
                int q = w % 2;
                cArr3[j] = cArr2[length - j - 1];
            }
            cArr2 = cArr3;
        }
        return new String(cArr2);
    }

    /**
     * Fetches its receiver and its second argument through two reflected no-arg calls on context
     * and uses the same decoded string as checkPackageValid. It returns true when the two-String
     * call yields 0. No exception is turned into false here; all failures propagate unchecked.
     */
    static boolean isTampered(Context context) {
        try {
            Object systemService;
            try {
                systemService = Class.forName(decode(21, 23, "", 202, false).intern()).getMethod(decode(2, 17, "", 201, true).intern(), (Class[]) null).invoke(context, (Object[]) null);
            } catch (Throwable ite) {
                Throwable cause = ite.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ite;
            }
            String intern = decode(49, 53, "", 192, false).intern();
            Object invoke;
            try {
                invoke = Class.forName(decode(21, 23, "", 202, false).intern()).getMethod(decode(8, 14, "", 200, false).intern(), (Class[]) null).invoke(context, (Object[]) null);
            } catch (Throwable ite) {
                Throwable cause = ite.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ite;
            }
            int v = xi + 15;
            initializeSegmentB = v % 128;
            int r = v % 2;
            boolean granted;
            try {
                granted = ((Integer) Class.forName(decode(33, 33, "", 199, false).intern()).getMethod(decode(3, 15, "", 206, false).intern(), String.class, String.class).invoke(systemService, new Object[]{intern, invoke})).intValue() == 0;
            } catch (Throwable ite) {
                Throwable cause = ite.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw ite;
            }
            if (granted) {
                v = xi + 79;
                initializeSegmentB = v % 128;
                r = v % 2;
                return true;
            }
            return false;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so the compiler asks for no throws
        // clause. The unchecked cast is erased at run time, so the original throwable propagates
        // unchanged. Callers write throw sneakyThrow(...) so the compiler treats the path as
        // ending.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
