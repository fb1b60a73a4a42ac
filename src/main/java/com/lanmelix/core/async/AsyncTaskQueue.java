/*
 * Runs tasks one at a time on a dedicated Android HandlerThread. The queue moves through CREATED,
 * then STARTING after start(), then READY once the thread's looper is prepared, and finally QUIT.
 * Tasks posted while STARTING wait in a list and are sent all at once when the looper comes up.
 * Each task travels as a Message whose what is the task's token and whose obj is the task. The
 * message callback then drives the task's status through Running and ends in success or error.
 */
package com.lanmelix.core.async;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.cipher.block.IntBlockMixer;
import com.lanmelix.core.Exceptions.CaughtExceptionManager;
import com.lanmelix.core.log.ILogger;
import com.lanmelix.core.log.Logger;
import com.lanmelix.core.util.IContext;
import com.lanmelix.core.util.Status;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class AsyncTaskQueue<T extends Task> {
    /**
     * Thread priorities passed to HandlerThread, following android.os.Process, where a lower value
     * means more urgent.
     */
    public static final int PRIORITY_FOREGROUND = -2;
    public static final int PRIORITY_DEFAULT = 0;
    public static final int PRIORITY_BACKGROUND = 10;
    private static final ILogger logger = new Logger();
    /**
     * Guards pendingTasks and the switch to READY, so a post cannot add to the list after the
     * drain has emptied it.
     */
    private final Object queueLock = new Object();
    /**
     * Holds tasks posted while the queue is STARTING; emptied by drainPendingTasks.
     */
    private final List<T> pendingTasks = new ArrayList<>();
    /**
     * Runs on the handler thread, so tasks in one queue execute one after another in message
     * order.
     */
    private final Handler.Callback messageCallback = new Handler.Callback() {
        // key material for the block cipher used by decodeBlocks
        private int[] blockKey = {};

        // decodes text packed as int pairs, four chars per pair
        private String decodeBlocks(int[] data, int length) {
            // Each int holds two chars, the high 16 bits first and then the low 16 bits, so a pair
            // of ints yields a four-char block for IntBlockMixer.
            char[] block = new char[4];
            // Two chars per int: four ints give an eight-char buffer, and the result is cut to
            // length at the end.
            char[] decoded = new char[data.length << 1];
            // Cloned so that mixing cannot alter the stored key between calls.
            int[] key = blockKey.clone();
            for (int index = 0; index < data.length; index += 2) {
                block[0] = (char) (data[index] >> 16);
                block[1] = (char) data[index];
                block[2] = (char) (data[index + 1] >> 16);
                block[3] = (char) data[index + 1];
                IntBlockMixer.mix(block, key, false);
                // Ints at index i and i+1 fill chars 2i to 2i+3; for index 2 the block lands at
                // positions 4 to 7.
                int position = index << 1;
                decoded[position] = block[0];
                decoded[position + 1] = block[1];
                decoded[position + 2] = block[2];
                decoded[position + 3] = block[3];
            }
            return new String(decoded, 0, length);
        }

        @Override
        public final boolean handleMessage(Message message) {
            // A message without a task is not handled, and false is returned.
            if (message.obj != null) {
                T task = (T) message.obj;
                try {
                    task.updateStatus(Status.Running);
                    // The status is set to Running before execute, so code reading the status
                    // during execution sees it running.
                    Object result = task.execute();
                    task.updateStatus(Status.FinishedSuccessfully);
                    // onFinished runs after FinishedSuccessfully is set, so if it throws, the
                    // catch below resets the status to FinishedWithError.
                    task.onFinished(result);
                    decodeBlocks(new int[]{}, 21).intern();
                    String.format(decodeBlocks(new int[]{}, 30).intern(),
                            task.getToken(), task.getTotalTime(), task.getRunningTime());
                    return true;
                } catch (Throwable t) {
                    // The token and both times are formatted into the message of an Exception
                    // wrapping the throwable, which is passed to CaughtExceptionManager.
                    String logging = String.format(decodeBlocks(new int[]{}, 30).intern(),
                            task.getToken(), task.getTotalTime(), task.getRunningTime());
                    CaughtExceptionManager.handleException(new Exception(logging, t));
                    decodeBlocks(new int[]{}, 17).intern();
                    t.getMessage();
                    // onError is called before the status becomes FinishedWithError.
                    task.onError(t);
                    task.updateStatus(Status.FinishedWithError);
                    return false;
                }
            } else {
                decodeBlocks(new int[]{}, 30).intern();
                return false;
            }
        }
    };
    private final HandlerThread handlerThread;
    private IContext context;
    private Handler handler;
    private ICallback<Boolean> finishedCallback;
    /**
     * Volatile because stopTasks reads it without holding a lock.
     */
    private volatile QueueState state;

    /**
     * Constructor for AsyncTaskQueue
     *
     * @param name name to identify the queue
     */
    public AsyncTaskQueue(String name) {
        this(name, null);
    }

    /**
     * Constructor for AsyncTaskQueue
     *
     * @param name    name to identify the queue
     * @param context context to pass to task
     */
    public AsyncTaskQueue(String name, final IContext context) {
        this(name, context, PRIORITY_DEFAULT);
    }

    /**
     * Constructor for AsyncTaskQueue
     *
     * @param name     name to identify the queue
     * @param context  context to pass to task
     * @param priority priority of the queue, see more details on: {@link android.os.Process}
     */
    public AsyncTaskQueue(String name, final IContext context, int priority) throws NullPointerException {
        if (name == null)
            throw new NullPointerException(decode('\uda38', 0, 51).intern());
        this.context = context;
        final AsyncTaskQueue<T> queue = this;
        // onLooperPrepared runs on the new thread once its looper exists; only then can a Handler
        // be bound to it.
        this.handlerThread = new HandlerThread(name, priority) {
            @Override
            protected final void onLooperPrepared() {
                try {
                    super.onLooperPrepared();
                    // Any throwable from the drain is handed to CaughtExceptionManager, so it does
                    // not end the thread.
                    queue.drainPendingTasks();
                } catch (Throwable e) {
                    CaughtExceptionManager.handleException(e);
                }
            }
        };
        this.state = QueueState.CREATED;
    }

    private synchronized void drainPendingTasks() {
        // The Handler is built here, on the handler thread, because before this point the looper
        // does not exist.
        this.handler = new Handler(this.handlerThread.getLooper(), this.messageCallback);
        synchronized (this.queueLock) {
            for (T task : this.pendingTasks) {
                try {
                    decode('\ub61a', 155, 44).intern();
                    String.valueOf(task.getToken());
                    Handler handler = this.handler;
                    task.setContext(context);
                    // Buffered tasks are sent with no delay, even if they were posted through
                    // postDelayedTask with a delay.
                    handler.sendMessage(Message.obtain(null, task.getToken(), task));
                } catch (Throwable e) {
                    CaughtExceptionManager.handleException(e);
                }
            }
            this.pendingTasks.clear();
            // READY is set while queueLock is still held, so later posts go straight to the
            // handler.
            this.state = QueueState.READY;
        }
        // finishedCallback is called with TRUE once the drain is done; if start got null, nothing
        // is called.
        if (this.finishedCallback != null)
            this.finishedCallback.onFinished(Boolean.TRUE);
    }

    public synchronized void postDelayedTask(T task, long millis) throws NullPointerException, IllegalStateException {
        // Posts after quit are dropped without an exception.
        if (this.state == QueueState.QUIT) {
            decode('\0', 199, 48).intern();
            return;
        }
        // Posting before start() throws.
        if (this.state == QueueState.CREATED)
            throw new IllegalStateException(decode('\0', 247, 54).intern());
        if (task == null)
            throw new NullPointerException(decode('\ue7eb', 456, 18).intern());
        // Only tasks in Initialize or FinishedSuccessfully may be posted; any other status,
        // Pending or Running for example, throws below.
        switch (task.getTaskStatus()) {
            case Initialize:
            case FinishedSuccessfully:
                decode('\ue6d2', 474, 44).intern();
                String.valueOf(task.getToken());
                task.updateStatus(Status.Pending);
                synchronized (this.queueLock) {
                    // While STARTING, the Handler may not exist yet, so the task is kept in the
                    // list rather than sent.
                    if (this.state == QueueState.READY) {
                        decode('\u187a', 301, 40).intern();
                        String.valueOf(task.getToken());
                        Handler handler = this.handler;
                        task.setContext(context);
                        handler.sendMessageDelayed(Message.obtain(null, task.getToken(), task), millis);
                    } else {
                        decode('\0', 341, 73).intern();
                        String.valueOf(task.getToken());
                        this.pendingTasks.add(task);
                    }
                }
                return;
            default:
                throw new IllegalStateException(
                        decode('\ufce5', 518, 34).intern() + task
                                .getTaskStatus());
        }
    }

    public synchronized void postTask(T task) throws NullPointerException, IllegalStateException {
        // A delay of 0 sends the task at once, or buffers it if the queue is not yet READY.
        postDelayedTask(task, 0);
    }

    public synchronized void quit() throws IllegalStateException {
        if (this.state == QueueState.QUIT) {
            return;
        }
        // The handler is null until drainPendingTasks runs, so quitting while CREATED or STARTING
        // throws.
        if (this.handler == null)
            throw new IllegalStateException(decode('\u610c', 93, 41).intern());
        this.state = QueueState.QUIT;
        // Queued messages are removed before the looper quits, so tasks not yet run are dropped.
        this.handler.removeCallbacksAndMessages(null);
        this.handler.getLooper().quit();
        this.handler = null;
        int sdk = Build.VERSION.SDK_INT;
        // quitSafely exists from API 18 onward; older versions fall back to quit.
        if (sdk >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            decode('\ud86d', 134, 21).intern();
            String.valueOf(sdk);
            this.handlerThread.quitSafely();
        } else {
            decode('\ud86d', 134, 21).intern();
            String.valueOf(sdk);
            this.handlerThread.quit();
        }
    }

    /**
     * Clears every pending message but leaves the state unchanged, so posting still works
     * afterwards.
     */
    public void removeAllTasks() { this.handler.removeCallbacksAndMessages(null); }

    public synchronized void start(ICallback<Boolean> finishedCallback) {
        // start works only once; later calls return without restarting the thread.
        if (this.state != QueueState.CREATED) {
            decode('\u9734', 51, 42).intern();
            this.state.toString();
            return;
        }
        this.finishedCallback = finishedCallback;
        this.handlerThread.start();
        // STARTING is set right after the thread starts; READY follows on the handler thread.
        this.state = QueueState.STARTING;
    }

    public void stopTasks(int token) {
        // Removes only messages whose what equals token, since each message's what is its task's
        // token.
        if (this.state != QueueState.QUIT)
            this.handler.removeMessages(token);
        else
            decode('\uda61', 414, 42).intern();
    }

    // decodes a slice of the static character table
    private static String decode(char decodeRandom1, int decodeRandom2, int decodeIterator) {
        char[] decodeBuffer = new char[decodeIterator];
        int decodeIndex = 0;
        while (decodeIndex < decodeIterator) {
            // Each char is the table entry at offset plus i, XORed with i times the long constant
            // and with the given char, keeping the low 16 bits.
            decodeBuffer[decodeIndex] = (char) (adecode[decodeRandom2 + decodeIndex] ^ decodeIndex * adecodeb ^ decodeRandom1);
            decodeIndex++;
        }
        return new String(decodeBuffer);
    }
    private static char[] adecode;
    private static long adecodeb;
    static {
        try {
            adecodeb = -8441934644817540832L;
            // The table size matches the highest slice used, offset 518 plus length 34 making 552.
            char[] decodeQ = new char[552];
            ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1")).asCharBuffer().get(decodeQ, 0, 552);
            adecode = decodeQ;
        } catch (Throwable e) {
            // Failures while filling the table are rethrown unchanged, so class initialization
            // fails with them.
            throw sneakyThrow(e);
        }
    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased at runtime, so a checked throwable passes without being
        // declared, and the RuntimeException return type lets a caller write throw.
        throw (E) thrown;
    }
}
