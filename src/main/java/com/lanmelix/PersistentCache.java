package com.lanmelix;

import com.lanmelix.core.Exceptions.ExceptionManager;
import com.lanmelix.core.log.Logger;
import com.lanmelix.core.util.SerializeException;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Implementation of {@link PersistedValue} for values that can be merged with a cached persisted value.
 * The cached persisted value is retrieved from the storage mechanism and merged using {@link #mergeValues(Object, Object)} before being persisted.
 * @param <T> The type of both the cached and the new value present in the merged value
 */
abstract class PersistentCache<T> extends PersistedValue<T> {
	private static void initKeys() {
		key = 4481040167129957598L;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected final void save(final T newValue) throws IOException {
		decryptString("").intern();
		T cachedValue = null;
		if (persistence != null) {
			try {
				cachedValue = persistence.read();
				decryptString("").intern();
				cachedValue.toString();
			} catch (final FileNotFoundException e) {
				decryptString("").intern();
			} catch (final Throwable e) {
				decryptString("").intern();
				ExceptionManager.handleCaughtException(e, SDKSection.DC.getValue());
				clearStorage(true);
			}
		}
		try {
			final T merged = mergeValues(cachedValue, newValue);
			if (merged != null) {
				super.save(merged);
				decryptString("").intern();
				merged.toString();
			} else {
				clearStorage(false);
			}
		} catch (final SerializeException e) {
			decryptString("").intern();
			ExceptionManager.handleCaughtException(e, SDKSection.DC.getValue());
		}
	}

	/**
	 * Deletes the local storage.
	 * @param reportError if true, the exception is send to the ExceptionManager.
	 */
	private void clearStorage(final boolean reportError) {
		try {
			persistence.delete();
			return;
		} catch (final FileNotFoundException fileNotFoundException) {
			decryptString("").intern();
			final Throwable t = fileNotFoundException;
			if (reportError) {
				ExceptionManager.handleCaughtException(t, SDKSection.DC.getValue());
			}
		}
	}

	/**
	 * Merges 2 values and returns the result; a null result clears the storage.
	 * @param a first value to merge, null when nothing was cached
	 * @param b second value to merge
	 * @return the merged result
	 */
	abstract T mergeValues(T a, T b);


	private static int stateB;
	private static int stateA = 1;

	/**
	 * Decrypt string.
	 *
	 * @param str
	 *            the str
	 * @return the string
	 */
	private static String decryptString(String str) {
		char[] i = null;
		int i1 = stateA + 111;
		stateB = i1 % 128;
		int i2 = i1 % 2;
		if ((str != null ? 73 : 30) == 73) {
			int i3 = stateA + 75;
			stateB = i3 % 128;
			int i4 = i3 % 2;
			i = str.toCharArray();
		}
		char[] dChars = i;
		char[] decodedChars = com.cipher.strings.CipherUtil.decode(key, dChars);
		for (int i7 = 4; (i7 < decodedChars.length ? 84 : 10) == 84; i7++) {
			decodedChars[i7] = (char) (decodedChars[i7] ^ decodedChars[i7 % 4] ^ key * (i7 - 4));
		}
		return new String(decodedChars, 4, decodedChars.length - 4);
	}

	private static long key;
	static {
		initKeys();
		new Logger();
		int i2 = stateA + 81;
		stateB = i2 % 128;
	}
}
