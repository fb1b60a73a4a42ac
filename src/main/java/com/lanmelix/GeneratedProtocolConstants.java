package com.lanmelix;

/**
 * Version constants that the SDK's own build generates; that generator is not in the tree, so they are
 * written here for this build of the SDK.
 */
final class GeneratedProtocolConstants {
    private static final String PROTOCOL_VERSION = "1";
    private static final String SDK_VERSION = "1.0";
    private static final String SERP_CONFIG_VERSION = "1";

    private GeneratedProtocolConstants() {
    }

    static String getProtocolVersion() {
        return PROTOCOL_VERSION;
    }

    static String getSdkVersion() {
        return SDK_VERSION;
    }

    static String getSerpConfigVersion() {
        return SERP_CONFIG_VERSION;
    }
}
