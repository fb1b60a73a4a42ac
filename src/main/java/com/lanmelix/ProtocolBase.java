package com.lanmelix;

/** The constants of the SDK's protocol with its server (see ProtocolStrings). */
abstract class ProtocolBase {
    protected abstract String getClientName();

    abstract String getProtocolVersion();

    abstract String getSignatureKey();

    abstract String getAppName();

    abstract String getPlatformName();

    abstract String getApiKey();

    abstract String getLocale();

    abstract String getBuildType();

    abstract String getChannel();
}
