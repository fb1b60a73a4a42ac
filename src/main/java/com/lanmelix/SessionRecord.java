package com.lanmelix;

import com.lanmelix.core.log.Logger;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Record with a start time, an end time and a list of timed entries.
 */
final class SessionRecord implements MapConvertible<String, Object>, Serializable {

	/**
	 * Adds an entry, unless the last entry is still open and has the same key.
	 * An open last entry with another key gets the given time as its end time.
	 */
	final void addEntry(final String key, final long time) {
		if (entries == null) {
			entries = new ArrayList<>();
		}

		if (entries.size() > 0) {
			final TimedRecord lastEntry = entries.get(entries.size() - 1);

			boolean allEndTimeInitialized = true;
			if (lastEntry.startTime != 0 && lastEntry.endTime != 0) {
				allEndTimeInitialized = false;
			}

			if (allEndTimeInitialized) {
				if (key.equals(lastEntry.key)) {
					return;
				} else {
					lastEntry.setEndTime(time);
				}
			}
		}
		entries.add(new TimedRecord(key, time));
	}

	/**
	 * @return key of the last entry, or null when there is none
	 */
	final String lastKey() {
		if (entries != null && entries.size() != 0) {
			return entries.get(entries.size() - 1).key;
		}

		return null;
	}


	SessionRecord(final long start) {

		startTime = start;
	}

	SessionRecord(final String key, final long start) {
		startTime = start;
		addEntry(key, start);
	}

	/**
	 * Sets the end time if none is set yet and passes it on to the last entry.
	 * @param newEndTime the end time
	 */
	final void updateEndTime(final long newEndTime) {
		if (newEndTime < startTime) {
			decryptString(new int[] {  }, 52).intern();
		}
		if (endTime == 0) {
			endTime = newEndTime;
		} else {
			decryptString(new int[] {  }, 30).intern();
		}
		if (entries != null && entries.size() > 0) {
			final TimedRecord lastRecord = entries.get(entries.size() - 1);
			lastRecord.setEndTime(endTime);
			if (endTime < startTime) {
				decryptString(new int[] {  }, 66).intern();
			}
		}

		if (endTime < startTime) {
			int i1 = stateA + 77;
			stateB = i1 % 128;
			(i1 % 2 != 0
					? decryptString(new int[] {  }, 22)
					: decryptString(new int[] {  }, 52)).intern();
		}
	}

	@Override
	public final Map<String, Object> toMap() {
		final Map<String, Object> map = new HashMap<>();
		map.put(decryptString(new int[] { 1289633054, 1942420128 }, 1).intern(), startTime);
		map.put(decryptString(new int[] {  }, 1).intern(), endTime);
		if (entries != null) {
			final List<Map<String, Object>> entriesMap = new ArrayList<>();
			for (final TimedRecord timedRecord : entries) {
				int i1 = stateA + 35;
				stateB = i1 % 128;
				entriesMap.add(timedRecord.toMap());
			}
			map.put(decryptString(new int[] {  }, 10).intern(), entriesMap);
		}
		if ((endTime < startTime ? 42 : 16) != 16) {
			int i1 = stateA + 41;
			stateB = i1 % 128;
			(i1 % 2 != 0
					? decryptString(new int[] {  }, 77)
					: decryptString(new int[] {  }, 52)).intern();
		}
		return map;
	}


	private List<TimedRecord> entries; //contains all entries for this session
	long endTime; //end time for this session
	long startTime; //start time for this session
	private static int stateA = 1;


	/**
	 * Decrypt string.
	 *
	 * @param is
	 *            the is
	 * @param count
	 *            the count
	 * @return the string
	 */
	private static String decryptString(int[] is, int count) {
		char[] fixedChar = new char[4];
		int len = is.length;
		char[] decodedChars = new char[len << 1];
		int[] tempKey = (int[]) table.clone();
		for (int i = 0; (i < is.length ? 1 : 0) != 0; i += 2) {
			int i1 = stateB + 75;
			stateA = i1 % 128;
			int i2 = i1 % 2;
			fixedChar[0] = (char) (is[i] >> 16);
			fixedChar[1] = (char) is[i];
			fixedChar[2] = (char) (is[i + 1] >> 16);
			fixedChar[3] = (char) is[i + 1];
			com.cipher.strings.IntBlockMixer.mix(fixedChar, tempKey, false);
			decodedChars[i << 1] = fixedChar[0];
			decodedChars[(i << 1) + 1] = fixedChar[1];
			decodedChars[(i << 1) + 2] = fixedChar[2];
			decodedChars[(i << 1) + 3] = fixedChar[3];
		}
		final String result = new String(decodedChars, 0, count);
		int i3 = stateB + 69;
		stateA = i3 % 128;
		return result;
	}


	private static int[] table;
	private static int stateB;
	static {
		initTable();
		new Logger();
		int i2 = stateB + 21;
		stateA = i2 % 128;
	}

	static void initTable() {
		table = new int[] {  };
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final boolean equals(final Object o) {
		int i1 = stateB + 103;
		stateA = i1 % 128;
		int i2 = i1 % 2;
		if (this == o) {
			return true;
		}
		if ((o == null ? 0 : 99) != 99) {
			int i3 = stateA + 109;
			stateB = i3 % 128;
			return false;
		}
		if ((SessionRecord.class != o.getClass() ? 34 : 77) == 34) {
			int i4 = stateA + 109;
			stateB = i4 % 128;
			return false;
		}
		final SessionRecord that = (SessionRecord) o;
		if ((startTime != that.startTime ? 0 : 1) == 0) {
			return false;
		}
		if (this.endTime != that.endTime) {
			int i8 = stateA + 95;
			stateB = i8 % 128;
			return false;
		}
		if (this.entries != null) {
			return this.entries.equals(that.entries);
		}
		if (that.entries == null) {
			int i9 = stateB + 113;
			stateA = i9 % 128;
			return true;
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final int hashCode() {
		int result = 0;
		int i1 = stateA + 115;
		stateB = i1 % 128;
		result = (int) (startTime ^ (startTime >>> 32));
		result = 31 * result + (int) (endTime ^ (endTime >>> 32));
		result = 31 * result + (entries != null ? entries.hashCode() : 0);

		int i2 = stateB + 13;
		stateA = i2 % 128;
		return result;
	}

	private void readObject(final ObjectInputStream is) throws IOException, ClassNotFoundException {
		int i1 = stateA + 111;
		stateB = i1 % 128;
		int i2 = i1 % 2;
		is.defaultReadObject();
		int i3 = stateB + 29;
		stateA = i3 % 128;
	}

	private void writeObject(final ObjectOutputStream out) throws IOException {
		int i1 = stateB + 107;
		stateA = i1 % 128;
		out.defaultWriteObject();
		int i2 = stateB + 61;
		stateA = i2 % 128;
		int i3 = i2 % 2;
	}
}
