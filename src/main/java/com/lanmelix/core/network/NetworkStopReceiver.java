/*
 * Receives the local broadcast that NetworkManager registers it for. On each one it starts a fresh
 * HandlerThread and posts a NetworkStopTask to it, so stopping the manager runs off the thread
 * that delivered the broadcast. The thread name comes from decodeString, which unmixes chars two
 * at a time.
 */
package com.lanmelix.core.network;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;

import com.cipher.strings.CharPairMixer;
import com.lanmelix.core.messaging.LocalMessageReceiver;

final class NetworkStopReceiver extends LocalMessageReceiver {

    NetworkStopReceiver(NetworkManager manager) {
        this.manager = manager;

    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Each broadcast gets its own new thread, and NetworkStopTask quits it after running.
        HandlerThread handlerThread = new HandlerThread(decodeString("").intern());
        handlerThread.start();
        NetworkStopTask r = new NetworkStopTask(this, handlerThread);
        new Handler(handlerThread.getLooper()).post(r);
    }

    final NetworkManager manager;

    /**
     * Four keys passed unchanged to CharPairMixer.mix for every pair.
     */
    private static char firstKey = '\u97d0';
    private static char secondKey = '\u0a95';
    private static char thirdKey = '\uf41a';
    private static char fourthKey = '\ubd6a';

    // Decodes two chars at a time; the first decoded char holds the length of the result
    private static String decodeString(String notDecoded) {
        char[] fromString = notDecoded != null ? notDecoded.toCharArray() : null;
        // The input needs an even number of chars, since each step reads i and i + 1. The first
        // decoded char gives the length n, and the result is decoded chars 1 through n, so n can
        // be at most the input length minus one. For example, a six-char input is mixed as three
        // pairs and yields at most five chars.
        char[] decoded = new char[fromString.length];
        char[] pair = new char[2];
        for (int i = 0; i < fromString.length; i += 2) {
            pair[0] = fromString[i];
            pair[1] = fromString[i + 1];
            CharPairMixer.mix(pair, firstKey, secondKey, thirdKey, fourthKey);
            decoded[i] = pair[0];
            decoded[i + 1] = pair[1];
        }
        char len = decoded[0];
        return new String(decoded, 1, len);
    }
}
