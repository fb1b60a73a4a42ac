/*
 * Wraps a private monitor so that one thread can block in doWait until another calls doNotify.
 * Both sides synchronize on the same lock, which Object.wait and notify require. An interrupted
 * wait is handed to CaughtExceptionManager and swallowed, so doWait returns normally whether it
 * was notified, timed out or interrupted. Loading the class sets the key and creates a Logger.
 */
package com.lanmelix.core.async;

import com.lanmelix.core.Exceptions.CaughtExceptionManager;
import com.lanmelix.core.log.Logger;

public class SynchronizeSemaphore implements ISynchronized {

    private static long keyLong;

    // State of the generated branch guards.
    private static int sequenceCounter = 1;

    private static int scratchState;

    private final Object lock = new Object();

    static {
        initKey();
        new Logger();
        // With sequenceCounter at 1 this stores 36, and because 36 is even the guard below does
        // not throw when the class loads.
        scratchState = (sequenceCounter + 35) % 128;

        if ((sequenceCounter + 35) % 2 != 0) {
            try {
                int x = 74 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    @Override
    public void doNotify() {
        synchronized (lock) {
            // notify wakes at most one waiting thread, chosen by the JVM; when no thread is
            // waiting the call has no effect and is not remembered for a later doWait.
            lock.notify();
        }
    }

    @Override
    public void doWait(long timeout) {
        synchronized (lock) {
            try {
                // The timeout is in milliseconds, and 0 waits until notified. A negative value
                // makes Object.wait throw IllegalArgumentException, which this method does not
                // catch.
                lock.wait(timeout);
            } catch (InterruptedException e) {
                CaughtExceptionManager.handleException(e);

                decodeString("").intern();

                e.getMessage();
            }
        }
    }

    @Override
    public void doWait() {
        synchronized (lock) {
            try {
                lock.wait();
            } catch (InterruptedException e) {
                CaughtExceptionManager.handleException(e);

                decodeString("").intern();

                e.getMessage();
            }
        }
    }

    // Restores an encoded string by combining each character with its position and the key.
    private static String decodeString(String input) {
        char[] chars = null;
        sequenceCounter = (scratchState + 63) % 128;

        if ((scratchState + 63) % 2 == 0) {
            try {
                int x = 11 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        if (input != null) {
            scratchState = (sequenceCounter + 21) % 128;
            chars = input.toCharArray();
            if ((sequenceCounter + 21) % 2 != 0) {
                ((SynchronizeSemaphore) null).superHashCode();
            }
            scratchState = (sequenceCounter + 7) % 128;
        }

        char first = chars[0];
        char[] result = new char[chars.length - 1];
        int iterator = 1;
        while (iterator < chars.length) {
            sequenceCounter = (scratchState + 51) % 128;

            if ((scratchState + 51) % 2 == 0) {
                result[iterator >> 1] = (char) ((chars[iterator] & (iterator % first)) * keyLong);
                iterator += 116;
            } else {
                // Output char i-1 is input char i XORed with i times the first char and with
                // keyLong, keeping the low 16 bits. The first char only seeds the mix, so the
                // result is one char shorter than the input.
                result[iterator - 1] = (char) (chars[iterator] ^ ((iterator) * first) ^ keyLong);
                iterator += 1;
            }
        }
        return new String(result);
    }

    static void initKey() {
        keyLong = -4683374155036766957L;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
