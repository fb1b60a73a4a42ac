package com.lanmelix;

/** What a packet's key was made from: its time, the key recipe's text and the key's iteration count. */
final class EventPacket {

    long timestamp;
    String packageName;
    int eventType;
}
