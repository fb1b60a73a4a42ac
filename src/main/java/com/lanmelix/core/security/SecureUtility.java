package com.lanmelix.core.security;

import android.util.Base64;

import com.lanmelix.core.Exceptions.SecureUtilityException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts with AES (CBC, a random IV written before the cipher text) under a key taken from the
 * SHA-256 of the given key string; strings go as Base64. Also hashes strings to hex.
 */
public class SecureUtility implements ISecureUtility {

    private static final int IV_LENGTH = 16;
    private final SecretKeySpec key;

    public SecureUtility(String key) {
        this.key = new SecretKeySpec(Arrays.copyOf(digest("SHA-256", key), 16), "AES");
    }

    @Override
    public String encrypt(String plain) {
        return Base64.encodeToString(encrypt(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    @Override
    public byte[] encrypt(byte[] plain) {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        byte[] sealed = run(Cipher.ENCRYPT_MODE, iv, plain, 0, plain.length);
        byte[] out = Arrays.copyOf(iv, IV_LENGTH + sealed.length);
        System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
        return out;
    }

    @Override
    public String decrypt(String encrypted) {
        try {
            return new String(decrypt(Base64.decode(encrypted, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new SecureUtilityException(e);
        }
    }

    @Override
    public byte[] decrypt(byte[] encrypted) {
        if (encrypted.length < IV_LENGTH) {
            throw new SecureUtilityException(new GeneralSecurityException("too short"));
        }
        return run(Cipher.DECRYPT_MODE, Arrays.copyOf(encrypted, IV_LENGTH), encrypted, IV_LENGTH,
                encrypted.length - IV_LENGTH);
    }

    private byte[] run(int mode, byte[] iv, byte[] data, int offset, int length) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, key, new IvParameterSpec(iv));
            return cipher.doFinal(data, offset, length);
        } catch (GeneralSecurityException e) {
            throw new SecureUtilityException(e);
        }
    }

    public static String md5(String text) {
        return hex(digest("MD5", text));
    }

    public static String sha1(String text) {
        return hex(digest("SHA-1", text));
    }

    public static String sha256(String text) {
        return hex(digest("SHA-256", text));
    }

    private static byte[] digest(String algorithm, String text) {
        try {
            return MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new SecureUtilityException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }
}
