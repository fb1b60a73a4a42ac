/*
 * Decides once, at class load, whether a class whose name is decoded from a character table can be
 * loaded, and reports that flag through a static query. The static initializer fills the key and
 * table, decodes the name, then calls Class.forName. Every method also updates two counters modulo
 * 128, and their parity picks branches.
 */
package com.lanmelix.com.evernote.android.job;

final class WorkManagerAvailableHelper {

    private static long xorKey;

    private static char[] encodedChars;

    private static int lastState;

    /** set when the looked-up class could be loaded */
    private static final boolean MANAGER_IN_CLASSPATH;

    private static int nextState;

    static {
        lastState = 1;
        // Must run before decodeString, which reads xorKey and encodedChars.
        initKeys();
        boolean managerAvailable;
        try {
            // Catching Throwable means linkage errors, not only ClassNotFoundException, leave the
            // flag false.
            Class.forName(decodeString('\0', 0, 25).intern());
            managerAvailable = true;
            int i = nextState + 19;
            lastState = i % 128;
            int i2 = i % 2;
        } catch (Throwable th) {
            managerAvailable = false;
        }
        MANAGER_IN_CLASSPATH = managerAvailable;
        int i3 = lastState + 5;
        nextState = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 98 / 0;
        }
    }

    private WorkManagerAvailableHelper() {
    }

    public static boolean isWorkManagerApiSupported() {
        // The parity of this value selects the branch; odd returns the cached flag.
        int i = (nextState + 87) % 128;
        lastState = i;
        boolean odd = true;
        if (i % 2 == 0) {
            odd = false;
        }
        if (odd) {
            return MANAGER_IN_CLASSPATH;
        }
        boolean available = MANAGER_IN_CLASSPATH;
        Object[] obj = null;
        int length = obj.length;
        return available;
    }

    /**
     * Each output char is the table char at charOffset+index XORed with index*xorKey and
     * plainCharOfHighBits, truncated to 16 bits; index 0 gives table char XOR plainCharOfHighBits.
     */
    private static String decodeString(char plainCharOfHighBits, int charOffset, int charCount) {
        int i = lastState + 67;
        nextState = i % 128;
        char[] chars;
        int index = 0;
        if (i % 2 == 0) {
            chars = new char[charCount];
        } else {
            chars = new char[charCount];
            index = 1;
        }
        while (index < charCount) {
            chars[index] = (char) (int) (encodedChars[charOffset + index] ^ index * xorKey ^ plainCharOfHighBits);
            index++;
            int i1 = lastState + 89;
            nextState = i1 % 128;
            int i2 = i1 % 2;
        }
        String str = new String(chars);
        int i3 = nextState + 13;
        lastState = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    static void initKeys() {
        xorKey = 2490126782045096868L;
        encodedChars = new char[]{};
    }
}
