package com.lanmelix;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * Job scheduler whose permission check is delegated to {@link EnvironmentGuard}.
 */
final class StoragePermissionCheck extends AbstractJobScheduler {

	private static void initKeys() {
		keyA = '\ufd58';
		keyB = '\u2a34';
		keyC = '\u6b8c';
		keyD = '\u8c90';
	}

	/**
	 * Creates a single {@link JobInfo} with the delay read from the bundle.
	 */
	@Override
	final List<JobInfo> createJobs(final ConfigBundle bundle) {
		final long delay = bundle.getLong(decryptString("").intern());
		final List list = Collections.singletonList(new JobInfo(delay, AppIdentity.STORAGE_PERMISSION_CHECK));
		int i1 = stateA + 119;
		stateB = i1 % 128;
		return list;
	}

	/**
	 * Delegates the permission check to {@link EnvironmentGuard}.
	 */
	@Override
	public final boolean hasPermission() {
		int i1 = stateB + 117;
		stateA = i1 % 128;
		return EnvironmentGuard.isTampered(getContext());
	}

	@Override
	public final boolean supportedByOs() {
		int i1 = stateB + 85;
		stateA = i1 % 128;
		return true;
	}

	StoragePermissionCheck(final Context context) {

		super(decryptString("").intern(), context);
	}

	private static int stateB;
	private static int stateA = 1;

	/**
	 * Decrypt string.
	 *
	 * @param string
	 *            the data str
	 * @return the string
	 */
	private static String decryptString(String string) {
		int i1 = stateA + 23;
		stateB = i1 % 128;
		char[] data = (string == null ? null : string.toCharArray());
		char[] result = new char[data.length];
		char[] tmpArr = new char[2];
		int i2 = stateB + 99;
		stateA = i2 % 128;
		int i3 = i2 % 2;
		for (int idx = 0; (idx < data.length ? 50 : 96) != 96; idx += 2) {
			tmpArr[0] = data[idx];
			tmpArr[1] = data[idx + 1];
			com.cipher.strings.CharPairMixer.mix(tmpArr, keyC, keyD, keyA, keyB);
			result[idx] = tmpArr[0];
			result[idx + 1] = tmpArr[1];
		}
		return new String(result, 1, result[0]);
	}


	private static char keyA;
	private static char keyB;
	private static char keyC;
	private static char keyD;
	static {
		initKeys();
	}

}
