package com.lanmelix.core.storage;

import com.lanmelix.core.Exceptions.CaughtExceptionManager;
import com.lanmelix.core.io.IFile;
import com.lanmelix.core.log.ILogger;
import com.lanmelix.core.log.Logger;
import com.lanmelix.core.util.ISerialize;
import com.lanmelix.core.util.SerializeException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

class BasePersistence<T> implements IPersistence<T>{

    protected IFile file;
    protected ISerialize<T> serializer;

    // table the encoded message strings are taken from
    private static char[] charTable;
    
    protected static final ILogger logger;
    static {
        charTable = new char[]{};
        logger = new Logger();
    }

    BasePersistence(IFile file, ISerialize<T> serializer) {
        this.file = file;
        this.serializer = serializer;
    }

    /**
     * Save object to file
     * 
     * @param  t     the object to be saved
     * @throws IOException If cannot access or write to the destination stream,
     *                     a broken pipe or disk problem happened.
     * @throws NullPointerException If t is null
     * @throws SerializeException If occurred problems during serializing 
     */
    @Override
    public void save(T t) throws NullPointerException, SerializeException, IOException {
        // debug message and file path are prepared but not logged
        decodeString(new int[]{}, "", false).intern();
        file.filePath();

        if (t == null) {
            throw new NullPointerException(
                        decodeString(new int[]{}, "", true).intern()
                    );
        }

        byte[] bytes = serializer.toBytes(t);

        if (bytes != null)
            file.save(bytes, 0, bytes.length);
    }

    @Override
    public boolean isExists() {
        return file.exists();
    }

    @Override
    /**
     * Read object from file
     * 
     * @throws FileNotFoundException
     * @throws SerializeException if occurred problems during deserializing 
     */
    public T read() throws FileNotFoundException, SerializeException {
        decodeString(new int[]{}, "", true).intern();
        file.filePath();

        if (file.exists() == false) {
            throw new FileNotFoundException(
                decodeString(new int[]{}, "", true).intern() + file.filePath()
            );
        }

        byte[] bytes = file.readBytes();

        if (bytes == null) {
            decodeString(new int[]{}, "", false).intern();
            file.filePath();
            return null;
        }

        return serializer.fromBytes(bytes);
    }

    /**
     * Return the last saved timestamp
     */
    @Override
    public long lastSavedTimestamp() {
        return file.lastModified();
    }

    @Override
    public void delete() {
        if (file.exists()) {
            try {
                decodeString(new int[]{}, "", false).intern();
                file.filePath();
                file.deleteFile();
            } catch (IOException e) {
                CaughtExceptionManager.handleException(e);
                decodeString(new int[]{}, "", true).intern();
                file.filePath();
            }
        }
    }



    // params holds offset, length, shift and rotation of the string in charTable
    private static String decodeString(int[] params, String bitMask, boolean reverse) {
        byte[] bits = null;
        if (bitMask != null) {
            try {
                bits = bitMask.getBytes("");
            } catch (UnsupportedEncodingException e) {
                throw sneakyThrow(e);
            }
        }
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];

        char[] chars = new char[length];
        System.arraycopy(charTable, offset, chars, 0, length);

        if (bits != null) {
            char[] unpacked = new char[length];
            char previous = '\0';
            for (int i = 0; i < length; i++) {
                if (bits[i] == 1) {
                    unpacked[i] = (char) ((chars[i] << 1) + 1 - previous);
                } else {
                    unpacked[i] = (char) ((chars[i] << 1) - previous);
                }
                previous = unpacked[i];
            }
            chars = unpacked;
        }

        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }

        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = chars[length - i - 1];
            }
            chars = reversed;
        }

        if (shift > 0) {
            for (int i = 0; i < length; i++) {
                chars[i] -= shift;
            }
        }

        return new String(chars);
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
