package com.lanmelix.core.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Base64;
import android.view.Display;

import com.lanmelix.core.Exceptions.CaughtExceptionManager;
import com.lanmelix.core.log.Logger;

import java.io.UnsupportedEncodingException;
import java.util.Random;
import java.util.UUID;

public class Utility {

    private static int flowState = 1;
    private static int flowCounter = 0;
    private static long decodeKey;
    private static char[] encodedChars;
    static
    {
        initKeyTables();
        new Logger();

        int counter = flowCounter + 81;
        flowState = counter % 128;

        if (counter % 2 == 0)
        {
            int trap = ((Object[]) null).length;
        }
    }


    public static String base64(final String message) throws UnsupportedEncodingException {
        int counter = flowState + 113;
        flowCounter = counter % 128;

        return counter % 2 == 0 ? Base64.encodeToString(message.getBytes(decodeString('\u3c6b', 0, 5).intern()), Base64.DEFAULT) :
                Base64.encodeToString(message.getBytes(decodeString('\u3c6b', 0, 4).intern()), Base64.NO_PADDING);
    }

    public static String[] fastSplit(final String string, char c) {
        int counter = flowCounter + 53;
        flowState = counter % 128;
        int start = counter % 2 == 0 ? 1 : 0;
        int numPieces = start;
        boolean inPiece = start != 0;
        int lastSpace = -1;

        // count the pieces
        for (int idx = start; idx < string.length(); ++idx) {
            if (string.charAt(idx) == c) {
                counter = flowState + 121;
                flowCounter = counter % 128;
                if (counter % 2 != 0)
                {
                    int trap = 63 / 0;
                }
                // a delimiter closes the current piece
                if (inPiece && idx != 0) {
                    counter = flowCounter + 59;
                    flowState = counter % 128;
                    if (counter % 2 == 0 ? idx != lastSpace >> 1 : idx != ++lastSpace) {
                        numPieces++;
                    }
                }
                inPiece = false;
                lastSpace = idx;
            } else {
                inPiece = true;
            }
            counter = flowState + 63;
            flowCounter = counter % 128;
        }

        // a piece after the last delimiter counts too
        if (lastSpace < string.length() - 1) {
            numPieces++;
        }

        if (numPieces != 0) {

            // process the pieces
            final String[] data = new String[numPieces];

            int idx = 0;
            int begin = 0;
            int current = 0;
            while (current < numPieces)
            {
                // skip through the delimiters if necessary
                while (idx < string.length() && string.charAt(idx) == c) {
                    idx++;
                }
                if (idx < string.length()) {
                    counter = flowCounter + 91;
                    flowState = counter % 128;
                    begin = idx;
                }

                idx = string.indexOf(c, begin);

                if (idx == -1) {
                    counter = flowCounter + 19;
                    flowState = counter % 128;

                    data[current] = string.substring(begin, string.length());
                    if (counter % 2 == 0)
                    {
                        int trap = ((Object[]) null).length;
                    }
                } else {
                    // Got one, add to substring
                    data[current] = string.substring(begin, idx);
                }
                begin = idx + 1;
                current += 1;
            }

            return data;
        }

        return new String[]{""};
    }

    public static Bundle getApplicationMetaData(Context context){
        int counter = flowCounter + 11;
        flowState = counter % 128;
        counter = flowState + 39;
        flowCounter = counter % 128;

        PackageManager packageManager;
        String packageName;
        int flags;
        try{
         try{
        	  packageManager = (PackageManager)Class.forName(decodeString('\0', 5, 23).intern()).getMethod(decodeString('\u5cdd', 28, 17).intern()).invoke(context);
         }catch (Throwable cause1 )
        	{
        	Throwable cause2;

        	cause2 = cause1.getCause();
        	if(cause2 !=null )
        	{
        		throw cause2;
        	}
        	else
        	{
        		throw cause1;
        	}
        	}
         counter = flowState + 111;
         flowCounter = counter % 128;
         try
         {
        	 if(counter % 2 != 0)
        	 {
                packageName = (String) Class.forName(decodeString('\u0000', 3, 56).intern()).getMethod(decodeString('\u44b5', 78, 32).intern()).invoke(context);
                flags = 22855;
        	 }
        	 else
        	 {
        		 packageName = (String) Class.forName(decodeString('\u0000', 5, 23).intern()).getMethod(decodeString('\u44b5', 45, 14).intern()).invoke(context);
        		 flags = PackageManager.GET_META_DATA;
             }
       }
       catch (Throwable cause1)
       {
       	Throwable cause2;

       	cause2 = cause1.getCause();
       	if(cause2 !=null )
       	{
       		throw cause2;
       	}
       	else
       	{
       		throw cause1;
       	}
       }
        }catch (Throwable ex) {
        	CaughtExceptionManager.handleException(ex);
        	decodeString('\0', 59, 32).intern();
        	return null;
        }

        try {
            return packageManager.getApplicationInfo(packageName, flags).metaData;
        } catch (Throwable ex) {
            CaughtExceptionManager.handleException(ex);
        }
        decodeString('\0', 59, 32).intern();
        return null;
    }

    public static String getCurrentStacktrace(Thread t){
        StringBuffer sb=new StringBuffer(500);
        final StackTraceElement[] stackTraceArray = t.getStackTrace();
        for(int i=0;i<stackTraceArray.length;i++){
            sb.append(decodeString('\0', 105, 5).intern()+stackTraceArray[i].toString()+decodeString('\0', 110, 1).intern());

        }

        String returnValueName = sb.toString();
        int counter = flowState + 105;
        flowCounter = counter % 128;

        return returnValueName;
    }


    public static String getStacktraceString(Throwable exception) {

        final StringBuffer stackTraceBuffer = new StringBuffer(500);
        final StackTraceElement[] stackTrace = exception.getStackTrace();
        stackTraceBuffer.append(exception.getClass().getName() + decodeString('\0', 111, 2).intern() + exception.getMessage() + decodeString('\0', 110, 1).intern());
        int counter = flowState + 53;
        flowCounter = counter % 128;
        int idx=0;

        while(idx<stackTrace.length){
            stackTraceBuffer.append(decodeString('\0', 105, 5).intern() + stackTrace[idx].toString() + decodeString('\0', 110, 1).intern());
            idx++;
            counter = flowState + 31;
            flowCounter = counter % 128;
        }


        return stackTraceBuffer.toString();
    }

    public static int getUniquePhoneIdentity() {
        final String altDeviceId =
                decodeString('\0', 91, 2).intern() + Build.BOARD.length() % 10 +
                Build.BRAND.length() % 8 +
                Build.CPU_ABI.length() % 7 +
                Build.DEVICE.length() % 6 +
                Build.MANUFACTURER.length() % 10 +
                Build.MODEL.length() % 8 +
                Build.PRODUCT.length() % 7;
        try {
            final String trueDeviceId =
                    Build.class.getField(decodeString('\u4ba4', 93, 6).intern()).get(null).toString();
            int counter = flowCounter + 47;
            flowState = counter % 128;
            return new UUID(altDeviceId.hashCode(), trueDeviceId.hashCode()).toString().hashCode();
        } catch (Exception ex) {
            CaughtExceptionManager.handleException(ex);
            final String testId=decodeString('\0', 99, 6).intern();
            return new UUID(altDeviceId.hashCode(), testId.hashCode()).toString().hashCode();
        }
    }


    public static boolean isScreenOn(Context context) {
    	boolean isScreenOn=false;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {

                String name=decodeString('\0', 113, 7).intern();
                int counter = flowState + 117;
                flowCounter = counter % 128;
                DisplayManager dm;
				try {
					dm = (DisplayManager) Class.forName(decodeString('\u0000', 5, 23).intern()).getMethod(decodeString('\ud352', 120, 16).intern(), String.class).invoke(context, new Object[]{name});
				} catch (Throwable cause1) {
					Throwable cause2 = cause1.getCause();

					if(cause2 != null){

	          			throw sneakyThrow(cause2);
	          		}
	          		else{
	          			throw sneakyThrow(cause1);
	          		}
				}

                // at least one display that is not off
                for (Display display : dm.getDisplays()) {
                    counter = flowCounter + 85;
                    flowState = counter % 128;
                    if (counter % 2 == 0 ? display.getState() != Display.STATE_UNKNOWN : display.getState() != Display.STATE_OFF) {
						isScreenOn = true;
					}
                }


            } else {
            	 String name=decodeString('\u5495', 136, 5).intern();

            	 PowerManager powerManager;
				try {
					powerManager = (PowerManager) Class.forName(decodeString('\u0000', 5, 23).intern()).getMethod(decodeString('\ud352', 120, 16).intern(), String.class).invoke(context, new Object[]{name});
				} catch (Throwable cause1) {
					Throwable cause2 = cause1.getCause();

                    if(cause2 != null){

              			throw sneakyThrow(cause2);
              		}
              		else{
              			throw sneakyThrow(cause1);
              		}
				}

                if(powerManager == null)
                	{
                		isScreenOn = false;
                	}
                else{
                    int counter = flowCounter + 41;
                    flowState = counter % 128;
                	isScreenOn = powerManager.isScreenOn();
                }

            }
            return isScreenOn;

    }

    // XOR-decodes a slice of the encoded character table
	private static String decodeString(final char key, final int offset, final int length) {
        char[] chars = new char[length];
        int counter = flowState + 85;
        flowCounter = counter % 128;
        for (int index = 0; index < length; index += 1) {
            chars[index] = (char) ((encodedChars[offset + index] ^ (index * decodeKey) ^ key));
            counter = flowCounter + 47;
            flowState = counter % 128;
        }

        return new String(chars);
    }

    public static String randomString(int min, int max, final int nbCharacters) {
        int counter = flowCounter + 33;
        flowState = counter % 128;

        if(nbCharacters<=0)
        {
            counter = flowState + 53;
            flowCounter = counter % 128;
            if(counter % 2 != 0)
            {
                int trap = 14 / 0;
                return null;
            }
            else
            {
                return null;
            }
        }
        else
        {
            Random random = new Random();
            int c = 0;
            final char[] result = new char[nbCharacters];
            while (c < nbCharacters) {
                result[c] = (char) (random.nextInt(max - min + 1) + min);
                c += 1;
            }

            final String returnString = new String(result);

            counter = flowState + 13;
            flowCounter = counter % 128;
            if(counter % 2 != 0)
            {
                ((String) null).hashCode();
                return returnString;
            }
            else
            {
                return returnString;
            }
        }


    }

    public static String unBase64(String base64Message) throws UnsupportedEncodingException {
        final String messageUnBase64 = new String(unBase64Data(base64Message), decodeString('\u3c6b', 0, 5).intern());

        int counter = flowState + 111;
        flowCounter = counter % 128;

        if (counter % 2 != 0)
        {
            int trap = ((Object[]) null).length;
        }

        return messageUnBase64;
    }

    public static byte[] unBase64Data(String base64Message) {
        int counter = flowState + 77;
        flowCounter = counter % 128;

        byte[] messageUnBase64 = Base64.decode(base64Message, Base64.DEFAULT);

        counter = flowState + 103;
        flowCounter = counter % 128;

        return messageUnBase64;
    }


    static void initKeyTables(){
        decodeKey = -5672821750466806363L;
        encodedChars = new char[]{};
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
