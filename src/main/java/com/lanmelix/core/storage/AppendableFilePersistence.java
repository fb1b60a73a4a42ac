/*
 * Stores a sequence of objects in one appendable file: each object is serialized by the injected
 * ISerialize and written followed by a single delimiter byte. read loads the whole file and splits
 * it at each byte equal to the delimiter, deserializing the fragments in file order. The list
 * overload of append sends each element through the single-object append, so both share the same
 * null check and delimiter handling. delete and the size and timestamp queries pass through to the
 * underlying file.
 */
package com.lanmelix.core.storage;

import com.crypto.block.IntBlockMixer;
import com.lanmelix.core.Exceptions.CaughtExceptionManager;
import com.lanmelix.core.io.IAppendableFile;
import com.lanmelix.core.log.ILogger;
import com.lanmelix.core.log.Logger;
import com.lanmelix.core.util.ISerialize;
import com.lanmelix.core.util.SerializeException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppendableFilePersistence<T> implements IAppendablePersistence<T> {

    protected IAppendableFile file;
    protected ISerialize<T> serializer;

    /**
     * Written as a byte after every record and compared against every byte on read, so a
     * serialized object whose bytes contain this value would come back split into separate
     * fragments.
     */
    protected final char delimeter;

    // key used to decode the encoded message strings
    private static int[] cipherKey;

    protected static final ILogger logger;
    static {
        cipherKey = new int[]{};
        logger = new Logger();
    }

    public AppendableFilePersistence(
        final IAppendableFile appendableFile,
        final ISerialize<T> serializer,
        final char delimeter
    ) {
        // Every operation dereferences both collaborators, so they are rejected at construction;
        // the delimiter is a primitive and needs no check.
        if (appendableFile == null || serializer == null) {
            throw new NullPointerException(
                        decodeString(new int[]{}, 21).intern()
                    );
        }

        this.file = appendableFile;
        this.serializer = serializer;

        this.delimeter = delimeter;
    }

    @Override
    public void append(final T t) throws SerializeException, IOException {
        // debug message and file path are prepared but not logged
        decodeString(new int[]{}, 13).intern();
        file.filePath();

        if (t == null) {
            throw new NullPointerException(
                        decodeString(new int[]{}, 24).intern()
                    );
        }

        final byte[] bytes = serializer.toBytes(t);

        // A null serializer result writes nothing, not even a delimiter, so it leaves no empty
        // record for read to return.
        if (bytes != null) file.append(bytes, (byte) delimeter);
    }

    @Override
    public void append(final List<T> t) throws SerializeException, IOException {
        decodeString(new int[]{}, 13).intern();
        file.filePath();

        // Elements are appended one at a time, so a null element or serializer failure throws
        // after the earlier elements are already in the file; an empty list writes nothing.
        if (t != null) {
            for (int i = 0; i < t.size(); ++i) {
                append(t.get(i));
            }
        } else {
            throw new NullPointerException(
                        decodeString(new int[]{}, 24).intern()
                    );
        }
    }

    @Override
    public List<T> read() throws FileNotFoundException, SerializeException {
        final List<T> returnList = new ArrayList<>();

        decodeString(new int[]{}, 11).intern();
        file.filePath();

        if (!file.exists()) throw new FileNotFoundException(
            decodeString(new int[]{}, 30).intern() + file.filePath()
        );

        final byte[] fileContent = file.readBytes();

        // Returns null rather than an empty list here, so callers must tell unreadable content
        // apart from a file holding no records.
        if (fileContent == null)
        {
            decodeString(new int[]{}, 26).intern();
            file.filePath();
            return null;
        }

        // Start index of the current record. Example: content [a, b, D, c, D] with delimiter D
        // yields fragment [a, b] (indices 0 to 2) and then [c] (3 to 4), with previousDelimeter
        // moving to 3 and then 5. Bytes after the last delimiter are never deserialized, and two
        // adjacent delimiters give an empty fragment.
        int previousDelimeter = 0;
        for (
            int i = 0;
            i < fileContent.length;

            // previousDelimeter is originally set to 0
            // if currently reading byte is delimiter:
            // then deserialize all bytes between previousDelimeter and i
            // previousDelimeter will be equal to the index of the delimeter
        ) {
            if (fileContent[i] == delimeter) {
                byte fragmentedBytes[] = Arrays.copyOfRange(
                    fileContent, previousDelimeter, i
                );

                // A SerializeException on any record propagates at once, so the records parsed
                // before it are discarded.
                T delimitedObject = serializer.fromBytes(fragmentedBytes);

                returnList.add(delimitedObject);

                previousDelimeter = i + 1;
            }
            ++i;
        }

        return returnList;
    }

    @Override
    public void delete() {
        // Deleting a missing file does nothing, and a failed deletion goes to
        // CaughtExceptionManager instead of being thrown to the caller.
        if (file.exists()) {
            try {
                decodeString(new int[]{}, 25).intern();
                file.filePath();
                file.deleteFile();
            } catch (IOException e) {
                CaughtExceptionManager.handleException(e);
                decodeString(new int[]{}, 29).intern();
                file.filePath();
            }
        }
    }

    // Additional methods

    @Override
    public long lastSavedTimestamp() {
        return file.lastModified();
    }

    @Override
    public long getFileSize() {
        // Reports 0 for an absent file, whereas lastSavedTimestamp passes straight through to the
        // file.
        return (file != null && file.exists()) ?
            file.getFileSize() : 0;
    }

    // Decodes a string stored as pairs of ints, each pair holding four chars
    private static String decodeString(final int[] encoded, final int length) {
        // Each pair of ints is split into four 16-bit chars, high half then low half of each int.
        // They are mixed with a clone of cipherKey, leaving the static array untouched, and stored
        // at twice the pair index. For example, the pair at i = 2 fills decoded[4..7]; length then
        // trims the result.
        final char[] block = new char[4];
        final char[] decoded = new char[encoded.length << 1];
        final int[] key = cipherKey.clone();

        for (int i = 0; i < encoded.length; i += 2) {
            block[0] = (char) (encoded[i] >> 16);
            block[1] = (char) encoded[i];
            block[2] = (char) (encoded[i + 1] >> 16);
            block[3] = (char) encoded[i + 1];

            IntBlockMixer.mixBlock(block, key, false);

            final int offset = i << 1;
            decoded[offset] = block[0];
            decoded[offset + 1] = block[1];
            decoded[offset + 2] = block[2];
            decoded[offset + 3] = block[3];
        }

        return new String(decoded, 0, length);
    }
}
