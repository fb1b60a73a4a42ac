/*
 * Hands caught throwables to one registered handler on a separate HandlerThread.
 * setCaughtExceptionHandler starts that thread on its first call and stores the handler. The
 * thread's Handler exists only after onLooperPrepared runs. Until both exist, handleException
 * drops exceptions silently. Each throwable travels as Message.obj to callback, which passes it to
 * the handler that is registered when the message arrives.
 */
package com.lanmelix.core.Exceptions;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.strings.cipher.CharPairMixer;

/**
 * 异常处理器容器，捕获的异常在后台线程中交给设置的处理器处理
 */
public class CaughtExceptionManager {

    /**
     * Each call to setCaughtExceptionHandler replaces this, and callback reads it at delivery
     * time, so queued exceptions go to the latest handler.
     */
    private static ICaughtExceptionHandler caughtExceptionHandler;

    /**
     * Assigned on the background thread inside onLooperPrepared, so it can still be null just
     * after the thread starts.
     */
    private static Handler handler;
    private static HandlerThread handlerThread;


    //<editor-fold desc="DecryptString">
    private static char keyFour=(char)15436;
    private static char keyThree=(char)20686;
    private static char keyTwo=(char)44882;
    private static char keyOne=(char)5602;

    private static String decryptString(String input) {
        char[] inputChars=(input!=null?input.toCharArray():null);

        int sourceOriLen=inputChars.length;

        char[] source=new char[sourceOriLen];
        char[] xorKey=new char[2];


        int outputLen=source.length;
        for(int round=0;round<outputLen;round+=2)
        {
            xorKey[0]=inputChars[round];
            xorKey[1]=inputChars[round+1];
            CharPairMixer.mix(xorKey,(char)(keyFour),(char)(keyOne),(char)(keyTwo),(char)(keyThree));
            source[round]=xorKey[0];
            source[round+1]=xorKey[1];
        }

        // 第一个字符保存原始长度
        int originalLen=source[0];
        return new String(source,1,originalLen);
    }
    //</editor-fold>


    private static Handler.Callback callback=new Handler.Callback(){

        @Override
        public boolean handleMessage(Message msg) {
            Object caught;
            caught=msg.obj;
            // A message without an object is reported as not handled.
            if(caught!=null)
            {
                Throwable throwable=(Throwable)caught;
                caughtExceptionHandler.handleException(throwable);
                return true;
            }else{
                return false;
            }

        }
    };


    public synchronized static void handleException(Throwable e)
    {
        // With no handler registered, or before the looper is ready, the exception is dropped and
        // not queued.
        if(caughtExceptionHandler==null)
        {
            return;
        }
        if(handler==null)
        {
            return;
        }
        try
        {
            Message msg=Message.obtain();
            msg.obj=e;
            handler.sendMessage(msg);
        }
        catch (Throwable sendError) {
            decryptString("").intern();
        }
    }

    private static HandlerThread getHandlerThread(){
        handlerThread=new HandlerThread(decryptString("").intern())
        {
            @Override
            protected void onLooperPrepared() {
                super.onLooperPrepared();
                // Creating the Handler here binds it to the new thread's looper, so callback runs
                // on that thread and not on the caller's.
                handler=new Handler(handlerThread.getLooper(),callback);
            }
        };

        handlerThread.start();

        return handlerThread;
    }

    public synchronized static void setCaughtExceptionHandler(ICaughtExceptionHandler caughtExceptionHandler){
        // The thread is started only once. Later calls only swap the handler.
        if(handlerThread==null)
        {
            handlerThread=getHandlerThread();
        }
        CaughtExceptionManager.caughtExceptionHandler=caughtExceptionHandler;

    }

}
