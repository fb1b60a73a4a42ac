package com.lanmelix.core.network;

import android.content.Context;
import android.content.Intent;

import com.lanmelix.core.Exceptions.CaughtExceptionManager;
import com.lanmelix.core.async.SuccessCallback;
import com.lanmelix.core.io.BaseRestrictedFolder;
import com.lanmelix.core.io.IRestrictedFolder;
import com.lanmelix.core.io.ObjRequestItem;
import com.lanmelix.core.log.ILogger;
import com.lanmelix.core.log.Logger;
import com.lanmelix.core.security.SecureUtility;
import com.lanmelix.core.util.GenericEventType;
import com.lanmelix.core.util.NetworkEventsReceiver;
import com.lanmelix.core.util.SerializeException;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Application should use this class for posting data to server. Queued data is transported to the server in the
 * background and sending is retried until it is successfully posted. Queued items are only sent after
 * {@link #start()} has been called.
 */
public class SendAndForgetManager {
    private static char[] encodedStrings;
    private static long stringKey;

    static {
        loadEncodedStrings();
    }

    static final ILogger logger = new Logger();
    private static final Map<String, SendAndForgetManager> instances = new HashMap<>();
    final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    final IRestrictedFolder<ObjRequestItem> requestQueue;
    final INetworkManager networkManager;
    private final String uniqueKey;
    private final Context context;
    private final NetworkEventsReceiver networkEvents;
    AtomicBoolean networkAvailable = new AtomicBoolean(false);
    AtomicBoolean running = new AtomicBoolean(false);
    AtomicBoolean sendInProgress = new AtomicBoolean(false);
    private SuccessCallback<Intent> connectedCallback = new SuccessCallback<Intent>() {
        @Override
        public void onFinished(Intent data) {
            networkAvailable.set(true);

            scheduleSend();
        }
    };
    private SuccessCallback<Intent> disconnectedCallback = new SuccessCallback<Intent>() {
        @Override
        public void onFinished(Intent data) {
            networkAvailable.set(false);
        }
    };

    private SendAndForgetManager(String uniqueKey, Context context, INetworkManager networkManager) throws IOException {
        this.context = context;
        this.uniqueKey = uniqueKey;
        String[] packageParts = SendAndForgetManager.class.getPackage().getName().split(decodeString('\0', 0, 2).intern());
        requestQueue = new BaseRestrictedFolder<ObjRequestItem>(new File(context.getFilesDir() + decodeString('\uedfa', 9, 1).intern()
                + (packageParts.length > 0 ? packageParts[1] : decodeString('\0', 2, 7).intern())
                , SecureUtility.md5(uniqueKey)), BaseRestrictedFolder.CAPACITY_10MB);
        this.networkManager = networkManager;
        networkEvents = new NetworkEventsReceiver(context);
    }

    public static synchronized SendAndForgetManager createInstance(String uniqueKey, Context context, INetworkManager networkManager) throws IOException {
        if (uniqueKey == null) {
            uniqueKey = decodeString('\uf72d', 81, 7).intern();
        }

        if (instances.containsKey(uniqueKey)) {
            return getInstance(uniqueKey);
        }

        SendAndForgetManager manager = new SendAndForgetManager(uniqueKey, context, networkManager);
        instances.put(uniqueKey, manager);
        return manager;
    }

    public static synchronized SendAndForgetManager getInstance(String uniqueKey) {
        if (uniqueKey == null) {
            uniqueKey = decodeString('\uf72d', 81, 7).intern();
        }

        return instances.get(uniqueKey);
    }

    /**
     * <p>
     * Post a json string to server.
     * </p>
     * <br/>
     * Note: Data will be added to a queue and sending is retried until it is successfully posted to server.
     * Response is simply discarded upon successfully posting data via this method.
     *
     * @param data String data as is.
     * @param url  URL where data should be posted.
     */
    public void postJsonStringToUrl(String data, String url) {
        // Queued items expire after 7 days
        ObjRequestItem requestItem = new ObjRequestItem(url, data, System.currentTimeMillis() + 604800000L);
        requestQueue.put(requestItem);
        scheduleSend();
    }

    /**
     * Starts the network manager, listens for connectivity changes and begins sending queued items.
     *
     * @see #stop()
     */
    public void start() {
        networkManager.start(context);

        networkEvents.registerReceiver(context);
        networkEvents.registerCallback(GenericEventType.ConnectedByWiFi, decodeString('\0', 39, 20).intern(), connectedCallback);
        networkEvents.registerCallback(GenericEventType.ConnectedByMobile, decodeString('\0', 39, 20).intern(), connectedCallback);
        networkEvents.registerCallback(GenericEventType.NotConnected, decodeString('\0', 39, 20).intern(), disconnectedCallback);

        running.set(true);
        scheduleSend();
    }

    /**
     * Stops the network manager and stops listening for connectivity changes.
     */
    public void stop() {
        networkManager.stop();
        running.set(false);

        networkEvents.unregisterCallback(GenericEventType.ConnectedByWiFi, decodeString('\0', 39, 20).intern());
        networkEvents.unregisterCallback(GenericEventType.ConnectedByMobile, decodeString('\0', 39, 20).intern());
        networkEvents.unregisterCallback(GenericEventType.NotConnected, decodeString('\0', 39, 20).intern());
        networkEvents.unregisterReceiver(context);
    }

    final void scheduleSend() {
        scheduler.execute(new Runnable() {
            @Override
            public void run() {
                sendNextItem();
            }
        });
    }

    void sendNextItem() {
        if (running.get() == false) {
            return;
        }

        if (networkAvailable.get() == false) {
            return;
        }

        if (sendInProgress.compareAndSet(false, true) == false) {
            return;
        }

        byte[] body;
        ObjRequestItem reqItem = null;
        boolean removeTopItem = true;
        while (reqItem == null && removeTopItem) {
            try {
                reqItem = requestQueue.peek();
                removeTopItem = false;
            } catch (SerializeException e) {
                CaughtExceptionManager.handleException(e);
                requestQueue.remove();
                removeTopItem = true;
                continue;
            }

            if (reqItem == null) {
                break;
            }
        }

        if (reqItem != null) {
            final String key = String.valueOf(reqItem.getItemTimestamp());
            String reqBody = reqItem.getData();
            body = (reqBody != null) ? reqBody.getBytes() : null;
            String url = reqItem.getUrl();
            final RequestCallback callback = new RequestCallback(this, key, reqItem);
            PostRequestWithObjResponse request = new PostRequestWithObjResponse(url, body, true, false, callback);
            networkManager.addToRequestQueue(request, decodeString('\0', 535, 32).intern());
        } else {
            // Reset the send in progress flag
            sendInProgress.set(false);
        }
    }

    // Decodes a string from the embedded table by XOR with its position, the table key and the given key
    static String decodeString(char key, int offset, int length) {
        char[] chars = new char[length];
        int i = 0;
        while (i < length) {
            chars[i] = (char) (int) (encodedStrings[offset + i] ^ i * stringKey ^ key);
            i++;
        }
        return new String(chars);
    }

    static void loadEncodedStrings() {
        try {
            stringKey = -1399061896463206214L;
            char[] chars = new char[680];
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(chars, 0, 680);
            encodedStrings = chars;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
