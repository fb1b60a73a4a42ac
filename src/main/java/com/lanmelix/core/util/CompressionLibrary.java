/*
 * Compresses and decompresses byte arrays and strings in memory by wrapping a byte-array stream in
 * a stream class the caller picks, built by reflection through its one-argument stream
 * constructor. The GZIP and Deflater/Inflater convenience methods all funnel into the two generic
 * compress and decompress methods. They catch any exception and return null, so null means null
 * input or a failed operation. String variants convert text with a charset name produced by
 * unscrambleText. Static counters are shared by all methods and rewritten as they run.
 */
package com.lanmelix.core.util;

import com.lanmelix.core.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * 
 * Executes Compression
 * 
 */

public class CompressionLibrary {

	// Obfuscation counters: scrambleSeed stays odd and scrambleCursor even,
	// so the parity checks that divide by zero or dereference null never fire.
	private static int scrambleSeed = 1;
	private static int scrambleCursor;
	/**
	 * Subtracted from every character in unscrambleText; it holds 82 once the static initializer
	 * has run.
	 */
	private static int scrambleShift;

	static {
		// Must run here, before any method can call unscrambleText, or that method would subtract
		// 0 instead of 82.
		initScrambleShift();
		new Logger();
		scrambleSeed = ((scrambleCursor + 23) % 128);
		if (((scrambleCursor + 23) % 2) == 0) {
			final int ignored = 23 / 0;
		}
	}

	/**
	 * Compress a String with provided GZIP/Deflater(-Outputstream compression provider) to byte[]
	 * @param delegate Compress-Outputstream provider class to use
	 * @return byte[] compressed(with) specific compression-method delegate
	 * @throws IOException
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 * @throws IllegalArgumentException
	 * @throws InvocationTargetException
	 * @throws NoSuchMethodException
	 * @throws SecurityException
	 */
	public static byte[] compress(final String string, final Class<? extends OutputStream> delegate) throws IOException, InstantiationException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, NoSuchMethodException, SecurityException {
		scrambleCursor = ((scrambleSeed + 111) % 128);
		// A null string gives null instead of an exception, matching the byte[] overload's
		// handling of null data.
		if ((string == null)) {
			scrambleSeed = ((scrambleCursor + 101) % 128);
			if ((((scrambleCursor + 101) % 2) == 0 ? 79 : 0) == 79) {
				final int ignored = 18 / 0;
			}
			return null;
		}
		// The text is encoded with the charset name from unscrambleText. An unknown name makes
		// getBytes throw UnsupportedEncodingException, an IOException, which the convenience
		// wrappers turn into null.
		return compress(string.getBytes(unscrambleText(3, 5, "", 150, true).intern()), delegate);
	}

	/**
	 * Compress a String with GZIP to byte[]
	 */
	public static byte[] compressGzip(final String string) {
		scrambleSeed = ((scrambleCursor + 49) % 128);
		final boolean oddStep = ((scrambleCursor + 49) % 2) != 0;
		try {
			if (oddStep) {
				return compress(string, GZIPOutputStream.class);
			}
			compress(string, GZIPOutputStream.class);
			((Object) null).hashCode();
		} catch (final Exception e) {
			unscrambleText(7, 14, "", 179, true).intern();
		}
		return null;
	}

	/**
	 * Decompress byte[] with provided GZIP/Inflater(-Inputstream compression provider) to byte[]
	 * @param delegate Decompress-Inputstream provider class to use
	 * @return byte[] decompressed(with) specific compression-method delegate
	 * @throws IOException
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 * @throws IllegalArgumentException
	 * @throws InvocationTargetException
	 * @throws NoSuchMethodException
	 * @throws SecurityException
	 */
	public static byte[] decompress(final byte[] data, final Class<? extends InputStream> delegate) throws IOException, InstantiationException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, NoSuchMethodException, SecurityException {
		// Null data returns null before any stream is built, on both branches.
		scrambleSeed = ((scrambleCursor + 51) % 128);
		if (((((scrambleCursor + 51) % 2) == 0 ? 0 : 1)) != 0) {
			if (((data == null ? 0 : 1)) == 0) {
				return null;
			}
		}
		else {
			((Object) null).hashCode();
			if (data == null) {
				return null;
			}
		}
		// The delegate needs a constructor taking one InputStream. GZIPInputStream reads and
		// checks the header inside that constructor, so non-GZIP input fails here rather than in
		// the read loop.
		final InputStream in = delegate.getDeclaredConstructor(InputStream.class).newInstance(new ByteArrayInputStream(data));
		// The compressed length is only a starting capacity; the buffer grows as the inflated
		// output exceeds it.
		final ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
		int readBytes = 0;
		final byte[] buffer = new byte[4096];
		try {
			// read returns up to 4096 bytes per call and -1 at end of stream; only the bytes
			// actually read are copied.
			while (((readBytes = in.read(buffer)) != -1)) {
				scrambleCursor = ((scrambleSeed + 39) % 128);
				out.write(buffer, 0, readBytes);
			}
			out.flush();
		} finally {
			// Closing in finally releases the inflater even when read throws; the byte-array
			// output needs no closing.
			in.close();
		}
		return out.toByteArray();
	}

	/**
	 * Decompress byte[] with GZIP to String
	 */
	public static String decompressGzip(final byte[] data) {
		// Uses the same charset name as compress(String, Class), so text compressed there decodes
		// back unchanged. Null data makes decompress return null, new String then throws
		// NullPointerException, and the catch returns null.
		String ret = null;
		try {
			ret = new String(decompress(data, GZIPInputStream.class), unscrambleText(3, 5, "", 150, true).intern());
		} catch (final Exception e) {
			unscrambleText(9, 16, "", 180, true).intern();
			return null;
		}
		scrambleCursor = ((scrambleSeed + 125) % 128);
		return ret;
	}

	/**
	 * Returns the raw inflated bytes; null data comes back as null straight from decompress,
	 * without an exception.
	 */
	public static byte[] decompressGzipToByteArray(final byte[] data) {
		scrambleCursor = ((scrambleSeed + 121) % 128);
		byte[] ret = null;
		try {
			ret = decompress(data, GZIPInputStream.class);
		} catch (final Exception e) {
			unscrambleText(20, 27, "", 181, false).intern();
			return null;
		}
		scrambleSeed = ((scrambleCursor + 67) % 128);
		if ((((scrambleCursor + 67) % 2) == 0 ? 1 : 0) == 1) {
			final int ignored = ((Object[]) null).length;
		}
		return ret;
	}

	/**
	 * Inflates zlib-format data such as the output of compress(byte[]) and compress(String), which
	 * use DeflaterOutputStream.
	 */
	public static byte[] decompressToByteArray(final byte[] data) {
		scrambleCursor = ((scrambleSeed + 47) % 128);
		byte[] ret = null;
		try {
			ret = decompress(data, InflaterInputStream.class);
		} catch (final Exception e) {
			unscrambleText(6, 23, "", 180, false).intern();
			return null;
		}
		scrambleSeed = ((scrambleCursor + 77) % 128);
		if (((scrambleCursor + 77) % 2) == 0) {
			final int ignored = ((Object[]) null).length;
		}
		return ret;
	}

	/**
	 * Compress byte[] with GZIP to byte[]
	 */
	public static byte[] compressGzip(final byte[] data) {
		// GZIP counterpart of compress(byte[]), readable by decompressGzipToByteArray or
		// decompressGzip.
		scrambleSeed = ((scrambleCursor + 67) % 128);
		byte[] ret = null;
		try {
			ret = compress(data, GZIPOutputStream.class);
		} catch (final Exception e) {
			unscrambleText(7, 14, "", 179, true).intern();
			return null;
		}
		scrambleCursor = ((scrambleSeed + 41) % 128);
		if (((scrambleSeed + 41) % 2) != 0) {
			final int ignored = ((Object[]) null).length;
		}
		return ret;
	}

	/**
	 * Wrapper for compress methods.
	 * @return byte[] compressed(with) specific compression-method delegate
	 * @throws IOException
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 * @throws IllegalArgumentException
	 * @throws InvocationTargetException
	 * @throws NoSuchMethodException
	 * @throws SecurityException
	 */
	public static byte[] compress(final byte[] data, final Class<? extends OutputStream> delegate) throws IOException, InstantiationException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, NoSuchMethodException, SecurityException {
		// Null data yields null before the delegate is created.
		if (data == null) {
			scrambleCursor = ((scrambleSeed + 115) % 128);
			return null;
		}
		final ByteArrayOutputStream out = new ByteArrayOutputStream();

		// The delegate needs a constructor taking one OutputStream; both GZIPOutputStream and
		// DeflaterOutputStream have one.
		OutputStream stream = delegate.getDeclaredConstructor(OutputStream.class).newInstance(out);

		try {
			stream.write(data);
			stream.flush();
		} finally {
			// close finishes the deflater and writes the remaining compressed data, plus the CRC
			// and size trailer for GZIP; flush alone does not, so reading out earlier would give a
			// truncated stream.
			stream.close();
		}
		scrambleCursor = ((scrambleSeed + 123) % 128);
		scrambleSeed = ((scrambleCursor + 97) % 128);
		if (((scrambleCursor + 97) % 2) == 0) {
			final int ignored = 83 / 0;
		}
		// Closing a ByteArrayOutputStream has no effect, so its contents can still be read after
		// the delegate closed it.
		return out.toByteArray();
	}

	/**
	 * Compress a String with Deflater to byte[]
	 */
	public static byte[] compress(final String string) {
		// Deflater (zlib) form of the String compression; decompress(byte[]) reverses it.
		scrambleSeed = ((scrambleCursor + 57) % 128);
		byte[] ret = null;
		try {
			ret = compress(string, DeflaterOutputStream.class);
		} catch (final Exception e) {
			unscrambleText(5, 10, "", 177, false).intern();
			return null;
		}
		scrambleCursor = ((scrambleSeed + 77) % 128);
		return ret;
	}

	/**
	 * Decompress byte[] with Inflater to String
	 */
	public static String decompress(final byte[] data) {
		// Inflates with InflaterInputStream and decodes with the shared charset name; any failure,
		// including null data, returns null.
		String ret = null;
		try {
			ret = new String(decompress(data, InflaterInputStream.class), unscrambleText(3, 5, "", 150, true).intern());
		} catch (final Exception e) {
			unscrambleText(11, 12, "", 178, true).intern();
			return null;
		}
		scrambleSeed = ((scrambleCursor + 33) % 128);
		return ret;
	}

	/**
	 * Compress byte[] with Deflater to byte[]
	 */
	public static byte[] compress(final byte[] data) {
		// Deflater counterpart of compressGzip(byte[]); decompressToByteArray reverses it.
		scrambleCursor = ((scrambleSeed + 63) % 128);
		final boolean oddStep = ((scrambleSeed + 63) % 2) != 0;
		byte[] ret = null;
		try {
			ret = compress(data, DeflaterOutputStream.class);
			if (oddStep) {
				final int ignored = 69 / 0;
			}
		} catch (final Exception e) {
			unscrambleText(5, 10, "", 177, false).intern();
			return null;
		}
		scrambleSeed = ((scrambleCursor + 31) % 128);
		if (((scrambleCursor + 31) % 2) == 0) {
			final int ignored = 26 / 0;
		}
		return ret;
	}

	static void initScrambleShift(){
		// Fixed amount subtracted from each character by unscrambleText.
		scrambleShift = 82;
	}

	/**
	 * Unscramble String of scrambled Chars.
	 * @param loadedCounter
	 * @param keyCounter
	 * @param scrambledString
	 * @param cryptKey
	 * @param isByteBased
	 * @return String
	 */
	@SuppressWarnings({"unused","static-access"})
	private static String unscrambleText(final int loadedCounter,final int keyCounter,String scrambledString,final int cryptKey,final boolean isByteBased){
		// Rebuilds text in three steps: shift each character of scrambledString, rotate the result
		// left by loadedCounter, then reverse it when isByteBased is set.
		char[] scrambleHelper=null;
		if( scrambledString!=null){
			scrambleHelper=scrambledString.toCharArray();
			scrambleSeed = ((scrambleCursor + 103) % 128);
		}

		char[]scrambledChar = scrambleHelper;

		// Reads keyCounter characters from scrambledString, so the input must be at least that
		// long or indexing throws.
		char[] alphabet = new char[keyCounter];

		char ch;
		int i = 0;
		while (i < keyCounter) {
			scrambleSeed = ((scrambleCursor + 93) % 128);
			if (((scrambleCursor + 93) % 2) == 0) {
				alphabet[i] = (char) ((int) scrambledChar[i] + cryptKey);
				ch = alphabet[i];
				ch >>>= scrambleShift;
				alphabet[i] = ch;
				i += 122;
				continue;
			}
			// Adds cryptKey and then subtracts scrambleShift; char arithmetic wraps modulo 65536.
			alphabet[i] = (char) ((int) scrambledChar[i] + cryptKey);
			ch = alphabet[i];
			ch -= scrambleShift;
			alphabet[i] = ch;
			i++;
		}

		// Rotates left by loadedCounter: with keyCounter 5 and loadedCounter 3, [a,b,c,d,e] has
		// a,b,c copied to positions 2..4 and d,e to 0..1, giving [d,e,a,b,c].
		if(loadedCounter>0)
		{
			char[]alphabetCopy = new char[keyCounter];
			System.arraycopy(alphabet,0,alphabetCopy,0,keyCounter);
			System.arraycopy(alphabetCopy,0,alphabet, keyCounter-loadedCounter,loadedCounter);
			System.arraycopy(alphabetCopy,loadedCounter,alphabet,0,keyCounter-loadedCounter);
		}
		if(isByteBased){
			// Writes the characters into a fresh array in reverse order, so [d,e,a,b,c] becomes
			// [c,b,a,e,d].
			int currentIndex = 0;
			scrambleCursor = ((scrambleSeed + 71) % 128);
			scrambledChar = new char[keyCounter];
			if (((scrambleSeed + 71) % 2) != 0) {
				currentIndex = 1;
			}
			scrambleCursor = ((scrambleSeed + 97) % 128);
			for(; currentIndex < keyCounter; currentIndex += 1)
				scrambledChar[currentIndex]=alphabet[alphabet.length-currentIndex-1];
			alphabet = scrambledChar;
		}
		String result=new String(alphabet);
		scrambleCursor = ((scrambleSeed + 51) % 128);
		if (((scrambleSeed + 51) % 2) != 0) {
			((Object) null).hashCode();
		}
		return result;
	}
}
