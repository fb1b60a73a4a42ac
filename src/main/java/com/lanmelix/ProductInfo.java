package com.lanmelix;

import com.cipher.util.StringCodec;

final class ProductInfo extends BaseReporter<MapConvertible<String, Object>> {
    private static int flowCounter;
    private static int flowState = 1;
    private static char[] charTable = {};
    private static char charKey = '\u0004';
    private final String versionCode = decodeString("MMMM", 4, ((byte)28)).intern();

    @Override  // com.lanmelix.BaseReporter
    protected final String getFilePath() {
        String path = new StringBuilder().append(AppIdentity.getStoragePath(this.getContext())).append(decodeString("", 1, ((byte)113)).intern()).append(decodeString("MMMM", 4, ((byte)28)).intern()).append(decodeString("", 4, ((byte)94)).intern()).toString();
        int step = flowCounter + 81;
        flowState = step % 128;
        int parity = step % 2;
        return path;
    }

    @Override  // com.lanmelix.BaseReporter
    protected final String getSecret() {
        int step = flowState + 45;
        flowCounter = step % 128;
        int parity = step % 2;
        String secret = decodeString("", 15, ((byte)45)).intern();
        int exitStep = flowState + 91;
        flowCounter = exitStep % 128;
        if (exitStep % 2 == 0) {
            return secret;
        }
        try {
            ((ProductInfo) null).superHashCode();
            return secret;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override  // com.lanmelix.BaseReporter
    final int getErrorCode() {
        int step = flowState + 59;
        flowCounter = step % 128;
        int parity = step % 2;
        int code = Integer.valueOf(decodeString("MMMM", 4, ((byte)28)).intern()).intValue();
        int exitStep = flowState + 45;
        flowCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            try {
                int quotient = 41 / 0;
                return code;
            } catch (Throwable e) {
                throw e;
            }
        }
        return code;
    }

    // Pairs of equal chars are only shifted, other pairs are looked up in the char grid
    private static String decodeString(String msg, int length, final byte delta) {
        char[] cc = null;
        if (msg != null) {
            int step = flowCounter + 43;
            flowState = step % 128;
            if (step % 2 == 0) {
                cc = msg.toCharArray();
                try {
                    ((ProductInfo) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            else {
                cc = msg.toCharArray();
            }
        }
        char[] tab = ProductInfo.charTable;
        char mod = ProductInfo.charKey;
        char[] buffer = new char[length];
        if (length % 2 != 0) {
            length--;
            buffer[length] = ((char)((cc[length]) - delta));
            int step = flowState + 65;
            flowCounter = step % 128;
            int parity = step % 2;
        }

        if (length > 1) {
            for (int i = 0; i < length; i += 2) {
                int step = flowCounter + 57;
                flowState = step % 128;
                int parity = step % 2;
                char left = cc[i];
                char right = cc[i + 1];
                if (left == right) {
                    buffer[i] = ((char)(left - delta));
                    buffer[i + 1] = ((char)(right - delta));
                }
                else {
                    int rowL = StringCodec.rowOf(left, mod);
                    int colL = StringCodec.columnOf(left, mod);
                    int rowR = StringCodec.rowOf(right, mod);
                    int colR = StringCodec.columnOf(right, mod);
                    if (colL == colR) {
                        int branchStep = flowState + 33;
                        flowCounter = branchStep % 128;
                        int branchParity = branchStep % 2;
                        int shiftedL = StringCodec.shift(rowL, mod);
                        int shiftedR = StringCodec.shift(rowR, mod);
                        int cellL = StringCodec.cellIndex(shiftedL, colL, mod);
                        int cellR = StringCodec.cellIndex(shiftedR, colR, mod);
                        buffer[i] = tab[cellL];
                        buffer[i + 1] = tab[cellR];
                    }
                    else if (rowL == rowR) {
                        int branchStep = flowState + 37;
                        flowCounter = branchStep % 128;
                        int branchParity = branchStep % 2;
                        int shiftedL = StringCodec.shift(colL, mod);
                        int shiftedR = StringCodec.shift(colR, mod);
                        int cellL = StringCodec.cellIndex(rowL, shiftedL, mod);
                        int cellR = StringCodec.cellIndex(rowR, shiftedR, mod);
                        buffer[i] = tab[cellL];
                        buffer[i + 1] = tab[cellR];
                    }
                    else {
                        int cellL = StringCodec.cellIndex(rowL, colR, mod);
                        int cellR = StringCodec.cellIndex(rowR, colL, mod);
                        buffer[i] = tab[cellL];
                        buffer[i + 1] = tab[cellR];
                    }
                }
            }
        }

        return new String(buffer);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
