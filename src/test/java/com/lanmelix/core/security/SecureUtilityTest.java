package com.lanmelix.core.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecureUtilityTest {

    @Test
    public void whatOneInstanceEncryptsAnotherWithTheSameKeyDecrypts() {
        String sealed = new SecureUtility("key").encrypt("payload");
        byte[] sealedBytes = new SecureUtility("key").encrypt(new byte[]{1, 2, 3});

        assertNotEquals("payload", sealed);
        assertEquals("payload", new SecureUtility("key").decrypt(sealed));
        assertArrayEquals(new byte[]{1, 2, 3}, new SecureUtility("key").decrypt(sealedBytes));
    }

    @Test
    public void hashesAreLowerCaseHex() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", SecureUtility.md5("abc"));
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", SecureUtility.sha1("abc"));
        assertEquals(64, SecureUtility.sha256("abc").length());
    }
}
