package com.lanmelix;

import com.codec.util.IntBlockMixer;
import com.lanmelix.core.Exceptions.ExceptionManager;
import com.lanmelix.core.log.Logger;
import com.lanmelix.core.storage.SecuredFilePersistence;

/**
 * Base class for encrypted persistent reporters.
 * Subclasses provide {@link #getFileSuffix()}.
 *
 * The persist file's path, given by {@link #getFilePath()}, is
 * the storage path + a decoded separator + {@link #getFileSuffix()} + a decoded extension.
 */
abstract class SecuredStorage extends BaseReporter<Object> {

    private static int[] decodeTable;

    /**
     * Sets up the encrypted file store and the app identity source, then reports.
     *
     * @return SUCCESS, or FAILURE if any step throws
     */
    @Override
    protected final int execute() {
        try {
            if (persistence == null && getFilePath() != null) {
                persistence = new SecuredFilePersistence<>(getFilePath(),
                                                           getSecret());
            }

            if (source == null) {
                source = AppIdentity.getInstance(getContext());
            }
            report();
            return BaseTask.TaskResult.SUCCESS;

        } catch (Throwable e) {
            ExceptionManager.handleCaughtException(e, SDKSection.DC.getValue());
            decodeString(new int[]{}, 26).intern();

            Integer.valueOf(getTaskId()).toString();

            return BaseTask.TaskResult.FAILURE;
        }
    }

    /**
     * Decodes an obfuscated string packed as int pairs.
     *
     * @return the first {@code length} decoded chars
     */
    private static String decodeString(int[] encodedString, int length) {
        final char[] src = new char[encodedString.length << 1];
        char[] ENCRYPTION_KEY = new char[4];
        final int[] bits = decodeTable.clone();

        for (int i = 0; i < encodedString.length; i = i + 2) {
            ENCRYPTION_KEY[0] = (char) (encodedString[i] >> 16);
            ENCRYPTION_KEY[1] = (char) (encodedString[i]);
            ENCRYPTION_KEY[2] = (char) (encodedString[i + 1] >> 16);
            ENCRYPTION_KEY[3] = (char) (encodedString[i + 1]);
            IntBlockMixer.mix(ENCRYPTION_KEY, bits, false);
            src[i << 1] = ENCRYPTION_KEY[0];
            src[(i << 1) + 1] = ENCRYPTION_KEY[1];
            src[(i << 1) + 2] = ENCRYPTION_KEY[2];
            src[(i << 1) + 3] = ENCRYPTION_KEY[3];
        }
        return new String(src, 0, length);
    }

    abstract String getFileSuffix();

    /**
     * Get persist file's path
     */
    @Override
    protected final String getFilePath() {
        return AppIdentity.getStoragePath(getContext())
                + decodeString(new int[]{}, 1).intern()
                + getFileSuffix()
                + decodeString(new int[]{}, 4).intern();
    }

    static void initDecodeTable() {
        decodeTable = new int[]{};
    }

    static {
        initDecodeTable();
        new Logger();
    }
}
