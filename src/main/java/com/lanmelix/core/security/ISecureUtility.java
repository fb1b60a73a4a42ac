package com.lanmelix.core.security;

/** Encrypts and decrypts with one key. */
public interface ISecureUtility {

    String encrypt(String plain);

    byte[] encrypt(byte[] plain);

    String decrypt(String encrypted);

    byte[] decrypt(byte[] encrypted);
}
