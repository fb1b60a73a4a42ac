package com.lanmelix;

import com.codec.util.CipherUtil;
import com.lanmelix.core.Exceptions.CaughtExceptionManager;
import org.json.JSONException;
import com.lanmelix.core.log.Logger;
import com.lanmelix.core.security.SecureUtility;
import com.lanmelix.core.util.Utility;

import java.io.UnsupportedEncodingException;

/**
 * Loads encrypted configuration embedded as an obfuscated string.
 */
final class ConfigLoader {
    private static long key;

    /**
     * Two-stage loading process:
     * <ul>
     *   <li>Decode ciphertext</li>
     *   <li>Decrypt with deobfuscated key</li>
     * </ul>
     *
     * @return the parsed document, or null if decoding fails
     */
    static ConfigDocument loadConfig() {
        try {
            String enc = Utility.unBase64(decodeString("").intern());
            return ConfigDocument.fromBytes(new SecureUtility(decodeString("").intern()).decrypt(enc).getBytes());
        } catch (UnsupportedEncodingException | JSONException e) {
            CaughtExceptionManager.handleException(e);
            decodeString("").intern();
        }
        return null;
    }

    static {
        initKey();
        new Logger();
    }

    private static String decodeString(String encodedString) {
        final int magic = 4;
        final char[] src = encodedString != null ? encodedString.toCharArray() : null;
        char[] decoded = CipherUtil.transform(key, src);
        // the first four chars are the mask for the rest
        for (int i = magic; i < decoded.length; i++) {
            decoded[i] = (char) (int) (decoded[i] ^ decoded[i % magic] ^ (i - magic) * key);
        }
        return new String(decoded, magic, decoded.length - magic);
    }

    static void initKey() {
        key = 6696147562279986313L;
    }
}
