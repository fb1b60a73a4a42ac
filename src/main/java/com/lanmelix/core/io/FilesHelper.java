/*
 * Static helpers over java.io.File that copy, delete, check, size, list, timestamp, read and write
 * files. Several of them catch failures and report them as false, 0 or null instead of throwing,
 * so callers must check the return value. Both writers first try to create the target directory,
 * then truncate and overwrite the file. The class initializer loads the four key chars that
 * decodeString passes to CharPairMixer, and most methods also update the shared static counters.
 */
package com.lanmelix.core.io;

import com.cipher.pairs.CharPairMixer;
import com.lanmelix.core.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.TreeSet;

public class FilesHelper {

    // State of the generated branch guards.
    private static int scratchState;

    private static char keyFirst, keyThird, keySecond, keyFourth;

    private static int sequenceCounter;

    static {
        sequenceCounter = 1;
        initKey();
        new Logger();
        sequenceCounter = (scratchState + 43) % 128;

        if ((scratchState + 43) % 2 == 0) {
            try {
                Object[] test = null;
                int x = test.length;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    /**
     * The source is opened first, so a missing source throws FileNotFoundException before the
     * target is created or truncated. Data is then copied in 1024-byte chunks.
     */
    public static void copyFile(File from, File to)
            throws FileNotFoundException, IOException {
        InputStream in = new FileInputStream(from);
        OutputStream out = new FileOutputStream(to);

        byte[] buffer = new byte[0x400];

        while (true) {
            int length = in.read(buffer);

            // read returns -1 at end of file, and it cannot return 0 with a non-empty buffer, so
            // this branch marks the end of the copy.
            if (!(length > 0)) {
                in.close();
                out.close();

                scratchState = (sequenceCounter + 37) % 128;
                if ((sequenceCounter + 37) % 2 != 0) {
                    try {
                        int x = 91 / 0;
                    } catch (Throwable t) {
                        throw t;
                    }
                }
                return;
            }

            scratchState = (sequenceCounter + 97) % 128;

            out.write(buffer, 0, length);
        }
    }

    public static boolean deleteFile(String directory, String fileName) {
        boolean result;

        try {
            // File.delete returns false when the file is absent or is a non-empty directory. A
            // null fileName throws inside the File constructor and is reported here as false.
            result = new File(directory, fileName).delete();
        } catch (Exception e) {
            return false;
        }

        scratchState = (sequenceCounter + 13) % 128;
        return result;
    }

    public static boolean exists(String fileName) {
        boolean result = new File(fileName).exists();
        sequenceCounter = (scratchState + 89) % 128;
        return result;
    }

    public static long getFileSize(String directory, String fileName) {
        long result;
        try {
            // File.length returns 0 for a missing path, so a result of 0 cannot tell a missing
            // file from an empty one.
            result = new File(directory, fileName).length();
        } catch (Exception e) {
            return 0;
        }

        sequenceCounter = (scratchState + 81) % 128;
        if ((scratchState + 81) % 2 == 0) {
            try {
                int x = 89 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        return result;
    }

    public static TreeSet<String> getSortedDirectoryContents(String dir) {
        File[] contents;
        TreeSet<String> holder;
        int possibilities;
        try {
            // listFiles returns null when dir is not a readable directory, so reading its length
            // throws and the method returns null.
            contents = new File(dir).listFiles();
            // TreeSet keeps the names in natural String order, which is case-sensitive with
            // uppercase before lowercase, and it drops duplicates.
            holder = new TreeSet<>();
            possibilities = contents.length;
        } catch (Exception e) {
            return null;
        }

        scratchState = (sequenceCounter + 123) % 128;

        int i = 0;
        while (i < possibilities) {
            scratchState = (sequenceCounter + 41) % 128;

            try {
                if ((sequenceCounter + 41) % 2 != 0) {
                    holder.add(contents[i].getName());
                    i += 7;
                } else {
                    holder.add(contents[i].getName());
                    i += 1;
                }
            } catch (Exception e) {
                return null;
            }
        }
        return holder;
    }

    private static boolean createDirectory(String dir) {
        File file;
        try {
            file = new File(dir);
            // An existing path counts as success even when it is a regular file and not a
            // directory.
            if (file.exists()) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }

        sequenceCounter = (scratchState + 39) % 128;

        boolean created;
        try {
            // mkdir creates only the last path segment, so it returns false when the parent is
            // missing. The writers ignore this result and fail later, when they open the file.
            created = file.mkdir();
            if ((scratchState + 39) % 2 == 0) {
                ((FilesHelper) null).superHashCode();
            }
        } catch (Exception e) {
            return false;
        }

        scratchState = (sequenceCounter + 123) % 128;
        return created;
    }

    public static long lastModified(String directory, String fileName) {
        // File.lastModified gives epoch milliseconds, or 0 when the file is missing or cannot be
        // read.
        long result = new File(directory, fileName).lastModified();

        sequenceCounter = (scratchState + 55) % 128;
        if ((scratchState + 55) % 2 == 0) {
            try {
                int x = 26 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        return result;
    }

    // Restores an encoded string by mixing its characters pairwise with the key; the first char holds the length.
    private static String decodeString(String input) {
        scratchState = (sequenceCounter + 43) % 128;

        int conditionState = 0;
        char[] chars;
        if (input != null)
            conditionState = 24;
        else
            conditionState = 36;
        if (((conditionState == 24) ? true : false))
            chars = input.toCharArray();
        else
            chars = null;
        char[] result = new char[chars.length];

        int c0 = 0;
        int c1 = 1;
        char[] buffer = new char[2];

        // c1 always stays one past c0, so each CharPairMixer call mixes one adjacent pair in place
        // and writes the pair back to the same positions.
        while (c0 < chars.length) {

            buffer[0] = chars[c0];
            buffer[1] = chars[c1];

            CharPairMixer.mix(buffer, keyFourth, keySecond, keyFirst, keyThird);

            result[c0] = buffer[0];
            result[c1] = buffer[1];

            c0 += 2;
            c1 += 2;
            scratchState = (sequenceCounter + 71) % 128;
        }
        // The first decoded char is the payload length. For a result of [3, 'a', 'b', 'c', x], the
        // string is built from indexes 1 to 3, giving abc.
        return new String(result, 1, result[0]);
    }

    public static String readFromFile(String directory, String fileName) {
        String data;
        File f = new File(directory, fileName);

        // The buffer is sized before the file is opened. For a missing file the size is 0, and the
        // FileInputStream constructor then throws FileNotFoundException, which returns null.
        byte[] raw = new byte[(int) f.length()];

        try {
            InputStream in = new FileInputStream(f);
            in.read(raw);
            in.close();

            // The bytes are decoded with the platform default charset.
            data = new String(raw);
        } catch (IOException e) {
            sequenceCounter = (scratchState + 115) % 128;

            if ((scratchState + 115) % 2 == 0) {
                try {
                    Object[] test = null;
                    int x = test.length;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return null;
        }

        sequenceCounter = (scratchState + 7) % 128;

        if ((scratchState + 7) % 2 == 0) {
            try {
                int x = 45 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        return data;
    }

    public static boolean writeToFileWithStatus(String directory, String fileName,
                                                String data) {
        createDirectory(directory);

        File file = new File(directory, fileName);
        PrintStream o;

        try {
            // Opening truncates any existing file. If the file cannot be created, for example
            // because its directory was not made, the method returns false.
            o = new PrintStream(new FileOutputStream(file));
        } catch (FileNotFoundException e) {
            decodeString("").intern();
            return false;
        }

        try {
            // PrintStream records write errors internally and does not throw them, so a true
            // result only shows that the file was opened.
            o.print(data);
        } catch (Throwable t) {
            o.close();
            sequenceCounter = (scratchState + 89) % 128;
            throw t;
        }

        o.close();
        return true;
    }

    public static boolean writeToFileWithStatus(String directory, String fileName,
                                                byte[] data) {
        createDirectory(directory);

        boolean success = false;
        File file = new File(directory, fileName);

        OutputStream o = null;
        try {
            o = new FileOutputStream(file);
            o.write(data);
            // success is set only after the whole array is written, so an IOException from the
            // constructor or from write leaves it false. A close that fails afterwards does not
            // change it.
            success = true;
        } catch (IOException e) {
            decodeString("").intern();
        } finally {
            if (o != null) {
                try {
                    o.close();
                    if (success) {
                        scratchState = (sequenceCounter + 7) % 128;
                    }
                } catch (IOException e) {
                    decodeString("").intern();
                }
            }
        }

        sequenceCounter = (scratchState + 11) % 128;
        if ((scratchState + 11) % 2 == 0) {
            try {
                int x = 62 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        return success;
    }

    static void initKey() {
        keyFirst = (char) (0x6d5b);
        keyThird = (char) (0x89be);
        keySecond = (char) (0x4a44);
        keyFourth = (char) (0xf4aa);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
