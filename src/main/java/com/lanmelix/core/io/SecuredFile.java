package com.lanmelix.core.io;

import com.lanmelix.core.Exceptions.CaughtExceptionManager;
import com.lanmelix.core.Exceptions.SecureUtilityException;
import com.lanmelix.core.log.Logger;
import com.lanmelix.core.security.ISecureUtility;
import com.lanmelix.core.security.SecureUtility;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.Writer;
import java.io.StringWriter;
import java.util.Arrays;

/**
 * Represents a secured file, i.e. that all data written to disk is encrypted
 * and all data read from the disk is decrypted.
 *
 */
public class SecuredFile implements IFile
{
	private final String path;
	private ISecureUtility m_secureUtility;

	static
	{
		// Initialize the keys
		initKeys();

		new Logger();
	}

	/**
	 * Prepares the path to the file without creating it. Also initializes the
	 * secure utility using the given key. If the path is <code>null</code> a
	 * <code>NullPointerException</code> is thrown.
	 *
	 * @param path
	 *            the actual path to the file
	 * @param key
	 *            the encryption/decrytpion key to be used
	 * @throws NullPointerException
	 *             if the path is <code>null</code>
	 */
	public SecuredFile(String path, String key) throws NullPointerException
	{
		if (path == null)
		{
			throw new NullPointerException(decodeString('\0', 0, 43).intern());
		} // end if
			// Store the path to the file
		this.path = path;

		// Prepare the secure utility using the key provided
		m_secureUtility = new SecureUtility(key);

	} // end constructor SecuredFile( String, String )

	private static long key;

	private static char[] keyChars;

	private static String decodeString(char mask, int off, int count)
	{
		char[] value = new char[count];
		for (int i = 0; i < count; i++)
		{
			char c = (char) (keyChars[off + i] ^ (i * key) ^ mask);
			value[i] = c;
		}
		return new String(value);
	}

	static void initKeys()
	{
		key = 7656315174240402002L;
		keyChars = new char[] {};
	}

	/**
	 * Deletes the file represented by the specified path. If the file does not
	 * exists an <code>IOException</code> is thrown.
	 *
	 * @throws IOException
	 *             if the file does not exist
	 */
	@Override
	public void deleteFile() throws IOException
	{
		decodeString('\u5961', 319, 23).intern();

		// Open the file
		File file = new File(path);

		if (file.exists() == false)
		{
			decodeString('\u0000', 377, 52).intern();
			throw new IOException(decodeString('\uabf4', 429, 14).intern());
		}

		decodeString('\u0000', 342, 35).intern();
		file.delete();
	} // end of deleteFile()

	/**
	 * Checks if the file exists locally.
	 */
	@Override
	public boolean exists()
	{
		decodeString('\u0000', 443, 19).intern();
		return new File(path).exists();
	} // end exists()

	/**
	 * Returns the file path with which this instance of {@code SecuredFile}
	 * class was instantiated.
	 *
	 * @return a string representing the file path for this file
	 */
	@Override
	public String filePath()
	{
		return path;
	}

	/**
	 * Returns the <i>last modified date</i> which represents the date the file
	 * was last saved. If no file exists for the given path or an error occurs
	 * the return value is <code>0L</code>.
	 *
	 * @return the <i>last modified date</i> for the file represented by the
	 *         given path
	 */
	@Override
	public long lastModified()
	{
		try
		{
			return new File(path).lastModified();
		} catch (Exception e)
		{
			CaughtExceptionManager.handleException(e);
		} // end try-catch
		return 0L;
	} // end of lastModified()

	/**
	 * Reads this file contents and return them as a string. The contents are
	 * decrypted first. If an error occurs while reading the contents, the
	 * method will return <code>null</code>.
	 */
	@Override
	public String read() throws SecureUtilityException
	{
		decodeString('\u0000', 43, 17).intern();

		// Open the file
		File inputFile = new File(path);
		// At least one char, so that reading an empty file reaches the end
		char[] arr_char = new char[Math.max(1, (int) inputFile.length())];
		InputStream inputStream = null;
		BufferedReader bufferedReader = null;
		Writer writer = null;

		try
		{
			// Open a stream to read this file
			inputStream = new FileInputStream(inputFile);
			bufferedReader = new BufferedReader(new InputStreamReader(
					inputStream));
			// Write the data to the string writer
			writer = new StringWriter();
			int count;
			while ((count = bufferedReader.read(arr_char)) != -1)
			{
				writer.write(arr_char, 0, count);
			} // end while
				// cleanup resources
			bufferedReader.close();
			inputStream.close();

			// Decrypt and return the written string
			String contents = m_secureUtility.decrypt(writer.toString());
			decodeString('\u0000', 60, 29).intern();
			return contents;
		} catch (IOException e)
		{
			CaughtExceptionManager.handleException(e);

			decodeString('\u0000', 89, 37).intern();
			e.getMessage();
			if (bufferedReader != null)
			{
				try
				{
					bufferedReader.close();
				} catch (IOException e1)
				{
					// ignore
				}
			}
			if (inputStream != null)
			{
				try
				{
					inputStream.close();
				} catch (IOException e1)
				{
					// ignore
				}
			}
			return null;
		} finally
		{
			if (bufferedReader != null)
			{
				try
				{
					bufferedReader.close();
				} catch (IOException e1)
				{
				}
			}

			if (inputStream != null)
			{
				try
				{
					inputStream.close();
				} catch (IOException e1)
				{
				}
			}
		} // end try-catch
	} // end of read()

	/**
	 * Reads this file contents and returns them as a array of bytes. The
	 * contents are decrypted first. If the file cannot be opened a
	 * <code>FileNotFoundException</code> is thrown. If an error occurs while
	 * reading the contents, the method will return <code>null</code>.
	 */
	@Override
	public byte[] readBytes() throws FileNotFoundException
	{
		decodeString('\u0000', 126, 22).intern();

		// Open the file
		File inputFile = new File(path);
		int dataLength = (int) inputFile.length();

		// The buffer into which we will read the file from disk
		byte[] encryptionBuffer = new byte[dataLength];
		byte[] tempBuffer = new byte[dataLength];

		// Open a stream to read this file
		InputStream inputStream = new FileInputStream(inputFile);

		try
		{
			// data count read
			int dataRead = inputStream.read(encryptionBuffer, 0, dataLength);
			int remaining = dataLength - dataRead;
			/*
			 * Read the data from the file into the buffer while there is data
			 */
			while (dataRead > 0 && remaining > 0)
			{
				int tempLength = inputStream.read(tempBuffer, 0, remaining);
				System.arraycopy(tempBuffer, 0, encryptionBuffer,
						dataLength - remaining, tempLength);
				dataRead = tempLength;
				remaining -= dataRead;
			} // end while

			// Close the stream
			inputStream.close();

			// return the decrypted file contents
			return m_secureUtility.decrypt(encryptionBuffer);
		} catch (IOException e)
		{
			CaughtExceptionManager.handleException(e);

			decodeString('\u757b', 148, 44).intern();
			e.getMessage();
			return null;
		} finally
		{
			if (inputStream != null)
			{
				try
				{
					inputStream.close();
				}

				catch (IOException e)
				{
					// Ignore
				} // end try-catch
			} // end if
		} // end finally
	} // end readBytes()

	/**
	 * Saves the given data to this file. The contents are first encrypted. If
	 * the file cannot be opened, the error is handled and nothing is saved.
	 */
	@Override
	public void save(String contents)
	{
		decodeString('\uc00d', 192, 18).intern();

		PrintStream printStream = null;
		File outputFile = new File(path);

		try
		{
			decodeString('\u0000', 210, 35).intern();
			printStream = new PrintStream(new FileOutputStream(outputFile));
			printStream.print(m_secureUtility.encrypt(contents));
			printStream.close(); // Close the stream
		} catch (FileNotFoundException e)
		{
			CaughtExceptionManager.handleException(e);

			decodeString('\uc56c', 245, 52).intern();
			e.getMessage();
			if (printStream != null)
			{
				printStream.close();
			} // end if
		} finally
		{
			if (printStream != null)
			{
				printStream.close();
			} // end if
		} // end try-catch
	} // end save( String )

	/**
	 * Saves the given data to this file. The contents are first encrypted using
	 * the key used in this instance's constructor. If the file cannot be
	 * opened, the error is handled and nothing is saved.
	 *
	 * @param contents
	 *            the data to be saved to this file
	 */
	@Override
	public void save(byte[] contents, int offset, int length) throws IOException
	{
		decodeString('\ub538', 297, 22).intern();

		OutputStream outputStream = null;
		File outputFile = new File(path);

		try
		{
			// Open the file
			decodeString('\u0000', 210, 35).intern();
			outputStream = new FileOutputStream(outputFile);

			// write the encrypted bytes
			byte[] encryptedBytes = m_secureUtility.encrypt(Arrays.copyOfRange(contents, offset, offset + length));
			outputStream.write(encryptedBytes, 0, encryptedBytes.length);

			// Close the stream
			outputStream.close();
		} catch (FileNotFoundException e)
		{
			CaughtExceptionManager.handleException(e);

			decodeString('\uc56c', 245, 52).intern();
			e.getMessage();
			if (outputStream != null)
			{
				outputStream.close();
			}
		} finally
		{
			if (outputStream != null)
			{
				outputStream.close();
			}
		} // end try-catch
	} // end save( byte[] )

}
