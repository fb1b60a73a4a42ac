package com.lanmelix;

import com.lanmelix.core.log.Logger;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class BundleList extends ArrayList<Cookie> implements MapConvertible<String, Map<String, Object>>, Serializable {

	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
	}

	// The value stored is a list, so the result map is built raw
	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public final Map<String, Map<String, Object>> toMap() {
		if (this.size() == 0) {
			return null;
		}
		List<Object> list = new ArrayList<Object>(size());
		decodeString("", 39, true, 36, 138).intern();
		list.size();
		Iterator<Cookie> iter = iterator();
		while (iter.hasNext()) {
			list.add(iter.next().toMap());
		}
		Map result = new HashMap();
		result.put(decodeString("", 4, true, 3, 154).intern(), list);
		return result;
	}

	private static int offset;

	static {
		initStatics();
		new Logger();
	}

	// Shifts each char, rotates the result left by `rotation` and optionally reverses it
	private static String decodeString(String source, int length, boolean reverse, int rotation, int shift) {
		char[] mix = source != null ? source.toCharArray() : null;
		char[] result = new char[length];
		for (int i = 0; i < length; i++) {
			result[i] = (char) (mix[i] + shift);
			result[i] -= offset;
		}
		if (rotation > 0) {
			char[] swap = new char[length];
			System.arraycopy(result, 0, swap, 0, length);
			int splitIndex = length - rotation;
			System.arraycopy(swap, 0, result, splitIndex, rotation);
			System.arraycopy(swap, rotation, result, 0, splitIndex);
		}
		if (reverse) {
			char[] reversed = new char[length];
			for (int j = 0; j < length; j++) {
				reversed[j] = result[length - j - 1];
			}
			result = reversed;
		}
		return new String(result);
	}

	static void initStatics() {
		offset = 44;
	}
}
