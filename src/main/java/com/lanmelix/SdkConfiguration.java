package com.lanmelix;

/** What the host app tells the SDK about itself; JobScheduler stores each value in the SDK's preferences. */
interface SdkConfiguration {
    String getApiKey();

    String getAppId();

    String getServerUrl();

    String getChannelName();

    String getAppVersion();

    int getVariant();
}
