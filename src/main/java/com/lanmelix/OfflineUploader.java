/*
 * Drains a disk-backed queue of stored requests one item at a time: each item is sent through the
 * network manager, and the next one starts only when that send's callback reports back. start
 * turns the running flag on and starts the network manager. processNext checks the flag and the
 * listener, then dispatchNext peeks the head item and sends it. UploadCallback removes a finished
 * item by its key and calls processNext again, so the loop continues until the queue is empty, the
 * listener says stop, or stop is called, which also happens when the local message registered in
 * the constructor arrives.
 */
package com.lanmelix;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lanmelix.core.Exceptions.ExceptionManager;
import com.lanmelix.core.io.BaseRestrictedFolder;
import com.lanmelix.core.io.IRestrictedFolder;
import com.lanmelix.core.io.ObjRequestItem;
import org.json.JSONObject;
import com.lanmelix.core.log.ILogger;
import com.lanmelix.core.log.Logger;
import com.lanmelix.core.messaging.LocalMessageReceiver;
import com.lanmelix.core.messaging.LocalMessagesManager;
import com.lanmelix.core.network.INetworkManager;
import com.lanmelix.core.network.NetworkCallback;
import com.lanmelix.core.security.SecureUtility;
import com.lanmelix.core.util.SerializeException;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

final class OfflineUploader
{
  static final ILogger logger;
  private   LocalMessageReceiver      receiver;
  /**
   * Shared with UploadCallback, which removes each item by key only after its send finishes.
   */
  final     IRestrictedFolder<ObjRequestItem>    queue;
  /**
   * Weak, so the uploader does not keep the listener alive; every read checks for null and calls
   * stop when it is gone.
   */
  WeakReference<StateListener>        listenerRef;
  /**
   * Read by processNext so that callbacks arriving after stop do not dispatch more items.
   */
  private   AtomicBoolean             running;
  private final Context context;
  private final INetworkManager networkManager;

  /**
   * Runs before any instance exists, so the decoder tables are ready when the constructor builds
   * its intent filter.
   */
  static
  {
    StringDecoder.initKeys();
    logger = new Logger();
  }

  OfflineUploader(String identifier, Context context, INetworkManager networkManager, StateListener listener) throws IOException {
    listenerRef = new WeakReference(listener);
    running = new AtomicBoolean(false);
    this.context = context;
    // Folder name is the MD5 of the identifier, so each identifier gets its own queue folder.
    queue = new BaseRestrictedFolder(new File(AppIdentity.getStorageDir(context), SecureUtility.md5(identifier)), BaseRestrictedFolder.CAPACITY_10MB);
    this.networkManager = networkManager;
    LocalMessagesManager.getInstance(context).registerReceiver(this.receiver = new LocalMessageReceiver() {
      @Override
      public final void onReceive(Context receiverContext, Intent intent) {
        stop();
      }
    }, new IntentFilter(StringDecoder.decodeString(10, 36, '\ue464')));
  }

  /**
   * A listener reporting isStopped gets onStateChanged(false) and nothing is dispatched; with no
   * listener at all, dispatching goes ahead.
   */
  final void processNext() throws BadPaddingException, IllegalBlockSizeException, ShortBufferException {
    if (!running.get()) {
      return;
    }
    StateListener listener = listenerRef.get();
    if (listener != null && listener.isStopped()) {
      listener.onStateChanged(false);
    }
    else {
      dispatchNext();
    }
  }

  private NetworkCallback<JSONObject> createCallback(String identifier)
  {
    return new UploadCallback(this, identifier);
  }

  private void dispatchNext() throws BadPaddingException, IllegalBlockSizeException, ShortBufferException {
    ObjRequestItem peekedItem;
    boolean queueEmpty;
    peekedItem=null;
    queueEmpty=false;
    // Unreadable entries are dropped until a valid item turns up or the queue is empty
    while (peekedItem==null&&!queueEmpty) {
      boolean exceptionOccurred;
      try {
        peekedItem = queue.peek();
        exceptionOccurred = false;
      }
      catch (SerializeException e) {
        ExceptionManager.handleCaughtException(e, SDKSection.DC.getValue());
        queue.remove();
        exceptionOccurred = true;
      }
      catch (NullPointerException e) {
        ExceptionManager.handleCaughtException(e, SDKSection.DC.getValue());
        queue.remove();
        exceptionOccurred = true;
      }
      // Only a null peek without an exception means the queue is empty.
      if (!exceptionOccurred && peekedItem == null) {
        queueEmpty = true;
      }
    }
    if (peekedItem != null) {
      // The item stays queued; its timestamp, as text, becomes the key UploadCallback uses to
      // remove it after success.
      sendRequest(peekedItem, String.valueOf(peekedItem.getItemTimestamp()));
      return;
    }
    StateListener listener = listenerRef.get();
    if (listener != null) {
      // An empty queue is reported with true, the only place that value is passed.
      listener.onStateChanged(true);
    }
    else {
      stop();
    }
  }

  /**
   * Only the first call while not running starts the network manager; later calls just process the
   * next item.
   */
  final void start() throws BadPaddingException, IllegalBlockSizeException, ShortBufferException {
    if (!running.get()) {
      networkManager.start(context);
      running.set(true);
      processNext();
    }
    else
    {
      processNext();
    }
  }

  /**
   * A second call while already stopped does nothing, so the listener is told only once.
   */
  final void stop() {
    if (running.get()) {
      running.set(false);
      networkManager.stop();
      StateListener listener = listenerRef.get();
      if (listener != null)
      {
        listener.onStateChanged(false);
      }
    }
  }

  private void sendRequest(ObjRequestItem requestItem, String identifier) throws BadPaddingException,
      IllegalBlockSizeException, ShortBufferException
  {
    String URL, data;
    INetworkManager networkManager;
    networkManager = this.networkManager;
    data = requestItem.getData();
    URL = requestItem.getUrl();
    // The request carries the item's URL and data plus a callback bound to this uploader and the
    // item's key.
    networkManager.addToRequestQueue(
        RequestFactory.createRequest(URL, data,
            createCallback(identifier)), StringDecoder.decodeString(453, 21, '\u210d'));
  }

  private static class StringDecoder
  {
    private static char[] keyChars;
    private static long   keyLong;

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thw) throws T
    {
      throw (T) thw;
    }

    static void initKeys()
    {
      try
      {
        StringDecoder.keyLong = 4988557808976336246L;
        // Reads 520 chars from the bytes, two bytes per char in big-endian order.
        char[] chars = new char[520];
        CharBuffer charBuffer = ByteBuffer.wrap(
            
                ""
                .getBytes("ISO-8859-1")).asCharBuffer();
        charBuffer.get(chars, 0, 520);
        StringDecoder.keyChars = chars;
        return;
      }
      catch (Throwable thw)
      {
        // Rethrows any checked exception unchecked so the static initializer needs no throws
        // clause.
        throw StringDecoder.sneakyThrow(thw);
      }
    }

    // Decodes a string stored in the key table, starting at offset
    static String decodeString(int offset, int len, char salt)
    {
      char[] buff = new char[len];
      for (int pos = 0; pos < len; pos++)
      {
        // Each char is XORed with salt and keyLong times its position, then cut to 16 bits; at
        // position 0 the product is 0, so only the salt applies.
        buff[pos] = (char) (StringDecoder.keyChars[offset + pos] ^ StringDecoder.keyLong * pos ^ salt);
      }
      return new String(buff);
    }
  }

  /**
   * Callbacks from the uploader to its owner; isStopped is polled before each dispatch.
   */
  interface StateListener
  {
    void onStateChanged(boolean pause);
    void onFailed();
    boolean isStopped();
    void onItemFinished();
  }
}
