/*
 * Tracks the screen state from three broadcast actions and forwards each change to callbacks kept
 * per GenericEventType by the EventBroadcastReceiver base class. registerReceiver subscribes to
 * the actions and seeds screenOn from Utility.isScreenOn. handleReceivedIntent updates the two
 * flags and then dispatches the specific event followed by AllScreenEvents. onCallbackRegistered
 * reads the same flags to hand the current intent straight to a new callback whose event already
 * holds.
 */
package com.lanmelix.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lanmelix.core.async.ICallback;
import com.lanmelix.core.log.Logger;

/**
 * A {@link com.lanmelix.core.util.EventBroadcastReceiver} for receiving screen state events.
 */
public class ScreenEventsReceiver extends EventBroadcastReceiver {
    /**
     * Set by both on-type actions and seeded at registration; cleared only by the branch that
     * dispatches ScreenOff.
     */
    private boolean screenOn = false;
    /**
     * True only after the branch that dispatches ScreenOnUser; the other two branches clear it,
     * and registration never seeds it.
     */
    private boolean screenOnUser = false;

    /**
     * Accepts only the four screen event types; any other GenericEventType returns false.
     */
    @Override
    final boolean isEventTypeAllowed(GenericEventType eventType) {
        decodeString('\uad67', 4, 76).intern();
        switch (eventType) {
            case ScreenOff:
            case ScreenOn:
            case ScreenOnUser:
            case AllScreenEvents:
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean hasCallbacks(GenericEventType eventType) {
        return super.hasCallbacks(eventType);
    }

    @Override
    public boolean isRegistered(GenericEventType eventType, String uid) {
        return super.isRegistered(eventType, uid);
    }

    /**
     * Replays the current state to a newly added callback: ScreenOff fires while screenOn is
     * false, ScreenOn while it is true, and ScreenOnUser while screenOnUser is true.
     */
    @Override
    final void onCallbackRegistered(GenericEventType eventType, ICallback<Intent> callback) {
        decodeString('\0', 131, 20).intern();
        switch (eventType) {
            case ScreenOff:
                if (!screenOn) {
                    callback.onFinished(getCurrentIntent());
                }
                break;
            case ScreenOn:
                if (screenOn) {
                    callback.onFinished(getCurrentIntent());
                }
                break;
            case ScreenOnUser:
                if (screenOnUser) {
                    callback.onFinished(getCurrentIntent());
                }
                break;
            // AllScreenEvents gets one call unconditionally and a second one when screenOnUser is
            // true.
            case AllScreenEvents:
                callback.onFinished(getCurrentIntent());
                if (screenOnUser) {
                    callback.onFinished(getCurrentIntent());
                }
                break;
        }
    }

    /**
     * The three action checks are independent ifs. getAction() must be non-null, because equals is
     * called on it.
     */
    @Override
    final void handleReceivedIntent(Context context, Intent intent) {
        decodeString('\0', 97, 16).intern();
        String action = intent.getAction();

        if (action.equals(decodeString('\0', 31, 32).intern())) {
            decodeString('\u8706', 151, 22).intern();
            // The flags change before dispatch, so a replay through onCallbackRegistered after
            // this point reflects the new state.
            screenOn = false;
            screenOnUser = false;

            dispatchEvent(GenericEventType.ScreenOff, intent);
            decodeString('\u4744', 219, 22).intern();
            // In each branch AllScreenEvents is dispatched after the specific event type.
            dispatchEvent(GenericEventType.AllScreenEvents, intent);
        }

        if (action.equals(decodeString('\ucc11', 0, 31).intern())) {
            decodeString('\0', 173, 21).intern();
            screenOn = true;
            screenOnUser = false;

            dispatchEvent(GenericEventType.ScreenOn, intent);
            decodeString('\u4744', 219, 22).intern();
            dispatchEvent(GenericEventType.AllScreenEvents, intent);
        }

        if (action.equals(decodeString('\ua1bf', 63, 34).intern())) {
            decodeString('\ue9a2', 194, 25).intern();
            screenOn = true;
            screenOnUser = true;

            dispatchEvent(GenericEventType.ScreenOnUser, intent);
            decodeString('\u4744', 219, 22).intern();
            dispatchEvent(GenericEventType.AllScreenEvents, intent);
        }
    }

    /**
     * The filter holds the same three actions that handleReceivedIntent compares against.
     */
    @Override
    public void registerReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter(decodeString('\ucc11', 0, 31).intern());
        intentFilter.addAction(decodeString('\0', 31, 32).intern());
        intentFilter.addAction(decodeString('\ua1bf', 63, 34).intern());

        context.registerReceiver(this, intentFilter);
        // Only screenOn is seeded here, so screenOnUser stays false until its action arrives.
        screenOn = Utility.isScreenOn(context);
    }

    @Override
    public void setReturnCallbackOnDefaultThread(boolean returnOnDefault) {
        super.setReturnCallbackOnDefaultThread(returnOnDefault);
    }

    @Override
    public void unregisterReceiver(Context context) {
        // The flags are left as they were, so a later registerReceiver re-seeds only screenOn.
        context.unregisterReceiver(this);
    }

    // XOR-decodes a slice of the encoded character table
    private static String decodeString(char char1, int offsetInData, int size) {
        // Output char i is the table char at offsetInData + i, XORed with the low 16 bits of i *
        // xorKey and with char1. At i = 0 the key term is zero, so the result is the table char
        // XOR char1.
        char[] chars = new char[size];
        for (int i = 0; i < size; i++)
            chars[i] = (char) (encodedChars2[offsetInData + i] ^ (i * xorKey) ^ char1);
        return new String(chars);
    }

    private static long xorKey;
    private static char[] encodedChars2;

    static {
        initKeys();
    }

    /**
     * Called from the static initializer, so the key and table are set before any decodeString
     * call.
     */
    static void initKeys() {
        xorKey = -2704834911778375713L;
        encodedChars2 = new char[]{};
    }

    private static final Logger logger = new Logger();
}
