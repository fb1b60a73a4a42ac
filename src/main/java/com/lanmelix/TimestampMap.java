package com.lanmelix;

import com.crypto.mixer.CharPairMixer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stores snapshots by integer key together with a list of timestamps */
final class TimestampMap extends HashMap<Integer, MapConvertible<String, Object>> implements MapConvertible<String, Object>, Serializable {

	private final List<Long> timestamps = new ArrayList<Long>();

	/** Replaces stored timestamps with new values */
	final void setTimestamps(List<Long> timestamps){
		this.timestamps.clear();
		this.timestamps.addAll(timestamps);
	}

	@Override
	public final Map<String, Object> toMap() {
		List<Object> serializable = new ArrayList<>(size());
		for (MapConvertible<String, Object> retentionData : values()) {
			serializable.add(retentionData.toMap());
		}
		Map<String, Object> result = new HashMap<>();
		result.put(decodeString("").intern(), serializable);
		if (timestamps.isEmpty() == false){
			result.put(decodeString("").intern(), timestamps);
		}
		return result;
	}

	private static char mixA = '\u38c3';
	private static char mixB = '\uFA73';
	private static char mixC = '\u0D13';
	private static char mixD = '\uDF81';

	// Decodes the chars pairwise; the first decoded char holds the length
	private static String decodeString(String letter) {
		char[] mix = letter != null ? letter.toCharArray() : null;
		char[] result = new char[mix.length];
		char[] pair = new char[2];
		for (int i = 0; i < mix.length; i += 2) {
			pair[0] = mix[i];
			pair[1] = mix[i + 1];
			CharPairMixer.mix(pair, mixD, mixA, mixB, mixC);
			result[i] = pair[0];
			result[i + 1] = pair[1];
		}
		return new String(result, 1, result[0]);
	}
}
