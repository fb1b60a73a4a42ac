/*
 * Reports a caught throwable to telemetry and then hands it to CaughtExceptionManager.
 * handleException and the two-argument handleCaughtException both lead to the three-argument
 * handleCaughtException, which builds a cause-chain type string, finds the calling class from the
 * stack and saves an event through TelemetryUtils. Every method reads and writes the two static
 * counters, and the public entry points are synchronized on the class.
 */
package com.lanmelix.core.Exceptions;

import com.cipher.util.CipherUtil;
import com.lanmelix.core.util.TelemetryUtils;

public class ExceptionManager {
  /**
   * Set only by initKeys; decryptString reads it, so the static block must run initKeys before any
   * decoding.
   */
  private static long cipherKey;
  // Two counters stepped by every call; their parity selects the paths taken below.
  private static int mirrorCounter = 1;
  private static int rollingCounter;

  static
  {
    initKeys();
    int next = mirrorCounter + 5;
    rollingCounter = next % 128;
    int parity = next % 2;
  }

  /**
   * Decodes the chars with CipherUtil, then unmixes every char from index 4 on and returns only
   * that tail, dropping the four-char seed.
   */
  private static String decryptString(String encoded)
  {
    char[] chars = encoded != null ? encoded.toCharArray() : null;
    char[] decoded = CipherUtil.decode(cipherKey, chars);
    int next = rollingCounter + 35;
    mirrorCounter = next % 128;
    int parity = next % 2;
    int j = 4;
    // The first four chars are the seed mixed into the rest.
    while (j < decoded.length)
    {
      // Seed chars 0 to 3 are never rewritten, so each step uses the original seed; for example, j
      // = 5 uses decoded[1] and 1 * cipherKey.
      decoded[j] = ((char)(int)(decoded[j] ^ decoded[(j % 4)] ^ (j - 4) * cipherKey));
      j++;
      next = rollingCounter + 39;
      mirrorCounter = next % 128;
      parity = next % 2;
    }
    return new String(decoded, 4, decoded.length - 4);
  }

  /**
   * Returns null for a null throwable; otherwise it starts with the outer simple class name and
   * wraps it once for each cause, innermost last.
   */
  public static String buildExceptionType(Throwable exception) {
    int next = rollingCounter + 107;
    mirrorCounter = next % 128;
    String str;
    if (next % 2 == 0)
    {
      int length = ((Object[]) null).length;
    }
    if (exception == null)
    {
      str = null;
    }
    else
    {
      str = exception.getClass().getSimpleName();
      for (Throwable t = exception.getCause(); t != null; t = t.getCause())
      {
        // Each step formats the cause name together with the text built so far, so with a
        // RuntimeException caused by an IOException this runs once, with "IOException" and
        // "RuntimeException" as its arguments.
        str = String.format(decryptString("").intern(),new Object[] { t.getClass().getSimpleName(), str });
      }
    }
    decryptString("").intern();
    decryptString("").intern();
    if (str != null) {
      next = mirrorCounter + 99;
      rollingCounter = next % 128;
      if (next % 2 != 0) {
        ((ExceptionManager) null).superHashCode();
      }
    }
    return str;
  }

  /**
   * Falls back to the decoded default string when the stack cannot be read or no frame follows the
   * manager frames.
   */
  private static synchronized String findCallerClassName()
  {
    int next = rollingCounter + 75;
    mirrorCounter = next % 128;
    String str = decryptString("").intern();
    StackTraceElement[] stackTrace;
    try
    {
      stackTrace = Thread.currentThread().getStackTrace();
    }
    catch (Throwable e)
    {
      decryptString("").intern();
      e.getMessage();
      return str;
    }
    boolean passedManager = next % 2 == 0;
    try
    {
      for (int j = 0; j < stackTrace.length; j++)
      {
        next = rollingCounter + 21;
        mirrorCounter = next % 128;
        int parity = next % 2;
        StackTraceElement element = stackTrace[j];
        // A substring match, so frames of any class whose name contains ExceptionManager, such as
        // CaughtExceptionManager, are skipped too.
        if (element.getClassName().contains(ExceptionManager.class.getSimpleName()))
        {
          next = mirrorCounter + 61;
          rollingCounter = next % 128;
          parity = next % 2;
          passedManager = true;
        }
        else if (passedManager)
        {
          str = element.getClassName();
          String[] parts = str.split(decryptString("").intern());
          // Keeps only the text after the last separator match, which is the short class name.
          return parts[parts.length - 1];
        }
      }
      return str;
    }
    catch (Throwable e)
    {
      decryptString("").intern();
      e.getMessage();
      return str;
    }
  }

  /**
   * Same as the three-argument form with no extra text.
   */
  public static synchronized void handleCaughtException(Throwable exception, int code)
  {
    int next = rollingCounter + 41;
    mirrorCounter = next % 128;
    int parity = next % 2;
    handleCaughtException(exception, code, null);
    next = rollingCounter + 89;
    mirrorCounter = next % 128;
    if (next % 2 == 0)
    {
      ((ExceptionManager) null).superHashCode();
    }
  }

  /**
   * Reports with the code -1.
   */
  public static synchronized void handleException(Throwable exception)
  {
    int next = rollingCounter + 113;
    mirrorCounter = next % 128;
    if (next % 2 == 0)
    {
      handleCaughtException(exception, -1);
      int trap = 56 / 0;
    }
    else
    {
      handleCaughtException(exception, -1);
    }
    next = rollingCounter + 53;
    mirrorCounter = next % 128;
    if (next % 2 != 0)
    {
      return;
    }
    ((ExceptionManager) null).superHashCode();
  }

  public static synchronized void handleCaughtException(Throwable exception, int code, String extra)
  {
    int next = rollingCounter + 71;
    mirrorCounter = next % 128;
    boolean even = next % 2 == 0;
    try
    {
      String str = buildExceptionType(exception);
      if (even)
      {
        int trap = 15 / 0;
      }
      // A null extra selects the telemetry overload without the extra argument.
      if (extra == null)
      {
        TelemetryUtils.saveExceptionInfoEvent(code, findCallerClassName(), str);
      }
      else
      {
        TelemetryUtils.saveExceptionInfoEvent(code, findCallerClassName(), str, extra);
        next = rollingCounter + 121;
        mirrorCounter = next % 128;
        int parity = next % 2;
      }
    }
    catch (Throwable e)
    {
      decryptString("").intern();
      e.getMessage();
    }
    CaughtExceptionManager.handleException(exception);
    decryptString("").intern();
    exception.getMessage();
  }

  static void initKeys(){cipherKey=8029606270765868211L;}

  private int superHashCode() {
    return super.hashCode();
  }
}
