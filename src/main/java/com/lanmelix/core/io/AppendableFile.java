/*
 * Wraps one file and offers whole-file overwrite from text or bytes, appending text or bytes,
 * reading the whole file back as text or bytes, deletion, and queries for path, existence, size
 * and modification time. Every writer and reader is opened per call and closed in a finally block,
 * so no stream outlives a method. A FileNotFoundException on opening is passed to
 * CaughtExceptionManager and swallowed in the write and read methods, while other IOExceptions
 * propagate to the caller. The static table must be filled by initTable before decode can run,
 * which the static initializer ensures.
 */
package com.lanmelix.core.io;

import com.lanmelix.core.Exceptions.CaughtExceptionManager;
import com.lanmelix.core.log.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class AppendableFile implements IAppendableFile {

    private static long key;
    private static char[] chars;
    static {

        // Must run before any decode call, since decode reads key and chars.
        initTable();
        new Logger();
    }

    /**
     * Never null after construction, because both constructors reject null.
     */
    private File file;

    public AppendableFile(File file) throws NullPointerException {
        if (file == null) {
            throw new NullPointerException(decode('\0', 0, 46).intern());
        }

        this.file = file;
    }

    public AppendableFile(String filePath) throws NullPointerException {
        if (filePath == null) {
            throw new NullPointerException(decode('\0', 0, 46).intern());
        }

        // The path is not checked for existence, so a missing file is only noticed by the later
        // calls.
        this.file = new File(filePath);
    }

    @Override
    public void save(String content) throws IOException {
        decode('\u177a', 234, 18).intern();
        file.getPath();

        PrintStream out = null;
        try {
            decode('\u7806', 252, 35).intern();
            file.getPath();
            // Opening without the append flag truncates any existing content and creates the file
            // if absent.
            out = new PrintStream(new FileOutputStream(file));
            // PrintStream does not throw on a write failure but sets its checkError flag, so such
            // errors are not reported here.
            out.print(content);

        } catch(FileNotFoundException e) {
            CaughtExceptionManager.handleException(e);
            decode('\0', 287, 52).intern();
            file.getPath();
            e.getMessage();
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    @Override
    public void save(byte[] bytes, int offset, int length) throws IOException {
        decode('\u6042', 339, 22).intern();
        file.getPath();

        OutputStream out = null;
        try {
            decode('\u7806', 252, 35).intern();
            file.getPath();
            out = new FileOutputStream(file);
            // Throws IndexOutOfBoundsException unless offset and length lie within bytes, and
            // IOException from the write propagates.
            out.write(bytes, offset, length);
        } catch(FileNotFoundException e) {
            CaughtExceptionManager.handleException(e);
            decode('\0', 287, 52).intern();
            file.getPath();
            e.getMessage();
        } finally {
            if (out != null) {
                out.close();
            }
        }

    }

    @Override
    public void append(String content) throws IOException {
        if (!file.exists()) {
            // Runs outside the try, so an IOException here, such as a missing parent directory,
            // reaches the caller.
            file.createNewFile();
        }

        FileWriter fw = null;
        try {
            // The true flag appends rather than truncates, and the text is encoded with the
            // default charset.
            fw = new FileWriter(file, true);
            fw.write(content);
        } catch(FileNotFoundException e) {
            CaughtExceptionManager.handleException(e);
            decode('\0', 46, 39).intern();
            e.getMessage();
        } finally {
            if (fw != null) {
                fw.close();
            }
        }
    }

    @Override
    public void append(byte c) throws IOException {
        OutputStream out = null;
        try {
            // The file is created if absent, because FileOutputStream in append mode does so.
            out = new FileOutputStream(file, true);
            out.write(c);
        } catch(FileNotFoundException e) {
            CaughtExceptionManager.handleException(e);
            decode('\0', 46, 39).intern();
            e.getMessage();
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    @Override
    public void append(byte[] bytes, byte delimiter) throws IOException {
        if ((!file.exists())) {
            file.createNewFile();
        }

        OutputStream out = null;
        try {
            out = new FileOutputStream(file, true);
            out.write(bytes, 0, bytes.length);
            // The delimiter follows the data, so bytes {1, 2} with delimiter 10 add three bytes:
            // 1, 2, 10.
            out.write(delimiter);
        } catch(FileNotFoundException e) {
            CaughtExceptionManager.handleException(e);
            decode('\0', 46, 39).intern();
            e.getMessage();
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    @Override
    public long lastModified() {
        try {
            // File.lastModified already yields 0 for a missing file, so 0 means either missing or
            // failed.
            return file.lastModified();
        } catch(Exception e) {
            CaughtExceptionManager.handleException(e);
        }

        return 0;
    }

    @Override
    public void deleteFile() throws IOException {
        decode('\u648c', 361, 23).intern();
        file.getPath();

        if (!file.exists()) {
            decode('\0', 419, 52).intern();
            file.getPath();

            // Deleting a missing file is an error, but the boolean result of delete below is
            // ignored.
            throw new IOException(decode('\0', 471, 14).intern());
        }

        decode('\0', 384, 35).intern();
        file.delete();
    }

    @Override
    public String read() {
        decode('\uc9ae', 85, 17).intern();
        file.getPath();

        InputStream in = null;
        Reader r = null;

        // at least one slot, so that an empty file reaches end of stream
        char[] cbuf = new char[Math.max(1, (int)file.length())];
        try {
            in = new FileInputStream(file);
            r = new BufferedReader(new InputStreamReader(in));
            Writer wr = new StringWriter();

            int read;
            while ((read = r.read(cbuf)) != -1 ) {
                wr.write(cbuf, 0, read);
            }
            // The finally block closes these again, which is harmless on already closed streams.
            r.close();
            in.close();

            String v = wr.toString();
            decode('\0', 102, 29).intern();
            file.getPath();
            return v;
        } catch(IOException e) {
            CaughtExceptionManager.handleException(e);
            decode('\udd3c', 131, 37).intern();
            e.getMessage();
        } finally {
            if (r != null) {
                try {
                    r.close();
                } catch (IOException e) { }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) { }
            }
        }
        // Reached only after an IOException, so null means the read failed and an empty string
        // means an empty file.
        return null;
    }

    @Override
    public byte[] readBytes() throws FileNotFoundException {
        decode('\0', 168, 22).intern();
        file.getPath();

        int len = (int)file.length();

        byte[] buf = new byte[len];
        byte[] tmpBuf = new byte[len];

        int read, readSize;

        InputStream in = new FileInputStream(file);
        try {

            // A single read may return fewer than len bytes, so readSize holds how many are still
            // missing.
            read = in.read(buf, 0, len);  //read
            readSize = len - read; //set size to read
            while(read > 0 && readSize > 0) {
                read = in.read(tmpBuf, 0, readSize); //read the bytes to store to tmp buff
                // Each chunk lands right after the bytes already read: with len 10 and a first
                // read of 6, readSize is 4 and the next 4 bytes are copied to buf[6..10).
                System.arraycopy(tmpBuf,0,buf,len-readSize,read); //copy the temp buff to main
                readSize -= read; //substract this size from the remaining
            }
            // An empty file gives len 0, the first read returns 0, the loop is skipped and an
            // empty array is returned.
            in.close(); //close the input
        } catch(IOException e) {
            CaughtExceptionManager.handleException(e);
            decode('\0', 190, 44).intern();
            file.getPath();
            e.getMessage();

            try {
                in.close();
            } catch (IOException _e) { }
            // Null signals a read error, while a missing file instead throws FileNotFoundException
            // from the constructor above.
            return null;
        } finally {
            try {
                in.close();
            } catch (IOException e) { }
        }
        return buf;
    }

    @Override
    public String filePath() {
        return file.getPath();
    }

    @Override
    public boolean exists() {
        decode('\0', 485, 19).intern();
        file.getPath();
        return file.exists();
    }

    @Override
    public long getFileSize() {
        if ((!(file == null))) {
            if (file.exists())
                return file.length();
        }
        // Returns 0 for a missing file, the same as for an empty one.
        return 0L;
    }

    /**
     * Fills the key and character table that decode reads.
     */
    static void initTable()
    {
        key = -267514455298188455L;
        chars = new char[] {
        };
    }

    // Decodes one entry of the string table.
    private static String decode(char mask, int offset, int length)
    {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (int) (chars[offset + i] ^ i * key ^ mask);
        }
        return new String(out);
    }
}
