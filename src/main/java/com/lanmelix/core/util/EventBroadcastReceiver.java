package com.lanmelix.core.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.lanmelix.core.Exceptions.CaughtExceptionManager;
import com.lanmelix.core.async.ICallback;
import com.lanmelix.core.log.Logger;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public abstract class EventBroadcastReceiver extends BroadcastReceiver {

    /**
     * <p>
     * Carries the context and intent of a received broadcast to the handler thread
     * </p>
     */
    final class ReceiverMessage {

        Context context;
        Intent intent;

        private ReceiverMessage(Context context, Intent intent) {
            this.context = context;
            this.intent = intent;
        }
    }

    private static long decodeKey;
    private static char[] encodedChars;

    static {
        initKeys();

        new Logger();
    }

    private HandlerThread handlerThread;
    private Handler handler;

    /**
     * <p>
     * Handles received intents directly in onReceive instead of on the handler thread
     * </p>
     */
    private boolean returnOnDefaultThread = false;

    private Intent currentIntent;

    // Callbacks are stored according to their event type
    private Map<GenericEventType, Map<String, WeakReference<ICallback<Intent>>>> callbacksByType;

    public EventBroadcastReceiver() {

        callbacksByType = new ConcurrentHashMap<GenericEventType, Map<String, WeakReference<ICallback<Intent>>>>();


        // Ensure the receiver is handled on a thread
        Random random = new Random();
        handlerThread = new HandlerThread(decodeString('\u0000', 0, 3).intern() + Math.abs(random.nextInt()) % 100) {
            @Override
            protected final void onLooperPrepared() {
                super.onLooperPrepared();

                // Handling of the callback on the dedicated thread
                handler = new Handler(handlerThread.getLooper(), handlerCallback);
            }
        };

        handlerThread.start();

    }

    private Handler.Callback handlerCallback = new Handler.Callback() {

        @Override
        public final boolean handleMessage(Message msg) {

            if (msg.obj != null) {
                try {
                    ReceiverMessage receiverMessage = (ReceiverMessage) msg.obj;

                    handleReceivedIntent(receiverMessage.context, receiverMessage.intent);
                    return true;

                } catch (Throwable e) {
                    CaughtExceptionManager.handleException(e);
                }
            }

            return false;
        }
    };

    private static String decodeString(char startChar, int start, int length) {
        char[] result = new char[length];

        for (int i = 0; i < length; i++) {
            // Each character is XOR-ed with its position times the key and with the start character
            result[i] = (char) (encodedChars[start + i] ^ i * decodeKey ^ startChar);
        }
        return new String(result);
    }

    final void dispatchEvent(GenericEventType type, Intent intent) {
        if (intent == null)
            return;

        decodeString('\uca91', 47, 35).intern();

        type.toString();
        intent.getAction();

        try {
            Map<String, WeakReference<ICallback<Intent>>> callbacks = callbacksByType.get(type);

            if (callbacks == null) {
                decodeString('\u7f8a', 82, 53).intern();
                return;
            }

            Iterator<WeakReference<ICallback<Intent>>> iter = callbacks.values().iterator();

            while (iter.hasNext()) {

                WeakReference<ICallback<Intent>> ref = iter.next();

                decodeString('\0', 135, 43).intern();

                if (ref.get() == null)
                    continue;

                decodeString('\u7634', 178, 38).intern();

                ref.get().onFinished(intent);
            }
        } catch (Exception e) {
            decodeString('\0', 216, 35).intern();

            CaughtExceptionManager.handleException(e);
        }
    }

    public boolean hasCallbacks(GenericEventType type) {
        decodeString('\0', 3, 14).intern();

        if (type == null) {
            // Search all event types
            for (Map<String, WeakReference<ICallback<Intent>>> callbacks : callbacksByType.values()) {
                if (!callbacks.isEmpty())
                    return true;
            }

            return false;
        } else {
            // Search all users for this event type
            Map<String, WeakReference<ICallback<Intent>>> callbacks = callbacksByType.get(type);
            return callbacks != null && !callbacks.isEmpty();
        }
    }

    public boolean isRegistered(GenericEventType type, String owner) {
        decodeString('\0', 17, 14).intern();

        Map<String, WeakReference<ICallback<Intent>>> callbacks = callbacksByType.get(type);
        if (callbacks == null)
            return false;

        return callbacks.containsKey(owner) && (callbacks.get(owner).get() != null);
    }

    final Intent getCurrentIntent() {
        return currentIntent;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null || context == null) {
            return;
        }

        decodeString('\ue55c', 31, 16).intern();

        intent.getAction();

        currentIntent = intent;

        if (returnOnDefaultThread) {
            handleReceivedIntent(context, intent);
        } else {
            if (handler != null) {
                ReceiverMessage receiverMessage = new ReceiverMessage(context, intent);
                Message msg = Message.obtain();
                msg.obj = receiverMessage;

                handler.sendMessage(msg);
            }
        }
    }

    public abstract void registerReceiver(Context context);

    public abstract void unregisterReceiver(Context context);

    public final boolean registerCallback(GenericEventType type, String owner, ICallback<Intent> callback) {
        decodeString('\0', 251, 18).intern();
        if (!isEventTypeAllowed(type)) {
            return false;
        }

        Map<String, WeakReference<ICallback<Intent>>> callbacks = callbacksByType.get(type);

        if (callbacks == null) {
            callbacks = new ConcurrentHashMap<String, WeakReference<ICallback<Intent>>>();
            callbacksByType.put(type, callbacks);

        }

        onCallbackRegistered(type, callback);

        callbacks.put(owner, new WeakReference<ICallback<Intent>>(callback));
        return true;
    }

    public void setReturnCallbackOnDefaultThread(boolean returnCallbackOnDefaultThread) {
        returnOnDefaultThread = returnCallbackOnDefaultThread;
    }

    public final boolean unregisterCallback(GenericEventType type, String owner) {
        decodeString('\ub0d1', 269, 20).intern();
        if (!isEventTypeAllowed(type)) {
            return false;
        }

        Map<String, WeakReference<ICallback<Intent>>> callbacks = callbacksByType.get(type);

        if (callbacks == null)
            return false;

        if (callbacks.containsKey(owner)) {
            callbacks.remove(owner);
            return true;
        }

        return false;
    }

    abstract boolean isEventTypeAllowed(GenericEventType type);

    abstract void onCallbackRegistered(GenericEventType type, ICallback<Intent> callback);

    abstract void handleReceivedIntent(Context context, Intent intent);

    static void initKeys() {
        decodeKey = 4285216880830182435L;

        encodedChars = new char[]{};
    }

}
