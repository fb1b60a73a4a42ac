/*
 * Builds per-app event files under the app's internal files directory and stores exception and job
 * telemetry records in them as newline-separated serialized entries. setInternalStoragePath must
 * run first, because it fills the shared static appId and storageDirectory. Until then both file
 * getters return null, so the persistence factories return null and the save and read methods do
 * nothing. The save overloads build a record, open a persistence over the event file and append to
 * it. The read methods load every stored record and can delete the file afterwards; the
 * synchronized static methods share the class lock.
 */
package com.lanmelix.core.util;

import android.content.Context;

import com.c.a.dsa;
import com.lanmelix.core.Exceptions.TelemetryExceptionInfo;
import com.lanmelix.core.io.AppendableFile;
import com.lanmelix.core.io.BaseRestrictedFolder;
import com.lanmelix.core.log.Logger;
import com.lanmelix.core.storage.AppendableFilePersistence;
import com.lanmelix.core.storage.IAppendablePersistence;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class TelemetryUtils
{
	/**
	 * Set only by setInternalStoragePath, and used as a path segment in both event file names.
	 */
	private static String appId;
	/**
	 * Stays null until setInternalStoragePath runs; both file getters test it to decide between a
	 * File and null.
	 */
	private static String storageDirectory;

	/**
	 * These three values are XORed into every character decodeString produces, so changing any of
	 * them changes every decoded path segment and format string.
	 */
	private static long keyLong = 0L;
	private static int keyInt = 0;
	private static char keyChar = '\ua0b2';

	static {
		// Runs once when the class is first loaded; the instance is discarded, so only the
		// constructor's side effects matter.
		new Logger();
	}

	/**
	 * Joins storageDirectory, a decoded segment, appId and a decoded suffix. Only that suffix
	 * differs from getJobInfoEventFile, so the two files share the same path prefix.
	 */
	public static File getExceptionsInfoEventFile()
	{
		File exceptionInfoEventFile = null;
		if(storageDirectory != null) {
			String path = new StringBuilder().append(storageDirectory).append(decodeString(255694072, "", "", '\udcd6', "").intern()).append(appId).append(decodeString(740776960, "", "", '\0', "").intern()).toString();

			// Only a File object is built here; nothing is created on disk.
			exceptionInfoEventFile = new File(path);
		}
		return exceptionInfoEventFile;
	}

	public static File getJobInfoEventFile()
	{
		File jobInfoEventFile = null;
		if(storageDirectory != null) {
			String path = new StringBuilder().append(storageDirectory).append(decodeString(255694072, "", "", '\udcd6', "").intern()).append(appId).append(decodeString(47105673, "", "", '\0', "").intern()).toString();

			jobInfoEventFile = new File(path);
		}
		return jobInfoEventFile;
	}

	/**
	 * Scans the current thread's stack from the innermost frame and formats the method name and
	 * line number of the first frame whose class name contains className. The match is by
	 * substring, so "Sync" also matches a class named "AsyncLoader". Returns null for a null
	 * className or when no frame matches.
	 */
	public static synchronized String getMethodAndLineFromStacktrace(String className)
	{
		String stack = null;
		if(className != null) {
			StackTraceElement stackTraceElements[] = Thread.currentThread().getStackTrace();
			for(StackTraceElement element : stackTraceElements) {
				if(element.getClassName().contains(className)) {
					stack = String.format(decodeString(1267432399, "", "", '\uf17d', "").intern(), element.getMethodName(), element.getLineNumber());
					break;
				}
			}
		}
		return stack;
	}

	/**
	 * A null file yields null, which the save and read methods treat as "do nothing". Records are
	 * split on '\n' and converted through TelemetryExceptionInfo's byte constructor and its
	 * toBytes.
	 */
	public static AppendableFilePersistence<TelemetryExceptionInfo> getTelemetryExceptionInfoPersistence(File eventFile)
	{
		AppendableFilePersistence<TelemetryExceptionInfo> appendableFile = null;
		if(eventFile != null) {
			AppendableFile file = new AppendableFile(eventFile);
			ISerialize<TelemetryExceptionInfo> serializer = new ISerialize<TelemetryExceptionInfo>() {
				@Override
				public final TelemetryExceptionInfo fromBytes(byte[] data)
						throws NullPointerException, SerializeException
				{
					return new TelemetryExceptionInfo(data);
				}

				@Override
				public final byte[] toBytes(TelemetryExceptionInfo info)
						throws NullPointerException, SerializeException
				{
					return info.toBytes(info);
				}

			};
			appendableFile = new AppendableFilePersistence<TelemetryExceptionInfo>(file, serializer, '\n');
		}
		return appendableFile;
	}

	/**
	 * Same construction as the exception variant, but for TelemetryJobInfo records.
	 */
	public static AppendableFilePersistence<TelemetryJobInfo> getTelemetryJobInfoPersistence(File eventFile)
	{
		AppendableFilePersistence<TelemetryJobInfo> appendableFile = null;
		if(eventFile != null) {
			AppendableFile file = new AppendableFile(eventFile);
			ISerialize<TelemetryJobInfo> serializer = new ISerialize<TelemetryJobInfo>() {
				@Override
				public final TelemetryJobInfo fromBytes(byte[] data)
						throws NullPointerException, SerializeException
				{
					return new TelemetryJobInfo(data);
				}

				@Override
				public final byte[] toBytes(TelemetryJobInfo info)
						throws NullPointerException, SerializeException
				{
					return info.toBytes(info);
				}

			};
			appendableFile = new AppendableFilePersistence<TelemetryJobInfo>(file, serializer, '\n');
		}
		return appendableFile;
	}

	// Decodes an obfuscated string constant
	static private String decodeString(int initializer, String str2, String str4, char firstSeed, String str6)
	{
		char str5[] = str6 != null ? str6.toCharArray() : null;
		char str3[] = str4 != null ? str4.toCharArray() : null;
		char str1[] = str2 != null ? str2.toCharArray() : null;

		str3 = str3.clone();
		str5 = str5.clone();

		str3[0] = (char) (firstSeed ^ str3[0]);
		str5[2] += initializer;

		char data[] = new char[str1.length];

		for(int counter = 0; counter < data.length; counter++) {
			dsa.bkb(str3, str5, counter);
			data[counter] = (char) (str1[counter] ^ str3[(counter + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
		}
		String value = new String(data);
		return value;
	}

	/**
	 * Returns null when the persistence is null. The delete runs only after read returns, so a
	 * read that throws leaves the file in place.
	 */
	public static synchronized List<TelemetryExceptionInfo> readCollectedExceptions(
			IAppendablePersistence<TelemetryExceptionInfo> appendablePersistence, boolean deleteAfterRead)
			throws SerializeException, FileNotFoundException
	{
		List<TelemetryExceptionInfo> exceptions = null;
		if(appendablePersistence != null) {
			exceptions = appendablePersistence.read();
			if(deleteAfterRead) {
				appendablePersistence.delete();
			}
		}
		return exceptions;
	}

	/**
	 * Same rules as readCollectedExceptions, applied to job records.
	 */
	public static synchronized List<TelemetryJobInfo> readCollectedJobs(
			IAppendablePersistence<TelemetryJobInfo> appendablePersistence, boolean deleteAfterRead)
			throws SerializeException, FileNotFoundException
	{
		List<TelemetryJobInfo> jobs = null;
		if(appendablePersistence != null) {
			jobs = appendablePersistence.read();
			if(deleteAfterRead) {
				appendablePersistence.delete();
			}
		}
		return jobs;
	}

	public static synchronized void saveExceptionInfoEvent(
			IAppendablePersistence<TelemetryExceptionInfo> appendablePersistence, TelemetryExceptionInfo exception)
			throws SerializeException, IOException
	{
		if(appendablePersistence != null && exception != null) {
			// At CAPACITY_1MB or more the whole file is cleared before the append, so all earlier
			// records are lost rather than the oldest being trimmed.
			if(appendablePersistence.getFileSize() >= BaseRestrictedFolder.CAPACITY_1MB) {
				appendablePersistence.delete();
			}
			appendablePersistence.append(exception);
			decodeString(0, "", "", '\ub476', "").intern();
			exception.buildDataString();
		}
	}

	public static synchronized void saveJobInfoEvent(
			IAppendablePersistence<TelemetryJobInfo> appendablePersistence, TelemetryJobInfo jobInfo)
			throws SerializeException, IOException
	{
		if(appendablePersistence != null && jobInfo != null) {
			// Same size rule as the exception path: the file is cleared once it reaches
			// CAPACITY_1MB.
			if(appendablePersistence.getFileSize() >= BaseRestrictedFolder.CAPACITY_1MB) {
				appendablePersistence.delete();
			}
			appendablePersistence.append(jobInfo);
			decodeString(0, "", "", '\ub476', "").intern();
			jobInfo.buildDataString();
		}
	}

	/**
	 * If setInternalStoragePath has not run, the getter chain yields null and the record is built
	 * but never stored.
	 */
	public static synchronized void saveExceptionInfoEvent(int section, String classDescription, String methodDescription,
			String exceptionType, String extra) throws SerializeException, IOException
	{
		saveExceptionInfoEvent(getTelemetryExceptionInfoPersistence(getExceptionsInfoEventFile()),
				new TelemetryExceptionInfo(section, classDescription, methodDescription, exceptionType, extra));
	}

	/**
	 * The method description comes from the stack, located by classDescription, so it names the
	 * caller's method and line.
	 */
	public static synchronized void saveExceptionInfoEvent(int section, String classDescription, String exceptionType,
			String extra) throws SerializeException, IOException
	{
		saveExceptionInfoEvent(getTelemetryExceptionInfoPersistence(getExceptionsInfoEventFile()),
				new TelemetryExceptionInfo(section, classDescription, getMethodAndLineFromStacktrace(classDescription), exceptionType,
						extra));
	}

	/**
	 * Like the overload above, but uses the constructor that takes no extra value.
	 */
	public static synchronized void saveExceptionInfoEvent(int section, String classDescription, String exceptionType)
			throws SerializeException, IOException
	{
		saveExceptionInfoEvent(getTelemetryExceptionInfoPersistence(getExceptionsInfoEventFile()),
				new TelemetryExceptionInfo(section, classDescription, getMethodAndLineFromStacktrace(classDescription), exceptionType));
	}

	public static void setInternalStoragePath(Context context, String runningApp)
	{

		// With "com.example.app", the second element "example" becomes appId; with no dot, val has
		// one element and the decoded default stays.
		String[] val = Utility.fastSplit(runningApp, '.');
		appId = decodeString(-1025362466, "", "", '\0', "").intern();
		if(val.length > 1) {
			appId = val[1];
		}
		// Must run before any save or read, since storageDirectory is the only source of the event
		// file paths.
		storageDirectory = new StringBuilder().append(context.getFilesDir().getAbsolutePath())
				.append(decodeString(255694072, "", "", '\udcd6', "").intern()).append(appId).toString();

	}
}
