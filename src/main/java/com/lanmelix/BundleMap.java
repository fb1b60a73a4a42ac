package com.lanmelix;

import android.annotation.TargetApi;
import android.os.Build;

import com.crypto.mixer.IntBlockMixer;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
final class BundleMap extends HashMap<String, MapConvertible<String, Object>> implements MapConvertible<String, Object>, Serializable {

	private void writeObject(ObjectOutputStream out) throws IOException{
		out.defaultWriteObject();
	}
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException{
		in.defaultReadObject();
	}

	@Override
	public final Map<String, Object> toMap() {
		List<Object> serializable = new ArrayList<>(size());
		for (MapConvertible<String, Object> bundle : values()) {
			serializable.add(bundle.toMap());
		}
		Map<String, Object> result = new HashMap<>();
		result.put(decodeString(new int[]{151196739, -708401236}, 4).intern(), serializable);
		return result;
	}

	private static int[] mixKey = {};

	// Splits each pair of ints into four chars and decodes them as one block
	private static String decodeString(int[] keyWords, int length) {
		char[] mix = new char[4];
		char[] result = new char[keyWords.length <<1];
		int[] key = mixKey.clone();
		for(int i=0; i<keyWords.length; i+=2){
			mix[0] = (char)(keyWords[i] >>0x10);
			mix[1] = (char)(keyWords[i]);
			mix[2] = (char)(keyWords[i+1] >>0x10);
			mix[3] = (char)(keyWords[i+1]);
			IntBlockMixer.mix(mix, key, false);
			int j = i << 1;
			result[j] = mix[0];
			result[j+1] = mix[1];
			result[j+2] = mix[2];
			result[j+3] = mix[3];
		}
		return new String(result, 0, length);
	}

}
