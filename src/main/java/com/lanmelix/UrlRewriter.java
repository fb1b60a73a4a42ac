package com.lanmelix;

import android.content.Context;

import com.lanmelix.core.Exceptions.ExceptionManager;
import com.lanmelix.core.log.Logger;
import com.lanmelix.core.security.SecureUtility;
import com.lanmelix.core.storage.IPersistence;
import com.lanmelix.core.storage.SecuredFilePersistence;

import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URI;

/**
 * Rewrites URLs with host, resolver and entry rules loaded from secured storage.
 */
final class UrlRewriter {

	private final UrlResolver resolver;

	/** Whether rules were successfully parsed and applied */
	private boolean ready;

	/** Initializes the rewriter with persisted or fallback rules */
	UrlRewriter(Context context) {
		this.resolver = new UrlResolver();
		this.ready = false;

		ConfigDocument config = loadPersisted(context);
		try {
			loadRules(config);
			ready = true;
		} catch (Throwable cause) {
			ExceptionManager.handleCaughtException(cause, SDKSection.CU.getValue());
			decodeString(5, 12, "", 109, true).intern();
			IPersistence persistence = createStorage(context);
			try {
				persistence.delete();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			config = ConfigLoader.loadConfig();
			loadRules(config);
			ready = true;
		}
	}

	/** Builds host, resolver, and entry rules from the given config */
	private void loadRules(ConfigDocument config) {
		if (config == null) return;

		// Host rules
		for (String pattern : config.hostRules) {
			resolver.addRule(new HostRule(new RawPattern(pattern)));
		}

		// Resolver rules
		for (String rule : config.resolverRules) {
			String[] parts = rule.split(decodeString(1, 1, "", 67, true).intern());
			resolver.addResolver(new LookupResolver(new RegexFilter(parts[0]), new StringMapper() {
				private static final long MIX_KEY = 2664297647201930387L;

				// First char is the key; the rest is xor-decoded with it and MIX_KEY
				private String decodePrefix(String source) {
					char[] chars = source != null ? source.toCharArray() : null;
					char first = chars[0];
					char[] result = new char[chars.length - 1];
					for (int i = 1; i < chars.length; i++) {
						result[i - 1] = (char) (int) (chars[i] ^ i * first ^ MIX_KEY);
					}
					return new String(result);
				}

				@Override
				public String map(String inputUrl) {
					String normalizeContent = SecureUtility.md5(inputUrl);
					return decodePrefix("").intern() + normalizeContent;
				}
			}));
		}

		// Entry rules
		for (String rule : config.entryRules) {
			String[] parts = rule.split(decodeString(1, 1, "", 67, true).intern());
			RegexFilter pattern = new RegexFilter(parts[0]);
			RegexFilter replacement = new RegexFilter(parts[1]);
			HostPair matchMap = new HostPair(pattern, replacement);
			resolver.addEntry(new EntryHandler(matchMap, new ParameterDeriver() {
				private static final boolean USE_BYTES = true;
				private static final boolean USE_CHARS = true;
				private static final int CHAR_SHIFT = 139;
				private final char[] table = {};

				// Looks each code up in the table, in reverse order, and shifts it down
				private String decodePrefix(int index, String chars, int[] codes, String bytes) {
					byte[] byteCodes;
					try {
						byteCodes = bytes != null ? bytes.getBytes("") : null;
					} catch (UnsupportedEncodingException e) {
						throw new IllegalStateException(e);
					}
					char[] charCodes = chars != null ? chars.toCharArray() : null;
					if (USE_BYTES) {
						int length = byteCodes.length;
						char[] result = new char[length];
						for (int i = 0; i < length; i++) {
							result[i] = (char) (table[byteCodes[length - 1 - i] + index] - CHAR_SHIFT);
						}
						return new String(result);
					}
					if (USE_CHARS) {
						int length = charCodes.length;
						char[] result = new char[length];
						for (int i = 0; i < length; i++) {
							result[i] = (char) (table[charCodes[length - 1 - i] - index] - CHAR_SHIFT);
						}
						return new String(result);
					}
					int length = codes.length;
					char[] result = new char[length];
					for (int i = 0; i < length; i++) {
						result[i] = (char) (table[codes[length - 1 - i] - index] - CHAR_SHIFT);
					}
					return new String(result);
				}

				@Override
				public KeyValuePair deriveKey(String sourceHost, String targetHost) {
					return new KeyValuePair(sourceHost,
							decodePrefix(127, null, null, "").intern() + SecureUtility.md5(targetHost));
				}
			}));
		}

	}

	/** Checks if the config has valid syntax for all rules */
	protected static boolean validateRules(ConfigDocument config) {
		if (config == null) {
			return false;
		}
		try {
			for (String pattern : config.hostRules) {
				new HostRule(new RawPattern(pattern));
			}
			for (String rule : config.resolverRules) {
				String[] parts = rule.split(decodeString(1, 1, "", 67, true).intern());
				new LookupResolver(new RegexFilter(parts[0]), new StringMapper() {
					@Override
					public String map(String input) {
						return "";
					}

				});
			}
			for (String rule : config.entryRules) {
				String[] parts = rule.split(decodeString(1, 1, "", 67, true).intern());
				RegexFilter pattern = new RegexFilter(parts[0]);
				RegexFilter replacement = new RegexFilter(parts[1]);
				HostPair matchMap = new HostPair(pattern, replacement);
				new EntryHandler(matchMap, new ParameterDeriver() {
					@Override
					public KeyValuePair deriveKey(String input, String input2) {
						return new KeyValuePair(input, "");
					}

				});
			}
		} catch (Throwable cause) {
			ExceptionManager.handleCaughtException(cause, SDKSection.CU.getValue());
			decodeString(2, 13, "", 107, true).intern();
			return false;
		}
		return true;
	}

	private static int charOffset;

	static {
		initStatics();
		new Logger();
	}

	// Shifts each char, rotates the result left by `rotation` and optionally reverses it
	private static String decodeString(int rotation, int length, String source, int shift, boolean reverse) {
		char[] mix = source != null ? source.toCharArray() : null;
		char[] result = new char[length];
		for (int i = 0; i < length; i++) {
			result[i] = (char) (mix[i] + shift);
			result[i] -= charOffset;
		}
		if(rotation > 0) {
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

	/** Loads config from persisted storage or falls back to defaults */
	private static ConfigDocument loadPersisted(Context context) {
		decodeString(9, 12, "", 97, true).intern();
		ConfigDocument config = null;
		
		IPersistence persistence = createStorage(context);
		try {
			config = (ConfigDocument) persistence.read();
		} catch (Exception cause){
			if (SdkHealthChecker.isKnownFailure(cause)) {
				try {
					ExceptionManager.handleCaughtException(cause, SDKSection.DC.getValue(),
							decodeString(4, 4, "", 55, false).intern());
					persistence.delete();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			} else {
				ExceptionManager.handleCaughtException(cause, SDKSection.DC.getValue());
			}
		}
		if (config == null) {
			return ConfigLoader.loadConfig();
		}
		return config;
	}

	/** Builds the storage file path for the rules */
	private static String acquireName(Context context) {
		return AppIdentity.getStoragePrefix(context) + decodeString(1, 1, "", 53, false).intern()
				+ decodeString(4, 4, "", 55, false).intern() + decodeString(1, 4, "", 95, true).intern();
	}

	static void initStatics() {
		charOffset = 6;
	}

	/** Creates secured file storage for config data */
	private static IPersistence createStorage(Context context) {
		return new SecuredFilePersistence<>(acquireName(context), decodeString(8, 10, "", 83, false).intern());
	}

	String rewrite(String url) {
		if (!ready) return url;
		try {
			return resolver.rewriteUri(new URI(url));
		} catch (Throwable cause) {
			decodeString(15, 15, "", 97, false).intern();
			return url;
		}
	}

}
