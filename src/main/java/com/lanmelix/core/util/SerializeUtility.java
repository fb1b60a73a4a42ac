package com.lanmelix.core.util;

import com.cipher.core.KeySchedule;
import com.lanmelix.core.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;

public class SerializeUtility<T> implements ISerialize<T> {

	private static int keyInt;
	private static char keyChar;
	private static long keyLong;
	private static int nextIndex = 1;
	private static int lastIndex;
	static {
		initDecodeTables();
		new Logger();
		lastIndex = (nextIndex + 3) % 128;
	}

	// Decodes an encoded string using a key table advanced per character.
	private static String mixChars(int shift, String encoded, String key, char seed, String state) {
		int counter = nextIndex + 103;
		lastIndex = counter % 128;
		int index = 0;
		char[] stateChars = state != null ? state.toCharArray() : null;
		char[] keyChars = null;
		if (key != null) {
			nextIndex = (lastIndex + 7) % 128;
			keyChars = key.toCharArray();
		}
		char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
		char[] keyCopy = (char[]) keyChars.clone();
		char[] stateCopy = (char[]) stateChars.clone();
		keyCopy[0] = (char) (keyCopy[0] ^ seed);
		stateCopy[2] = (char) (stateCopy[2] + shift);
		int length = encodedChars.length;
		char[] decoded = new char[length];
		while (index < length) {
			KeySchedule.advance(keyCopy, stateCopy, index);
			decoded[index] = (char) (int) (encodedChars[index] ^ keyCopy[(index + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
			index++;
		}
		return new String(decoded);
	}

	@Override
	public T fromBytes(byte[] bytes) throws NullPointerException, SerializeException {
		nextIndex = (lastIndex + 43) % 128;
		if (!(null == (bytes))) {
			ByteArrayInputStream byteArrayInputStream;
			ObjectInputStream objectInputStream = null;
			Object readObject;
			try {
				byteArrayInputStream = new ByteArrayInputStream(bytes);
				objectInputStream = new ObjectInputStream(byteArrayInputStream);
				readObject = objectInputStream.readObject();
			} catch (OptionalDataException e) {
				mixChars(69750258, "", "", '\u0000', "").intern();
				throw new SerializeException(e);
			} catch (StreamCorruptedException e) {
				mixChars(69750258, "", "", '\u0000', "").intern();
				throw new SerializeException(e);
			} catch (IOException e) {
				mixChars(69750258, "", "", '\u0000', "").intern();
				throw new SerializeException(e);
			} catch (ClassNotFoundException e) {
				mixChars(69750258, "", "", '\u0000', "").intern();
				throw new SerializeException(e);
			} finally {
				if (objectInputStream != null) {
					try {
						objectInputStream.close();
					} catch (Throwable closeError) {
						mixChars(-1160698615, "", "", '\u0000', "").intern();
					}
				}
			}
			nextIndex = (lastIndex + 55) % 128;
			return (T) readObject;
		} else {
			throw new NullPointerException(mixChars(0, "", "", '\u3414', "").intern());
		}
	}

	@Override
	public byte[] toBytes(T object) throws NullPointerException, SerializeException {
		lastIndex = (nextIndex + 109) % 128;
		if (object == null) {
			throw new NullPointerException(mixChars(0, "", "", '\u0000', "").intern());
		}
		ByteArrayOutputStream byteArrayOutputStream;
		ObjectOutputStream objectOutputStream = null;
		byte[] byteArray;
		try {
			byteArrayOutputStream = new ByteArrayOutputStream();
			objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
			objectOutputStream.writeObject(object);
			objectOutputStream.flush();
			byteArrayOutputStream.flush();
			byteArray = byteArrayOutputStream.toByteArray();
		} catch (IOException e) {
			mixChars(-1851290575, "", "", '\uabcb', "").intern();
			throw new SerializeException(e);
		} finally {
			if (objectOutputStream != null) {
				try {
					objectOutputStream.close();
				} catch (Throwable closeError) {
					mixChars(-1160698615, "", "", '\u0000', "").intern();
				}
			}
		}
		lastIndex = (nextIndex + 93) % 128;
		return byteArray;
	}

	static void initDecodeTables() {
		keyInt = 0;
		keyChar = '\u64e0';
		keyLong = 0;
	}

}
