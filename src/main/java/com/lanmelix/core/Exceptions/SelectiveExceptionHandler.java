package com.lanmelix.core.Exceptions;

import com.cipher.block.IntBlockMixer;
import com.lanmelix.core.log.Logger;

import java.util.Set;

/**
 * An {@link java.lang.Thread.UncaughtExceptionHandler} implementation that is
 * capable of filtering exception origins by their stack trace.
 *
 * <p> This class will only perform a {@link SelectiveExceptionHandler.Listener Listener}
 * callback if a frame of the exception's stack trace contains one of the configured patterns.
 * Otherwise, the previously configured default handler will be invoked.
 */
public class SelectiveExceptionHandler implements Thread.UncaughtExceptionHandler {

    /**
     * An interface used to intercept uncaught exceptions.
     */
    public interface Listener {
        /**
         * Intercepts an exception whose stack trace matched one of the filter patterns.
         *
         * @param thread    The throwing thread.
         * @param throwable The source exception.
         */
        void traceUncaughtException(Thread thread, Throwable throwable);
    }

    private Thread.UncaughtExceptionHandler previousHandler;

    private Listener listener;

    private Set<String> filterPatterns;

    private static int lastFlowState;

    private static int flowState = 1;

    public SelectiveExceptionHandler(Listener listener, Set<String> filterPatterns) {
        this.filterPatterns = filterPatterns;
        this.listener = listener;
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    static {
        initCipherKey();

        new Logger();

        final int next = flowState + 89;
        lastFlowState = next % 128;

        if (next % 2 != 0) {
            // Fails deliberately in this state
            int length = ((Object[]) null).length;
        }
    }

    private static String decodeString(final int[] data, final int length) {
        final int len = data.length;
        final char[] buffer = new char[4];
        final char[] values = new char[len << 1];
        final int[] dupKey = cipherKey.clone();

        lastFlowState = (flowState + 119) % 128;

        for (int j = 0; j < data.length; j += 2) {
            lastFlowState = (flowState + 125) % 128;

            buffer[0] = (char) (data[j] >> 16);
            buffer[1] = (char) data[j];
            buffer[2] = (char) (data[j + 1] >> 16);
            buffer[3] = (char) data[j + 1];

            IntBlockMixer.mixBlock(buffer, dupKey, false);

            values[j << 1] = buffer[0];
            values[(j << 1) + 1] = buffer[1];
            values[(j << 1) + 2] = buffer[2];
            values[(j << 1) + 3] = buffer[3];
        }

        return new String(values, 0, length);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        if (this.filterPatterns != null && this.listener != null) {
            boolean filterAccept = false;

            try {
                for (StackTraceElement stackTrace : e.getStackTrace()) {
                    lastFlowState = (flowState + 101) % 128;

                    String trace = stackTrace.toString();

                    for (String s : this.filterPatterns) {
                        flowState = (lastFlowState + 101) % 128;

                        if (trace != null && trace.contains(s)) {
                            flowState = (lastFlowState + 55) % 128;

                            filterAccept = true;

                            break;
                        }
                    }

                    if (filterAccept) {
                        break;
                    }
                }
            } catch (Throwable thrown) {
                decodeString(new int[]{}, 69).intern();
            }

            if (filterAccept) {
                lastFlowState = (flowState + 119) % 128;

                listener.traceUncaughtException(thread, e);

                return;
            }

            if (this.previousHandler != null) {
                this.previousHandler.uncaughtException(thread, e);

                flowState = (lastFlowState + 41) % 128;
            }

            return;
        }

        if (this.previousHandler != null) {
            this.previousHandler.uncaughtException(thread, e);

            return;
        }

        decodeString(new int[]{}, 40).intern();
    }

    private static int[] cipherKey;

    private static void initCipherKey() {
        cipherKey = new int[]{};
    }
}
