package com.lanmelix.core.util;

/** The events the event receivers hand to their callbacks. */
public enum GenericEventType {
    ConnectedByWiFi, ConnectedByMobile, NotConnected, AllNetworkEvents,
    ScreenOff, ScreenOn, ScreenOnUser, AllScreenEvents
}
