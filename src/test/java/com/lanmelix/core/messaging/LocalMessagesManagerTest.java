package com.lanmelix.core.messaging;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalMessagesManagerTest {

    @Test
    public void aBroadcastReachesOnlyTheReceiversWhoseFilterMatchesIt() {
        Context context = ApplicationProvider.getApplicationContext();
        List<String> received = new ArrayList<>();
        LocalMessagesManager.getInstance(context).registerReceiver(new LocalMessageReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction());
            }
        }, new IntentFilter("stop"));

        LocalMessagesManager.getInstance(context).sendBroadcast(new Intent("other"));
        LocalMessagesManager.getInstance(context).sendBroadcast(new Intent("stop"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        assertEquals("stop", received.get(0));
    }
}
