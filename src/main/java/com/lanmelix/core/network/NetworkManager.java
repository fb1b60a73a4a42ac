/*
 * Keeps a registry of named network managers, each owning a Volley request queue that start builds
 * and stop tears down. createInstance, getInstance and removeInstance look managers up by key.
 * start builds a worker HandlerThread, an HTTP stack and a four-thread RequestQueue with a disk
 * cache, then registers a receiver that later triggers stop. addToRequestQueue only enqueues while
 * started, and it forces a tag, no caching and a 30-second retry policy on each request. The
 * strings used here are rebuilt at runtime by decode from one shared char table.
 */
package com.lanmelix.core.network;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.http.AndroidHttpClient;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import com.lanmelix.core.Exceptions.CaughtExceptionManager;
import com.lanmelix.core.async.ICallback;
import com.lanmelix.core.async.SuccessCallback;
import com.lanmelix.core.log.ILogger;
import com.lanmelix.core.log.Logger;
import com.lanmelix.core.messaging.LocalMessageReceiver;
import com.lanmelix.core.messaging.LocalMessagesManager;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ExecutorDelivery;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpClientStack;
import com.android.volley.toolbox.HttpStack;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class NetworkManager implements INetworkManager {

    /**
     * Char table that every decode call reads from; loadEncodedChars fills it once, in the static
     * initializer.
     */
    private static char[] encodedChars;
    /**
     * Mixed into each decoded char as i * decodeKey; only the low 16 bits of that product survive
     * the char cast.
     */
    private static long decodeKey;

    static {
        // Runs at class load, so the table is in place before any static or instance method calls
        // decode.
        loadEncodedChars();
    }

    /**
     * Registry keyed by uniqueKey; createInstance, getInstance and removeInstance lock the class
     * while they use it.
     */
    private static final Map<String, INetworkManager> instances = new HashMap<String, INetworkManager>();
    public static final String CERTIFICATE_CHANGE_KEY = "";
    protected final static String defaultUniqueIdentifier = "Default";
    protected static final ILogger logger = new Logger();
    protected static final String USER_AGENT = "CoreUtils/0";
    public static synchronized INetworkManager createInstance(String uniqueKey) {
        decode('\uca66', 0, 16).intern();
        // A null key maps to the same decoded default key that getInstance and removeInstance use,
        // so all three agree on it.
        if (uniqueKey == null) uniqueKey = decode('\ufe18', 16, 7).intern();
        decode('\u20d8', 23, 23).intern();
        // A duplicate key returns the manager already registered instead of replacing it, so the
        // first instance created under a key is kept.
        if (!instances.containsKey(uniqueKey)) {
            NetworkManager manager = new NetworkManager(uniqueKey);
            instances.put(uniqueKey, manager);
            return manager;
        } else {
            return getInstance(uniqueKey);
        }
    }

    public static synchronized INetworkManager getInstance(String uniqueKey) {
        if (uniqueKey == null) uniqueKey = decode('\ufe18', 16, 7).intern();
        return instances.get(uniqueKey);
    }

    /**
     * Removes the manager without stopping it. NetworkStopTask looks managers up here by key, so a
     * removed manager is no longer stopped by the broadcast.
     */
    public static synchronized INetworkManager removeInstance(String uniqueKey) {
        if (uniqueKey == null) uniqueKey = decode('\ufe18', 16, 7).intern();
        return instances.remove(uniqueKey);
    }

    /**
     * Calls start with no callback on each registered manager; a manager that is already started
     * returns at once.
     */
    public static void startAll(Context context) {
        for (INetworkManager iManager : instances.values()) {
            iManager.start(context);
        }
    }

    public static void stopAll() {
        for (INetworkManager iManager : instances.values()) {
            iManager.stop();
        }
    }

    // Recovers a string stored at the given offset of encodedChars
    private static String decode(char key, int offset, int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each stored char is XORed with key and with i * decodeKey. For i = 0 the product is
            // zero, so the first char is just the stored char XOR key. offset + length must stay
            // within the 535-char table.
            chars[i] = (char) (int) (encodedChars[offset + i] ^ i * decodeKey ^ key);
        }
        return new String(chars);
    }

    static void loadEncodedChars() {
        try {
            decodeKey = -5893207930391737490L;
            char[] chars = new char[535];
            // Reads the literal's bytes as big-endian UTF-16 chars; 535 chars need 1070 bytes, or
            // get throws BufferUnderflowException.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 535);
            encodedChars = chars;
        } catch (Throwable t) {
            // Any failure is rethrown unchecked. Because this runs in the static initializer, it
            // surfaces as ExceptionInInitializerError and the class fails to load.
            throw NetworkManager.<RuntimeException>sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged and no
        // RuntimeException is ever returned; callers write throw only to satisfy flow analysis.
        throw (T) thrown;
    }

    /**
     * Null until start succeeds and null again after stop; cancelPendingRequests checks for that.
     */
    private RequestQueue mRequestQueue;
    protected Context ctx;

    protected final String uniqueKey;
    /**
     * started gates addToRequestQueue, and starting blocks a second start while one is in
     * progress.
     */
    private volatile boolean started = false;
    private volatile boolean starting = false;

    protected NetworkManager(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    @Override
    public <T, P extends Request<T>> void addToRequestQueue(IRequest<T, P> request) {
        // Uses the same decoded default tag that the two-argument form falls back to when the tag
        // is empty.
        addToRequestQueue(request, decode('\0', 333, 11).intern());
    }

    @Override
    public <T, P extends Request<T>> void addToRequestQueue(IRequest<T, P> request, String cacheTag) {
        // Before start or after stop, the request is dropped without being queued and without any
        // callback.
        if (!started) {
            decode('\u040d', 246, 35).intern();
            return;
        }
        try {
            decode('\0', 281, 52).intern();
            if (TextUtils.isEmpty(cacheTag)) {
                cacheTag = decode('\0', 333, 11).intern();
            }
            request.setRequestTag(cacheTag);
            // Responses bypass the disk cache. Each request gets a 30000 ms initial timeout, with
            // Volley's default retry count and backoff multiplier.
            request.setRequestShouldCache(false);
            request.setRequestRetryPolicy(new RetryPolicyWrapper<>(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)));

            // Attaches the hook's callback, which is null here unless a subclass overrides
            // getNetworkErrorCallback.
            request.setErrorCallback(getNetworkErrorCallback());
            mRequestQueue.add(request.getRequest());
        } catch (Exception e) {
            // If any setter or add throws, the exception is reported and the request is not
            // queued.
            CaughtExceptionManager.handleException(e);
            decode('\0', 344, 28).intern();
        }
    }

    protected ICallback<Exception> getNetworkErrorCallback() {
        return null;
    }

    @Override
    public void cancelPendingRequests(String cacheTag) {
        // No-op when the manager has not started or has already stopped.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(cacheTag);
        }
    }

    protected HttpStack createHttpStack(Context context) {
        String userAgent = decode('\0', 381, 11).intern();
        // Labeled block, so a missing package can break out and keep the default user agent.
        resolve:
        {
            String packageName;
            Object packageInfo;
            try {
                // Reflectively fetches a name from the context and a manager object from the
                // context. It then calls a two-argument method on that manager, passing the name
                // and the flag 0.
                packageName = (String) Class.forName(decode('\0', 392, 23).intern())
                        .getMethod(decode('\0', 415, 14).intern()).invoke(context);
                Object packageManager = Class.forName(decode('\0', 392, 23).intern())
                        .getMethod(decode('\u932d', 429, 17).intern()).invoke(context);
                packageInfo = Class.forName(decode('\0', 446, 33).intern())
                        .getMethod(decode('\u2503', 479, 14).intern(), String.class, int.class)
                        .invoke(packageManager, packageName, 0);
            } catch (Throwable t) {
                // Reflection wraps the target's exception in InvocationTargetException, so the
                // cause is unwrapped before the check for NameNotFoundException; every other
                // failure is rethrown.
                Throwable cause = t.getCause();
                Throwable thrown = cause != null ? cause : t;
                if (thrown instanceof PackageManager.NameNotFoundException) {
                    // package info unavailable, keep the default user agent
                    break resolve;
                }
                throw NetworkManager.<RuntimeException>sneakyThrow(thrown);
            }
            try {
                // Builds the user agent from the name, a one-char separator and an int field read
                // from the fetched info object.
                userAgent = packageName + decode('\ua34e', 493, 1).intern()
                        + Class.forName(decode('\u6e6d', 494, 30).intern())
                        .getField(decode('\u6429', 524, 11).intern()).getInt(packageInfo);
            } catch (Throwable t) {
                throw NetworkManager.<RuntimeException>sneakyThrow(t);
            }
        }
        // Stored in a field so stop can close it.
        httpClient = AndroidHttpClient
                .newInstance(userAgent);
        return new HttpClientStack(httpClient);
    }

    protected LocalMessageReceiver getReceiver() {
        return receiver;
    }

    /**
     * start registers this for a broadcast; when it arrives, the receiver stops this manager off
     * the receiving thread.
     */
    private LocalMessageReceiver receiver = new NetworkStopReceiver(this);

    public String getUniqueKey() {
        return uniqueKey;
    }

    private Handler handler;
    private HandlerThread handlerThread;
    private AndroidHttpClient httpClient;

    public boolean isRunning() {
        return started;
    }

    @Override
    public void start(Context context, SuccessCallback<Boolean> callback) throws NullPointerException {
        decode('\0', 46, 31).intern();
        // Checked before any state changes, so a null context leaves the manager untouched.
        if (context == null) {
            throw new NullPointerException(decode('\0', 77, 21).intern());
        }
        // A repeat start reports success to its callback without rebuilding anything.
        if (started) {
            decode('\uc228', 98, 23).intern();
            if (callback != null) {
                callback.onFinished(true);
            }
            return;
        }
        // A start made while another is still in progress returns without calling its callback.
        if (starting) {
            decode('\u41ce', 121, 24).intern();
            return;
        }
        starting = true;
        ctx = context;
        try {

            // The thread name is a decoded prefix plus uniqueKey. If creating the thread fails,
            // handler stays null and delivery below falls back to the main thread.
            handlerThread = new HandlerThread(decode('\u7117', 145, 12).intern() + uniqueKey);
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        } catch (Throwable t) {
            CaughtExceptionManager.handleException(t);
            decode('\u9c73', 157, 53).intern();
        }
        try {
            File cacheDir = new File(context.getCacheDir(), decode('\0', 372, 9).intern());

            BasicNetwork network = new BasicNetwork(createHttpStack(context));

            // deliver responses on the worker thread, or on the main thread if it could not be created
            Handler deliveryHandler = handler;
            if (deliveryHandler == null) {
                deliveryHandler = new Handler(Looper.getMainLooper());
            }
            // Four network dispatcher threads, with a DiskBasedCache under the cache dir, although
            // addToRequestQueue turns caching off for each request.
            mRequestQueue = new RequestQueue(new DiskBasedCache(cacheDir), network,
                    4, new ExecutorDelivery(deliveryHandler));
            mRequestQueue.start();
            // started is set before the receiver is registered. If registration throws, the catch
            // calls stop, which clears it again.
            started = true;
            starting = false;

            LocalMessagesManager.getInstance(context).registerReceiver(getReceiver(),
                    new IntentFilter(decode('\0', 210, 36).intern()));
            if (callback != null) {
                callback.onFinished(true);
            }
        } catch (Throwable t) {
            CaughtExceptionManager.handleException(t);
            decode('\u9c73', 157, 53).intern();
            // stop clears any partly built state and resets starting, so a later start can retry.
            stop();
            if (callback != null) {
                callback.onFinished(false);
            }
        }
    }

    @Override
    public synchronized void start(Context context) throws NullPointerException {
        start(context, null);
    }

    @Override
    public synchronized void stop() {
        // Cleared first, so addToRequestQueue rejects new requests while teardown runs.
        started = false;
        if (httpClient != null) {
            httpClient.close();
            httpClient = null;
        }
        if (mRequestQueue != null) {
            // Stopping the queue halts its dispatchers, and nulling it makes cancelPendingRequests
            // a no-op.
            mRequestQueue.stop();
            mRequestQueue = null;
        }
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
        }
        // Reset last, so a failed start can be retried.
        starting = false;
    }

    @Override
    public boolean isStarted() {
        return started;
    }

}
