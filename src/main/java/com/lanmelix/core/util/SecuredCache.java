/*
 * Stores values only in encrypted, serialized form inside an LruCache. put serializes a value,
 * encrypts it with a SecureUtility built from the constructor key, and wraps the bytes. get and
 * remove decrypt and deserialize. A SerializeException is passed to CaughtExceptionManager and
 * gives a null result. The LRU measures each entry by decrypting and deserializing it again and
 * asking its sizeOf, so every size check costs a full decode. The untyped ICache methods cast
 * their arguments and delegate to the typed ones.
 */
package com.lanmelix.core.util;

import com.lanmelix.core.Exceptions.CaughtExceptionManager;
import com.lanmelix.core.security.ISecureUtility;
import com.lanmelix.core.security.SecureUtility;

/**
 * A cache that is secured using a key
 */
public class SecuredCache<V extends ISizable> implements ICache {
    /**
     * The {@link com.lanmelix.core.security.ISecureUtility} to use
     */
    private final ISecureUtility secureUtility;
    /**
     * The serializer to use for any requests
     */
    private final ISerialize<V> serializer;
    /**
     * The backing cache for keeping the encrypted data in ram
     */
    private ICache<String, ByteArrayWrapper> backingCache;

    /**
     * size is the LruCache capacity, in the units returned by sizeOf below.
     */
    public SecuredCache(int size, String key) {
        // The anonymous subclass reaches secureUtility and serializer through this reference.
        // Those fields are assigned only after backingCache is built, so sizeOfWrapper depends on
        // running once entries are added.
        final SecuredCache<V> cache = this;
        backingCache = new LruCache<String, ByteArrayWrapper>(size) {
            private int sizeOfWrapper(ByteArrayWrapper value) {
                ISizable sizable = null;

                try {
                    byte[] decryptedPayload = cache.secureUtility.decrypt(value.getBytes());
                    sizable = cache.serializer.fromBytes(decryptedPayload);
                } catch (SerializeException ser) {
                    CaughtExceptionManager.handleException(ser);
                }

                // An entry that fails to deserialize counts as size 0 toward the LRU limit.
                if (sizable != null)
                    return sizable.sizeOf();
                return 0;
            }

            @Override
            protected final int sizeOf(String key, ByteArrayWrapper value) {
                return sizeOfWrapper(value);
            }
        };

        this.secureUtility = new SecureUtility(key);
        this.serializer = new SerializeUtility<>();
    }

    @Override
    public void clearAll() {
        backingCache.clearAll();
    }

    @Override
    public Object get(Object key) {
        // A non-String key fails the cast with ClassCastException before the typed get runs.
        return get((String) key);
    }

    @Override
    public void put(Object key, Object value) throws NullPointerException {
        // The cast to V is unchecked, so a value of the wrong type is not rejected here.
        put((String) key, (V) value);
    }

    @Override
    public Object remove(Object key) throws NullPointerException {
        return remove((String) key);
    }

    @Override
    public int size() {
        return backingCache.size();
    }

    /**
     * A null key returns null here, whereas put and remove throw.
     */
    public V get(String key) {
        if (key == null) {
            return null;
        }

        ByteArrayWrapper value = backingCache.get(key);

        if (value == null)
            return null;

        try {
            byte[] decryptedPayload = secureUtility.decrypt(value.getBytes());
            return serializer.fromBytes(decryptedPayload);
        } catch (SerializeException ser) {
            CaughtExceptionManager.handleException(ser);
        }

        // A deserialization failure returns null, the same result as a missing key.
        return null;
    }

    public void put(String key, V value) {
        if (key == null ||
                value == null)
            throw new NullPointerException(decodeCipherString(127, null, null, "").intern());

        // If toBytes throws, this empty array is kept, so an encrypted empty payload is stored
        // under the key.
        byte[] serializedValue = new byte[]{};
        try {
            serializedValue = serializer.toBytes(value);
        } catch (SerializeException ser) {
            CaughtExceptionManager.handleException(ser);
        }

        // This check covers a serializer that returns null instead of throwing.
        if (serializedValue == null)
            return;

        byte[] encryptedContent = secureUtility.encrypt(serializedValue);
        ByteArrayWrapper wrapper = new ByteArrayWrapper(encryptedContent);
        // Storing triggers sizeOf, which decrypts this wrapper again to measure it.
        backingCache.put(key, wrapper);
    }

    public V remove(String key) {
        if (key == null)
            throw new NullPointerException(decodeCipherString(127, null, null, "").intern());
        // The entry is removed before decoding, so it is gone even when deserialization fails and
        // null is returned.
        ByteArrayWrapper wrapper = backingCache.remove(key);
        if (wrapper == null)
            return null;
        try {
            byte[] decryptedPayload = secureUtility.decrypt(wrapper.getBytes());
            return serializer.fromBytes(decryptedPayload);
        } catch (SerializeException ser) {
            CaughtExceptionManager.handleException(ser);
        }

        return null;
    }

    /**
     * Walks the chosen input from its end to its start. Each element, adjusted by shift, indexes
     * decodeTable, and decodeOffset is subtracted from the char found there. The branch is picked
     * by the static flags: forward uses the string's bytes plus shift, index uses key's chars
     * minus shift, and the fallback uses shiftReference minus shift.
     */
    private static String decodeCipherString(int shift, String key, int[] shiftReference, String string) {
        try {
            byte[] stringCode = string != null ? string.getBytes("") : null;
            char[] keyChars = key == null ? null : key.toCharArray();

            char[] decodeTable = SecuredCache.decodeTable;
            int reference = decodeOffset;

            if (useForwardDecode) {
                int length = stringCode.length;
                char[] chars = new char[length];

                for (int i = 0; i < length; i++) {
                    chars[i] = (char) (decodeTable[stringCode[length - 1 - i] + shift] - reference);
                }

                return new String(chars);
            } else if (useIndexDecode) {
                int length = keyChars.length;
                char[] chars = new char[length];
                for (int i = 0; i < length; i++) {
                    chars[i] = (char) (decodeTable[keyChars[length - 1 - i] - shift] - reference);
                }

                return new String(chars);
            } else {
                int length = shiftReference.length;
                char[] chars = new char[length];
                for (int i = 0; i < length; i++) {
                    chars[i] = (char) (decodeTable[shiftReference[length - 1 - i] - shift] - reference);
                }

                return new String(chars);
            }
        } catch (Throwable thrown) {
            // Any failure is rethrown unchanged. The RuntimeException return type only lets the
            // caller write throw here.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it, checked ones included
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static boolean useForwardDecode;
    private static boolean useIndexDecode;

    private static char[] decodeTable;

    private static int decodeOffset;

    static {
        // With both flags true, the useForwardDecode branch is checked first and is the one taken.
        useForwardDecode = true;
        useIndexDecode = true;
        decodeTable = new char[]{};
        decodeOffset = 14;
    }
}
