/*
 * Wraps an Android Context for the IContext interface. The constructor keeps a wrapper around the
 * application context and fetches an ActivityManager by reflection; the class, method name and
 * String argument are produced at runtime by decodeString. Both objects are cached for the
 * getters, while getPackageManager asks the wrapper on each call. Constructor failures surface
 * unchecked through sneakyThrow.
 */
package com.lanmelix.core.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

/**
 * Helper for SystemContext
 */
public final class ContextHelper implements IContext {

	/**
	 * Wraps the application context rather than the one passed in, so a short-lived Activity is
	 * not held.
	 */
	private ContextWrapper appContextWrapper;
	private ActivityManager activityManager;

	// Obfuscation counters: scrambleSeed stays odd and scrambleCursor even,
	// so the parity checks that divide by zero or dereference null never fire.
	private static int scrambleSeed = 1;
	private static int scrambleCursor;

	private static char[] decodeTable={};
	private static long decodeKey=3777307522805863170l;
	
	/**
	 * Builds length characters from decodeTable starting at start, XORing each entry with i times
	 * decodeKey and with seed, then truncating to char. The constructor reads consecutive slices
	 * 0–8, 8–31 and 31–47.
	 */
	private static String decodeString(final char seed, final int start, final int length){
		scrambleCursor = ((scrambleSeed + 105) % 128);
		final char[] part = new char[length];
		int i = ((scrambleSeed + 105) % 2) != 0 ? 1 : 0;
		while (i < length) {
			scrambleCursor = ((scrambleSeed + 89) % 128);
			if (((scrambleSeed + 89) % 2) == 0) {
				part[i] = (char) (decodeTable[start + i] ^ i * decodeKey ^ seed);
				i++;
			} else {
				part[i] = (char) (decodeTable[start << i] * (i + decodeKey) % seed);
				i += 74;
			}
			scrambleSeed = ((scrambleCursor + 119) % 128);
		}

		final String result = new String(part);
		scrambleCursor = ((scrambleSeed + 23) % 128);
		return result;
	}

	/**
	 * Constructor which collects basic objects and systemobjects
	 */
	public ContextHelper(final Context context) {
		this.appContextWrapper = new ContextWrapper(context.getApplicationContext());
		String methodArgument = decodeString('\u7abd', 0, 8).intern();
		try {
			// Looks up a class by decoded name and a public method on it taking one String,
			// invokes it on context and casts the result.
			activityManager = (ActivityManager) Class.forName(decodeString('\uc37a', 8, 23).intern()).getMethod(decodeString('\u095e', 31, 16).intern(), String.class).invoke(context, methodArgument);
		} catch (final Throwable e1) {
			// Reflective calls wrap the target's exception in InvocationTargetException, so the
			// cause is rethrown when present; lookup errors have none and are rethrown as they
			// are.
			Throwable e2 = e1.getCause();
			if (e2 != null) {
				throw sneakyThrow(e2);
			}
			throw sneakyThrow(e1);
		}
	}

	@Override
	public final ActivityManager getActivityManager() {
		scrambleSeed = ((scrambleCursor + 27) % 128);
		scrambleSeed = ((scrambleCursor + 27) % 128);
		if((((scrambleCursor + 27) % 2) == 0 ? 88 : 38)==88){
			final int ignored = 19 / 0;
		}
		return activityManager;
	}

	@Override
	public final ContextWrapper getContext() {
		scrambleSeed = ((scrambleCursor + 47) % 128);
		scrambleCursor = ((scrambleSeed + 95) % 128);
		if (((scrambleSeed + 95) % 2) != 0) {
			final int ignored = ((Object[]) null).length;
		}
		return appContextWrapper;
	}

	@Override
	public final PackageManager getPackageManager() {
		scrambleCursor = ((scrambleSeed + 119) % 128);

		// Not cached; each call asks the wrapper again.
		PackageManager manager = appContextWrapper.getPackageManager();
		scrambleCursor = ((scrambleSeed + 101) % 128);
		return manager;
	}

	// Rethrows any Throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		// T is inferred as RuntimeException at each call site, so the compiler accepts checked
		// throwables; the erased cast leaves the object unchanged. The return type lets callers
		// write throw sneakyThrow(...).
		throw (T) thrown;
	}
}
