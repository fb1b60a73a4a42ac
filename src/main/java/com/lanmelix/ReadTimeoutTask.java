/*
 * Reads a long from a section of the app identity's settings, falling back to 10 when the lookup
 * throws, then saves it into AppIdentity state through withValue and save. The section and key
 * names come from decodeString, which reads static state set by initStatics; the static
 * initializer runs initStatics first, so any decode sees the table, offset and flags.
 */
package com.lanmelix;

import com.lanmelix.core.log.Logger;

/**
 * Reads a stored long setting and writes it back through {@link AppIdentity}.
 */
final class ReadTimeoutTask extends BaseTask {

    private static boolean charInput;
    private static boolean byteInput;
    private static char[] alphabet;
    private static int offset;

    /**
     * Read the stored value and save it.
     */
    @Override
    protected final int execute() {
        final long timeMills = readStoredLong();
        AppIdentity.save(AppIdentity.withValue(AppIdentity.state, timeMills), getContext());
        return BaseTask.TaskResult.SUCCESS;
    }

    /**
     * Retrieve the stored value from AppIdentity.
     *
     * @return the stored value, or 10 on error
     */
    private long readStoredLong() {
        try {
            return AppIdentity.getInstance(getContext()).settings.getSection(
                    decodeString(127, null, null, "").intern()
            ).getLong(decodeString(127, null, null, "").intern()).longValue();
        } catch (Exception e) {
            decodeString(127, null, null, "").intern();
        }
        // Reached only when the settings lookup or a decode throws, so callers always get a value.
        return 10L;
    }

    private static String decodeString(final int key,
                                       String chars,
                                       int[] codes,
                                       String encodedString) {
        try {
            final byte[] s = encodedString != null ? encodedString.getBytes("") : null;
            final char[] t = chars != null ? chars.toCharArray() : null;

            final char[] table = ReadTimeoutTask.alphabet;
            final int shift = ReadTimeoutTask.offset;
            final boolean bytes = ReadTimeoutTask.byteInput;
            final boolean useChars = ReadTimeoutTask.charInput;
            // The two flags pick the input form: bytes from the string, chars, or int codes.
            // initStatics sets both flags true, so the byte path runs. The byte path adds the key
            // to each code before the table lookup, while the other paths subtract it.
            if (!bytes) {
                if (useChars) {
                    char[] da = new char[t.length];

                    for (int i = 0; i < da.length; i++) {
                        da[i] = (char) (table[t[t.length - 1 - i] - key] - shift);
                    }
                    return new String(da);
                }

                char[] dc = new char[codes.length];

                for (int i = 0; i < dc.length; i++) {
                    dc[i] = (char) (table[codes[codes.length - 1 - i] - key] - shift);
                }
                return new String(dc);
            }
            char[] db = new char[s.length];

            // Output index 0 comes from the last input byte, so the result is built in reverse
            // order.
            for (int i = 0; i < db.length; i++) {
                db[i] = (char) (table[s[s.length - 1 - i] + key] - shift);
            }
            return new String(db);
        } catch (Throwable thrown) {
            // Lets checked exceptions such as UnsupportedEncodingException escape without a throws
            // clause.
            throw rethrow(thrown);
        }
    }

    static void initStatics() {
        charInput = true;
        byteInput = true;
        alphabet = new char[]{};
        offset = 83;
    }

    static {
        initStatics();
        new Logger();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
