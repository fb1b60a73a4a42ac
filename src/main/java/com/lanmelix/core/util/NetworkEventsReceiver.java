/*
 * Tracks whether the device is connected over Wi-Fi, over mobile data or not at all, and forwards
 * each connectivity change to registered callbacks as typed events. The constructor seeds the
 * state from the active network, and handleReceivedIntent refreshes it on each matching broadcast.
 * Both paths go through handleNetworkState, which maps a state string via parseEventType onto the
 * two shared flags. Callbacks registered later are replayed the current intent when their event
 * type matches those flags. registerReceiver and unregisterReceiver guard the Android registration
 * with a third flag so that repeated calls are harmless.
 */
package com.lanmelix.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanmelix.core.Exceptions.CaughtExceptionManager;
import com.lanmelix.core.async.ICallback;
import com.lanmelix.core.log.Logger;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class NetworkEventsReceiver extends EventBroadcastReceiver
{
	/**
	 * Holds the encoded characters that decodeString slices by offset and length; it is filled
	 * once in the static block.
	 */
	private static char[] stringTable;
	private static long stringKey;

	/**
	 * Runs before any instance exists, so every decodeString call, including those in the
	 * constructor, sees a filled table.
	 */
	static
	{
		initStringTable();

		new Logger();
	}

	public NetworkEventsReceiver(Context context)
	{
		// The flags must exist before handleNetworkState runs below, since it writes to them; if
		// there is no active network, both stay false.
		this.wifiConnected=new AtomicBoolean(false);
		this.mobileConnected=new AtomicBoolean(false);
		this.receiverRegistered=new AtomicBoolean(false);

		try
		{
			decodeString('\0',0,22).intern();
			decodeString('\u1111',22,1).intern();
			String methodArgument=decodeString('\u2fdd',23,12).intern();
			Object result;

			try
			{
				// The reflected method is invoked on the context with one String argument, and its
				// result is cast to ConnectivityManager, so it must return one.
				Class<?> targetClass=Class.forName(decodeString('\udbcf',35,23).intern());
				Method targetMethod=targetClass.getMethod(decodeString('\udc99',58,16).intern(),String.class);
				result=targetMethod.invoke(context,methodArgument);
			}
			catch(Throwable invokeError)
			{
				// Reflection wraps exceptions thrown by the target, so the underlying cause is
				// rethrown in place of the wrapper.
				Throwable cause=invokeError.getCause();
				if(cause!=null){
					throw cause;
				}
				throw invokeError;
			}

			NetworkInfo networkInfo=((ConnectivityManager)result).getActiveNetworkInfo();
			if(networkInfo!=null)
			{
				handleNetworkState(networkInfo.toString());
			}
		}
		catch(Throwable error){
			throw sneakyThrow(error);
		}
	}

	// ---------------------------- member variables -----------------------

	private AtomicBoolean wifiConnected;
	private AtomicBoolean mobileConnected;
	private AtomicBoolean receiverRegistered;

	// --------------------------- override aggregated methods -------------

	@Override
	final boolean isEventTypeAllowed(GenericEventType eventType)
	{
		// Only the three connectivity states and the catch-all AllNetworkEvents are accepted; any
		// other type is rejected.
		switch (eventType)
		{
			case ConnectedByMobile:
			case ConnectedByWiFi:
			case NotConnected:
			case AllNetworkEvents:
				return (true);
			default:
				return false;
		}
	}

	@Override
	public boolean hasCallbacks(GenericEventType eventType)
	{
		return super.hasCallbacks(eventType);
	}

	@Override
	public boolean isRegistered(GenericEventType eventType, String eventReceiverId)
	{
		return super.isRegistered(eventType, eventReceiverId);
	}

	@Override
	final void onCallbackRegistered(GenericEventType eventType, ICallback<Intent> callback)
	{
		decodeString('\0',0,22).intern();
		decodeString('\u1172',697,32).intern();
		eventType.toString();

		// Replays the current state at once to the new callback, but only when it matches.
		// NotConnected needs both flags false, and AllNetworkEvents always gets the replay.
		switch (eventType)
		{
			case ConnectedByMobile:
				if (!this.mobileConnected.get())
					return;
				break;
			case ConnectedByWiFi:
				if (!this.wifiConnected.get())
					return;
				break;
			case NotConnected:
				if (mobileConnected.get())
					return;
				if (wifiConnected.get())
					return;
				break;
			case AllNetworkEvents:
				break;
			default:
				return;
		}

		callback.onFinished(getCurrentIntent());
	}

	@Override
	final void handleReceivedIntent(Context context, Intent intent)
	{
		decodeString('\0',0,22).intern();
		decodeString('\0',221,17).intern();
		GenericEventType eventType;
		try
		{
			// Other actions are ignored silently; an exception from a missing action or extras
			// ends in the catch block below.
			if (intent.getAction().equals(decodeString('\0',104,36).intern()))
			{
				Object extra=intent.getExtras().get(decodeString('\ua3ee',238,11).intern());
				String networkState=extra.toString();
				if(networkState == null)
				{
					decodeString('\0',0,22).intern();
					decodeString('\u3898',249,61).intern();
					return;
				}
				handleNetworkState(networkState);

				// When parseEventType returns null, the flags keep their earlier values, so the
				// event sent reflects the last known state. Mobile is checked first, and only when
				// neither flag is set is NotConnected chosen.
				if (mobileConnected.get())
				{
					decodeString('\0',0,22).intern();
					decodeString('\0',758,31).intern();
					wifiConnected.set(false);
					mobileConnected.set(true);
					eventType = GenericEventType.ConnectedByMobile;
					dispatchEvent(eventType, intent);
				}
				else if (!wifiConnected.get())
				{
					decodeString('\0',0,22).intern();
					decodeString('\0',789,26).intern();
					wifiConnected.set(false);
					mobileConnected.set(false);
					eventType = GenericEventType.NotConnected;
					dispatchEvent(eventType, intent);
				}
				else
				{
					decodeString('\0',0,22).intern();
					decodeString('\ufbd8',729,29).intern();
					wifiConnected.set(true);
					mobileConnected.set(false);
					eventType = GenericEventType.ConnectedByWiFi;
					dispatchEvent(eventType, intent);
				}
				// AllNetworkEvents listeners receive every matching broadcast, after the specific
				// event has been sent.
				eventType = GenericEventType.AllNetworkEvents;
				dispatchEvent(eventType, intent);
			}
		}
		catch (Throwable t)
		{
			decodeString('\0',0,22).intern();
			decodeString('\0',221,17).intern();
			CaughtExceptionManager.handleException(t);
		}
	}

	// --------------------------- override base methods -----------------------

	@Override
	public void registerReceiver(Context context)
	{
		if (this.receiverRegistered.get())
		{
			decodeString('\0',0,22).intern();
			decodeString('\0',159,41).intern();
			return;
		}

		decodeString('\0',0,22).intern();
		decodeString('\0',74,30).intern();
		// The flag is set before the Android call so that a second call made meanwhile returns
		// early; it is cleared again if registration throws.
		this.receiverRegistered.set(true);
		try
		{
			context.registerReceiver(this,new IntentFilter(decodeString('\0',104,36).intern()));
		}
		catch(Throwable registerError)
		{
			decodeString('\0',0,22).intern();
			decodeString('\u8827',140,19).intern();
			CaughtExceptionManager.handleException(registerError);
			this.receiverRegistered.set(false);
		}
	}

	@Override
	public void setReturnCallbackOnDefaultThread(boolean callbackOnDefaultThread)
	{
		super.setReturnCallbackOnDefaultThread(callbackOnDefaultThread);
	}

	@Override
	public void unregisterReceiver(Context context)
	{
		if (!this.receiverRegistered.get())
		{
			return;
		}
		decodeString('\0',0,22).intern();
		decodeString('\u8a03',200,21).intern();
		try
		{
			context.unregisterReceiver(this);
		}
		catch (Throwable t)
		{
			decodeString('\0',0,22).intern();
			decodeString('\u8a03',200,21).intern();
			CaughtExceptionManager.handleException(t);
		}
		finally
		{
			// Runs whether or not the Android call throws, so a later registerReceiver can
			// register again.
			this.receiverRegistered.set(false);
		}
	}

	// --------------------------- rest -------------------------------------

	private static GenericEventType parseEventType(String networkState)
	{
		decodeString('\0',0,22).intern();
		decodeString('\0',370,33).intern();
		// Locale.US keeps the lowercasing independent of the device locale before the substring
		// checks.
		networkState = networkState.toLowerCase(Locale.US);
		boolean containsFirstMarker = networkState.contains(decodeString('\0',403,19).intern());
		// If the first marker and the second are both found, the result is ConnectedByWiFi; the
		// first alone gives ConnectedByMobile. Without the first marker, the third gives
		// NotConnected.
		if (containsFirstMarker)
		{
			decodeString('\u093f',422,56).intern();
			if (networkState.contains(decodeString('\0',478,4).intern()))
			{
				decodeString('\ucfee',482,64).intern();
				return GenericEventType.ConnectedByWiFi;
			}
			else
			{
				decodeString('\0',546,66).intern();
				return GenericEventType.ConnectedByMobile;
			}
		}
		else
		{
			if (networkState.contains(decodeString('\ua119',612,25).intern()))
			{
				decodeString('\0',637,60).intern();
				return GenericEventType.NotConnected;
			}
		}
		// Null means the string matched none of the markers, so callers leave the flags unchanged.
		return null;
	}

	private void handleNetworkState(String networkState)
	{
		GenericEventType eventType = parseEventType(networkState);

		// Each recognised state sets exactly one flag or neither, so Wi-Fi and mobile are never
		// both true.
		if (eventType != null)
		{
			switch (eventType)
			{
				case ConnectedByWiFi:
					mobileConnected.set(false);
					wifiConnected.set(true);
					break;
				case ConnectedByMobile:
					mobileConnected.set(true);
					wifiConnected.set(false);
					break;
				case NotConnected:
					mobileConnected.set(false);
					wifiConnected.set(false);
					break;
				default:
					break;
			}
		}
		else
		{
			decodeString('\0',0,22).intern();
			decodeString('\0',310,60).intern();
		}
	}

	// Fills the obfuscated string table and its decoding key.
	static void initStringTable()
	{
		try
		{
			// The key is multiplied by the character index in decodeString, so each position gets
			// a different mask.
			stringKey=6191496912291106329L;
			char[] chars=new char[815];
			ByteBuffer.wrap(""
					.getBytes("ISO-8859-1")).asCharBuffer().get(chars,0,815);
			stringTable=chars;
		}
		catch(Throwable error)
		{
			throw sneakyThrow(error);
		}
	}

	// Decodes a slice of the string table.
	private static String decodeString(char key,int offset,int length)
	{
		char[] chars=new char[length];

		for (int i=0; i < length; i++)
		{
			// Each character is the table entry XOR the index times stringKey XOR the call's key,
			// narrowed to 16 bits; with index 0 and key '\0', the table char comes back unchanged.
			chars[i]=(char) (stringTable[offset+i] ^ i*stringKey ^ key);
		}

		return new String(chars);
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// T is inferred as an unchecked type at each call site, so checked throwables pass through
		// without a throws clause; returning RuntimeException lets callers write throw
		// sneakyThrow(e).
		throw (T) thrown;
	}
}
