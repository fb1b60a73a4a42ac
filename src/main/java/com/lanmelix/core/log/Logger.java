/*
 * Logger implements ILogger with one level threshold and one enabled flag, both static and so
 * shared by every instance. The static initializer fills the decode tables first, then the default
 * tag, then looks up two methods on a class found by name. error() and user() build a caller
 * prefix, format the message and pass tag and text to those methods by reflection. The other level
 * methods check the same threshold and build the prefix and separator but pass nothing on.
 */
package com.lanmelix.core.log;

import com.lanmelix.core.Exceptions.CaughtExceptionManager;
import com.lanmelix.core.util.Utility;

import java.lang.reflect.Method;
import java.util.Locale;

public class Logger implements ILogger {

    /**
     * Levels rise in severity. A method logs when mCurrentLevel is at or below its own level; with
     * WARN (5) set, w and e pass but d (3) does not.
     */
    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;
    public static final int ASSERT = 7;

    /**
     * Per-instance tag; when null, error() and user() fall back to globalDefaultTag.
     */
    private String mTag = null;

    /**
     * Static, so setLevel on any instance's class changes the threshold for every Logger.
     */
    protected static int mCurrentLevel = VERBOSE;
    protected static boolean mIsEnabled = true;

    /**
     * Set once in the static block; stays null if the lookup throws or no method name matches.
     */
    private static final Method errorLogMethod;
    private static final Method userLogMethod;
    private static String globalDefaultTag;

    /**
     * decodeString reads these two fields, so initDecodeTables must run before any decodeString
     * call, including the ones in the static block.
     */
    private static long decodeKey;
    private static char[] encodedChars;

    static void initDecodeTables() {
        Logger.decodeKey = -1999568550640474038L;
        Logger.encodedChars = new char[]{};
    }

    static {
        initDecodeTables();
        Logger.globalDefaultTag = decodeString((char) 0, 92, 10).intern();
        mCurrentLevel = VERBOSE;
        mIsEnabled = true;
        Method mErrorLogMethod = null;
        Method mUserLogMethod = null;
        // Look up the reflective log targets used by error() and user()
        try {
            final Class<?> logManagerClass = Class.forName(decodeString((char) 55684, 102, 12).intern() + decodeString((char) 11361, 114, 4).intern());
            final Method[] logManagerClassMethods = logManagerClass.getMethods();
            // Scans every public method; if several share a matching name, the last one seen is
            // kept.
            for (final Method logManagerClassMethod : logManagerClassMethods) {
                if (decodeString((char) 0, 118, 1).intern().equals(logManagerClassMethod.getName())) {
                    mErrorLogMethod = logManagerClassMethod;
                    continue;
                }
                if (!decodeString((char) 0, 119, 1).intern().equals(logManagerClassMethod.getName())) {
                    continue;
                }
                mUserLogMethod = logManagerClassMethod;
            }
        }
        catch (Throwable ex) {
            // On failure the class still initializes, and both fields end up null because they are
            // assigned after the catch.
            CaughtExceptionManager.handleException(ex);
            decodeString((char) 59667, 120, 6).intern();
            decodeString((char) 0, 126, 18).intern();
            ex.getMessage();
        }
        userLogMethod = mUserLogMethod;
        errorLogMethod = mErrorLogMethod;
    }

    public Logger() {
        super();
    }

    /**
     * Prefix names the current thread and the class of the stack element at index 4; traces
     * shorter than 5 elements or any exception use a thread-only format.
     */
    private static String buildLogPrefix() {
        final String threadName = Thread.currentThread().getName();
        try {
            final StackTraceElement[] callerStackTrace = Thread.currentThread().getStackTrace();
            if (callerStackTrace.length < 5) {
                CaughtExceptionManager.handleException(new Exception(Utility.getCurrentStacktrace(Thread.currentThread())));
                decodeString((char) 0, 11, 47).intern();
                return String.format(Locale.ENGLISH, decodeString((char) 55620, 58, 15).intern(), threadName);
            }
            final StackTraceElement caller = callerStackTrace[4];
            return String.format(Locale.ENGLISH, decodeString((char) 0, 6, 5).intern(), threadName, caller.getClassName());
        }
        catch (Exception e) {
            CaughtExceptionManager.handleException(e);
            decodeString((char) 0, 73, 19).intern();
            return String.format(Locale.ENGLISH, decodeString((char) 55620, 58, 15).intern(), threadName);
        }
    }

    /**
     * Output char i is encodedChars[offset + i] XOR keyPart XOR (i * decodeKey), cut to its low 16
     * bits. For i = 0 the product is zero, so the first char is just encodedChars[offset] XOR
     * keyPart. Reads indices offset to offset + length - 1.
     */
    private static String decodeString(final char keyPart, final int offset, final int length) {
        final char[] result = new char[length];
        for (int i = 0; i < length; ++i) {
            result[i] = (char)(Logger.encodedChars[offset + i] ^ keyPart ^ i * Logger.decodeKey);
        }
        return new String(result);
    }

    public static void setGlobalDefaultTag(final String tag) {
        Logger.globalDefaultTag = tag;
    }

    /**
     * Values outside 2..7 are ignored without error; setLevel(8) leaves the level unchanged.
     */
    public static void setLevel(final int level) {
        if (VERBOSE <= level && level <= ASSERT) {
            Logger.mCurrentLevel = level;
        }
    }

    @Override
    public int currentLevel() {
        return Logger.mCurrentLevel;
    }

    @Override
    public void d(String msg, Object... args) {
        if (Logger.mIsEnabled && Logger.mCurrentLevel <= DEBUG) {
            buildLogPrefix();
            decodeString((char) 29107, 0, 3).intern();
        }
    }

    @Override
    public void e(String msg, Object... args) {
        if (Logger.mIsEnabled && Logger.mCurrentLevel <= ERROR) {
            buildLogPrefix();
            decodeString((char) 29107, 0, 3).intern();
        }
    }

    @Override
    public void error(String msg, Object... args) {
        // Gating on ASSERT lets this through at every level setLevel can store, so only mIsEnabled
        // stops it.
        if (Logger.mIsEnabled && Logger.mCurrentLevel <= Logger.ASSERT) {
            // Formatting happens before the try, so an IllegalFormatException from a bad pattern
            // or argument mismatch reaches the caller.
            msg = buildLogPrefix() + decodeString((char) 29107, 0, 3).intern() + String.format(Locale.US, msg, args);
            try {
                // A null receiver means the target is invoked as a static method, with tag,
                // message and null as its arguments. If the lookup failed, the null Method throws,
                // and the catch below absorbs it.
                Logger.errorLogMethod.invoke(null, new Object[]{this.mTag != null ? this.mTag : globalDefaultTag, msg, null});
            }
            catch (Throwable e) {
                CaughtExceptionManager.handleException(e);
                e.getMessage();
            }
        }
    }

    @Override
    public void e(Throwable error) {
        if (Logger.mIsEnabled && Logger.mCurrentLevel <= ERROR) {
            buildLogPrefix();
            decodeString((char) 29107, 0, 3).intern();
        }
    }

    @Override
    public void e(Throwable error, String msg, Object... args) {
        if (Logger.mIsEnabled && Logger.mCurrentLevel <= ERROR) {
            buildLogPrefix();
            decodeString((char) 29107, 0, 3).intern();
        }
    }

    @Override
    public String getLogLine() {
        try {
            // Element 4 is read here as in buildLogPrefix. A short trace throws
            // ArrayIndexOutOfBoundsException, which the catch turns into an empty string.
            final StackTraceElement tmpElement = Thread.currentThread().getStackTrace()[4];
            final String file = tmpElement.getFileName();
            final int line = tmpElement.getLineNumber();
            return new StringBuilder().append(decodeString((char) 0, 3, 1).intern()).append(file).append(decodeString((char) 58558, 4, 1).intern()).append(line).append(decodeString((char) 0, 5, 1).intern()).toString();
        }
        catch (Exception e) {
            CaughtExceptionManager.handleException(e);
            e.getMessage();
            return "";
        }
    }

    @Override
    public void i(String msg, Object... args) {
        if (Logger.mIsEnabled && Logger.mCurrentLevel <= INFO) {
            buildLogPrefix();
            decodeString((char) 29107, 0, 3).intern();
        }
    }

    @Override
    public void s(String msg, Object... args) {
        if (Logger.mIsEnabled && Logger.mCurrentLevel <= ASSERT) {
            buildLogPrefix();
            decodeString((char) 29107, 0, 3).intern();
        }
    }

    @Override
    public void setTag(final String tag) {
        this.mTag = tag;
    }

    @Override
    public void user(String msg, Object... args) {
        // Same gate as error(), written as an early return.
        if (!Logger.mIsEnabled || ASSERT < Logger.mCurrentLevel) {
            return;
        }
        msg = buildLogPrefix() + decodeString((char) 29107, 0, 3).intern() + String.format(Locale.US, msg, args);
        try {
            Logger.userLogMethod.invoke(null, new Object[] { (this.mTag != null) ? this.mTag : Logger.globalDefaultTag, msg, null });
        }
        catch (Throwable e) {
            CaughtExceptionManager.handleException(e);
            e.getMessage();
        }
    }

    @Override
    public void v(String msg, Object... args) {
        if (Logger.mIsEnabled && Logger.mCurrentLevel <= VERBOSE) {
            buildLogPrefix();
            decodeString((char) 29107, 0, 3).intern();
        }
    }

    @Override
    public void w(String msg, Object... args) {
        // Passes at VERBOSE through WARN (2 to 5).
        if (!Logger.mIsEnabled || Logger.mCurrentLevel > WARN) {
            return;
        }
        buildLogPrefix();
        decodeString((char) 29107, 0, 3).intern();
    }

    @Override
    public void x(String msg, Object... args) {
        if (!Logger.mIsEnabled || Logger.mCurrentLevel > ASSERT) {
            return;
        }
        buildLogPrefix();
        decodeString((char) 29107, 0, 3).intern();
    }

    /**
     * The tag set here overrides globalDefaultTag for this instance only; setTag can change it
     * later.
     */
    public Logger(final String tag) {
        super();
        this.mTag = tag;
    }

}
